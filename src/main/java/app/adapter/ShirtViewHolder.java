package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Ik;

/**
 * Holds one thumbnail row; binding is set by ShirtAdapter.onCreateViewHolder right after
 * construction.
 */
public final class ShirtViewHolder extends RecyclerView.ViewHolder {

    public Ik binding;

    public ShirtViewHolder(View itemView) {
        super(itemView);
    }
}
