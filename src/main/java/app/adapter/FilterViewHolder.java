/*
 * Holds the preview, selection mark, name and default icon views of a filter row. The fields stay
 * null until assigned after construction.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlazo.photoidmaker.CustomUis.FilterImageView;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public FilterImageView preview;
    public View selectionMark;
    public TextView nameView;
    public ImageView defaultIcon;
    public FilterViewHolder(View view) {
        super(view);
    }
}
