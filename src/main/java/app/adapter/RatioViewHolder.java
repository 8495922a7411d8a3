/*
 * Holds the thumbnail, card and label of a crop ratio row; CropRatioAdapter fills them by ID right
 * after construction.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class RatioViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail ;
    public CardView cardView;
    public TextView label;
    public RatioViewHolder(View view) {
        super(view);
    }
}
