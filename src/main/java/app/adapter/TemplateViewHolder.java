/*
 * Holds the TemplateBinding of a template card, assigned by TemplateAdapter after construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TemplateBinding;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {
    public TemplateBinding binding;

    public TemplateViewHolder(View view) {
        super(view);
    }
}
