/*
 * Holds the three child views of a share row; ShareAdapter.onCreateViewHolder fills the fields
 * right after construction, and they are null before that.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ShareOptionViewHolder extends RecyclerView.ViewHolder {

    public TextView label;
    public View background;
    public ImageView icon;

    public ShareOptionViewHolder(View itemView) {
        super(itemView);
    }
}
