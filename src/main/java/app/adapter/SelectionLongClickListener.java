package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.torlazo.photoidmaker.Activities.MyCreationsActivity;

import items.SelectableItem;

/**
 * A long press enters selection mode with only the pressed item selected.
 */
public final class SelectionLongClickListener implements View.OnLongClickListener {

    public final SelectableAdapter adapter;
    public final int position;

    public SelectionLongClickListener(SelectableAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        SelectableAdapter adapter = this.adapter;

        adapter.selectionMode = true;
        // The count is reset to 1 rather than incremented; earlier selections from before are not
        // counted.
        adapter.selectedCount = 1;
        SelectableItem item = (SelectableItem) adapter.items.get(this.position);
        item.selected = true;

        new MyCreationsActivity();
        ((RelativeLayout) ((MyCreationsActivity) adapter.activity).binding.selectionBar).setVisibility(View.VISIBLE);

        adapter.notifyDataSetChanged();
        String text = "Selected " + adapter.selectedCount;
        adapter.selectAllBox.setText(text);
        return true;
    }
}
