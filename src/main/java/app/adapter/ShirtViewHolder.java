package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ShirtRowBinding;

/**
 * Holds one thumbnail row; binding is set by ShirtAdapter.onCreateViewHolder right after
 * construction.
 */
public final class ShirtViewHolder extends RecyclerView.ViewHolder {

    /**
     * The constructor leaves this null; a holder made elsewhere must set it before binding.
     */
    public ShirtRowBinding binding;

    public ShirtViewHolder(View itemView) {
        super(itemView);
    }
}
