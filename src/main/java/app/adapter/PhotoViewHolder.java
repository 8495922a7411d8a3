package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Ik;

/**
 * Holds one thumbnail row; binding is set by PhotoAdapter.onCreateViewHolder right after
 * construction.
 */
public final class PhotoViewHolder extends RecyclerView.ViewHolder {

    public Ik binding;

    public PhotoViewHolder(View itemView) {
        super(itemView);
    }
}
