package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Fk;

/**
 * A colour swatch row (CropRatioAdapter mode 0); binding stays null until it is assigned.
 */
public class ColorSwatchViewHolder extends RecyclerView.ViewHolder {
    public Fk binding;
    public ColorSwatchViewHolder(View itemView) {
        super(itemView);
    }
}
