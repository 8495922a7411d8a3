/*
 * Handles the buttons of the photo grid's selection mode, choosing by the action code given at
 * construction: 0 is the select-all box, 1 leaves selection mode, and any other code deletes the
 * selected photos. Each branch works on state held by PhotoGridAdapter (items, selectedCount,
 * selectionMode, selectAllBox, bottomBar) and ends with notifyDataSetChanged, so the grid redraws
 * from that state. All items must be SelectableItem, since each branch casts them.
 */
package app.adapter;

import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.torlazo.photoidmaker.Activities.MyCreationsActivity;

import app.model.SelectableItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class SelectionClickListener implements View.OnClickListener {

    public final int action;
    public final PhotoGridAdapter adapter;

    public SelectionClickListener(PhotoGridAdapter adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        CheckBox selectAllBox;

        switch (this.action) {
            case 0:
                selectAllBox = adapter.selectAllBox;

                // Copies the box's new checked state to every item; with 5 items and the box
                // checked, all 5 become selected and the label reads "Selected 5".
                for (int i = 0; i < adapter.items.size(); ++i) {
                    ((SelectableItem) adapter.items.get(i)).selected = selectAllBox.isChecked();
                }

                if (selectAllBox.isChecked()) {
                    adapter.selectedCount = adapter.items.size();
                    selectAllBox.setText("Selected " + adapter.selectedCount);
                } else {
                    adapter.selectAllBox.setText("Select All");
                    adapter.selectedCount = 0;

                    for (int i = 0; i < adapter.items.size(); ++i) {
                        ((SelectableItem) adapter.items.get(i)).selected = false;
                    }
                }

                adapter.notifyDataSetChanged();
                return;

            // Leaves selection mode without touching the list: flags, count, checkboxes and bottom
            // bar are reset.
            case 1:
                selectAllBox = adapter.selectAllBox;
                adapter.selectionMode = false;
                adapter.selectedCount = 0;
                adapter.bottomBar.setVisibility(View.GONE);
                int index = 0;

                for (int count = adapter.items.size(); index < count; ++index) {
                    ((SelectableItem) adapter.items.get(index)).selected = false;
                }

                selectAllBox.setChecked(false);
                selectAllBox.setText("Select All");
                adapter.notifyDataSetChanged();
                return;

            default:
                // Selected items are gathered into a separate list first, because the loop below
                // removes entries from items and would shift the indexes of a loop over items
                // itself.
                ArrayList<SelectableItem> selected = new ArrayList<>();
                List items = adapter.items;
                int totalItems = items.size();

                for (int i = 0; i < totalItems; ++i) {
                    if (((SelectableItem) items.get(i)).selected) {
                        selected.add((SelectableItem) items.get(i));
                    }
                }

                for (int i = 0; i < selected.size(); i++) {
                    String path = selected.get(i).path;
                    File file = new File(path);
                    // An item that stays in the list leaves selection mode unselected.
                    selected.get(i).selected = false;

                    // Rows are removed only when the file exists, its path matches exactly and it
                    // is deleted; otherwise the item stays in the list.
                    if (file.exists() && file.getPath().equals(path)) {
                        if (file.delete()) {
                            Log.e("-->", " >= 14");
                            // Asks the media scanner to re-scan the deleted path; passing null
                            // MIME types lets it infer the type from the file name.
                            MediaScannerConnection.scanFile(
                                    adapter.activity,
                                    new String[]{path},
                                    null,
                                    new ScanCompletedListener()
                            );
                        } else {
                            continue;
                        }

                        // The index is read before removal so notifyItemRemoved names the row that
                        // vanished; the range notification then rebinds the rows from that index
                        // onward, whose positions moved up by one.
                        int position = items.indexOf(selected.get(i));
                        items.remove(selected.get(i));
                        adapter.notifyItemRemoved(position);
                        adapter.notifyItemRangeChanged(position, items.size());

                        // Deleting the last photo switches the screen to its empty state.
                        if (items.size() == 0) {
                            new MyCreationsActivity();
                            MyCreationsActivity.showEmptyState(adapter.activity);
                        }
                    }
                }

                // Selection mode ends after a delete whether or not every file was removed; items
                // whose files remain stay in the list, already unselected.
                adapter.selectionMode = false;
                adapter.selectedCount = 0;
                adapter.selectAllBox.setChecked(false);
                adapter.selectAllBox.setText("Select All");
                adapter.bottomBar.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                return;
        }
    }
}
