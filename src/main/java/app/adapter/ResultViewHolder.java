/*
 * Holds one of two bindings for a result row; ResultAdapter sets only one, leaving the other null.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ResultRowBinding;
import app.binding.ResultBinding;

public final class ResultViewHolder extends RecyclerView.ViewHolder {

    public ResultRowBinding binding;
    public ResultBinding altBinding;
    public ResultViewHolder(View view) {
        super(view);
    }
}
