/*
 * Holds the thumbnail, title, delete button, share button and container of one saved-photo row.
 * CreationsAdapter.onCreateViewHolder fills every field with findViewById right after
 * construction, so the fields are null before then.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CreationItemHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView titleView;
    public TextView deleteButton;
    public TextView shareButton;
    public RelativeLayout container;
    public CreationItemHolder(View itemView) {
        super(itemView);
    }
}
