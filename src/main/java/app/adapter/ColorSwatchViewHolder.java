package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ColorSwatchBinding;

/**
 * A colour swatch row (CropRatioAdapter mode 0); binding stays null until it is assigned.
 */
public class ColorSwatchViewHolder extends RecyclerView.ViewHolder {
    public ColorSwatchBinding binding;
    public ColorSwatchViewHolder(View itemView) {
        // Only passes the row view on; the binding is attached separately.
        super(itemView);
    }
}
