/*
 * Holds one theme row; ThemeAdapter assigns binding right after construction, so it is null until
 * then.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TemplateBinding;

public class ShapeViewHolder extends RecyclerView.ViewHolder {
    public TemplateBinding binding;
    public ShapeViewHolder(View view) {
        super(view);
    }
}
