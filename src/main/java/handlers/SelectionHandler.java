/*
 * Handles a tap in the filter list: it scrolls the list to the tapped item and shows the photo
 * with that item's filter.
 */
package handlers;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.callbacks.OnItemSelectedListener;
import app.model.FilterItem;

import com.torlazo.photoidmaker.Activities.EditFilterActivity;
import com.torlazo.photoidmaker.MainActivity;

/**
 * Filter list taps (kind 8): the tapped filter is applied to the original photo and shown.
 */
public final class SelectionHandler implements OnItemSelectedListener {
    public final EditFilterActivity activity;
    public final LinearLayoutManager layoutManager;
    public final Bitmap bitmap;
    public final int kind;

    public SelectionHandler(EditFilterActivity activity, LinearLayoutManager layoutManager, Bitmap bitmap, int kind) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(int position) {
        activity.smoothScrollToPosition(layoutManager, activity.viewBinding.filterList, position);
        // items holds FilterItem objects, and position must be a valid index into it.
        FilterItem item = (FilterItem) activity.items.get(position);
        // The same source bitmap is used for every tap, so each filter replaces the last one
        // instead of stacking on its result.
        activity.viewBinding.photoView.setImageBitmap(MainActivity.applyFilter(activity, activity.filterCache, bitmap, item.name));
    }
}
