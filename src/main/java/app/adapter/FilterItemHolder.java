/*
 * Holds the three views of a colour row in SelectionAdapter mode 0; the adapter sets them with
 * findViewById after construction.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class FilterItemHolder extends RecyclerView.ViewHolder {
    public View view;
    public CardView card;
    public ImageView image;
    public FilterItemHolder(View itemView) {
        super(itemView);
    }
}
