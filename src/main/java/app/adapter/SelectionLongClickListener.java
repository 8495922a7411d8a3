/*
 * Puts the photo grid into selection mode on a long press and shows the selection bar from
 * MyCreationsActivity's binding, so the grid adapter's activity must be a MyCreationsActivity or
 * the cast fails.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.torlazo.photoidmaker.Activities.MyCreationsActivity;

import app.model.SelectableItem;

/**
 * A long press enters selection mode and selects the pressed item.
 */
public final class SelectionLongClickListener implements View.OnLongClickListener {

    public final PhotoGridAdapter adapter;
    public final int position;

    public SelectionLongClickListener(PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        PhotoGridAdapter adapter = this.adapter;

        adapter.selectionMode = true;
        SelectableItem item = (SelectableItem) adapter.items.get(this.position);
        // Counts the pressed item once, on top of any selection already made.
        if (!item.selected) adapter.selectedCount++;
        item.selected = true;

        new MyCreationsActivity();
        ((RelativeLayout) ((MyCreationsActivity) adapter.activity).binding.selectionBar).setVisibility(View.VISIBLE);

        adapter.notifyDataSetChanged();
        String text = "Selected " + adapter.selectedCount;
        adapter.selectAllBox.setText(text);
        // Returning true consumes the long press, so no click is delivered for it.
        return true;
    }
}
