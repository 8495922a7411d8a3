/*
 * Holds the TemplateBinding of a sample grid cell, set by TemplateAdapter right after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TemplateBinding;

public final class TemplateGridViewHolder extends RecyclerView.ViewHolder {
    public TemplateBinding binding;
    public TemplateGridViewHolder(View view) {
        super(view);
    }
}
