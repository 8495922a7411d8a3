/*
 * Holds a photo grid cell's image and check box; PhotoGridAdapter fills both fields right after
 * creating the holder.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageItemHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public CheckBox checkBox;
    public ImageItemHolder(View itemView) {
        super(itemView);
    }
}
