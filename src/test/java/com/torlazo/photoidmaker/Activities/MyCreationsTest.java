/*
 * Exercises the grid in MyCreationsActivity. Long-press starts multi-select; the test also covers
 * select-all, cancel, deleting the selected files and the empty state. It also covers the
 * full-screen preview pager with share and delete. open() empties the creations folder and writes
 * three photos with rising modified times before building the activity, so each test starts from
 * the same three files. File creation, looper draining and the share check come from
 * SavedPreviewTest.
 */
package com.torlazo.photoidmaker.Activities;

import static com.torlazo.photoidmaker.Activities.SavedPreviewTest.assertSharesContentUri;
import static com.torlazo.photoidmaker.Activities.SavedPreviewTest.idle;
import static com.torlazo.photoidmaker.Activities.SavedPreviewTest.savePhoto;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torlazo.photoidmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyCreationsTest {
    /**
     * Files in save order. Their modified times of 1000, 2000 and 3000 put c at grid position 0, b
     * at 1 and a at 2.
     */
    File a, b, c;

    MyCreationsActivity open() throws Exception {
        // The folder is shared across the run, so leftovers from earlier tests are deleted before
        // the three photos are written.
        for (File f : SavedPreviewTest.creationsDir().listFiles()) f.delete();
        a = savePhoto("pid01012026_100000.png", 1000);
        b = savePhoto("pid01012026_110000.png", 2000);
        c = savePhoto("pid01012026_120000.jpg", 3000);
        MyCreationsActivity activity = Robolectric.buildActivity(MyCreationsActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * findViewHolderForAdapterPosition returns null for positions not currently bound, so callers
     * drain the looper after a change before calling this.
     */
    static View cell(MyCreationsActivity activity, int position, int id) {
        return activity.binding.photoGrid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * The select-all box's text also shows the count: "Selected N" during selection and "Select
     * All" otherwise.
     */
    static String label(MyCreationsActivity activity) {
        return ((CheckBox) activity.findViewById(R.id.select_all_box)).getText().toString();
    }

    @Test
    public void selectTwoDeleteThemThenLastGoesToEmptyState() throws Exception {
        MyCreationsActivity activity = open();
        assertEquals(3, activity.adapter.getItemCount());
        assertEquals(c.getPath(), activity.items.get(0).path); // newest first

        // A long-press enters selection mode and selects that cell. Further cells are toggled by
        // clicking their check box.
        cell(activity, 0, R.id.image_view).performLongClick();
        idle();
        assertEquals(View.VISIBLE, activity.binding.selectionBar.getVisibility());
        assertTrue(((CheckBox) cell(activity, 0, R.id.check_box)).isChecked());
        assertEquals("Selected 1", label(activity));
        cell(activity, 1, R.id.check_box).performClick();
        assertEquals("Selected 2", label(activity));

        // Deleting positions 0 and 1 removes c and b and leaves a. Selection mode ends, the label
        // returns to "Select All", and the empty view stays hidden because one item remains.
        activity.findViewById(R.id.btn_delete_selected).performClick();
        idle();
        assertFalse(c.exists());
        assertFalse(b.exists());
        assertTrue(a.exists());
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals(View.GONE, activity.binding.selectionBar.getVisibility());
        assertEquals("Select All", label(activity));
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());

        // Deleting the only remaining photo shows the empty view.
        cell(activity, 0, R.id.image_view).performLongClick();
        activity.findViewById(R.id.btn_delete_selected).performClick();
        idle();
        assertFalse(a.exists());
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());
    }

    @Test
    public void selectAllAndCancel() throws Exception {
        MyCreationsActivity activity = open();
        // Selection starts from the last cell, position 2. Select-all then checks all three cells.
        cell(activity, 2, R.id.image_view).performLongClick();
        idle();
        activity.findViewById(R.id.select_all_box).performClick();
        idle();
        assertEquals("Selected 3", label(activity));
        for (int i = 0; i < 3; i++) {
            assertTrue(((CheckBox) cell(activity, i, R.id.check_box)).isChecked());
        }
        // Unchecking one cell drops the count to 2 and clears the select-all box without that box
        // being clicked.
        cell(activity, 1, R.id.check_box).performClick();
        assertEquals("Selected 2", label(activity));
        assertFalse(((CheckBox) activity.findViewById(R.id.select_all_box)).isChecked());

        // Cancel leaves selection mode, hides the check boxes and clears every item's selected
        // flag, but deletes no file.
        activity.findViewById(R.id.btn_cancel_selection).performClick();
        idle();
        assertEquals(View.GONE, activity.binding.selectionBar.getVisibility());
        assertEquals(View.GONE, cell(activity, 0, R.id.check_box).getVisibility());
        assertFalse(activity.items.get(0).selected);
        assertTrue(a.exists() && b.exists() && c.exists());
    }

    @Test
    public void previewPagerSharesContentUriAndDeletes() throws Exception {
        MyCreationsActivity activity = open();
        // A plain click, not a long-press, opens a preview dialog whose pager starts at the
        // clicked position 1, which is b.
        cell(activity, 1, R.id.image_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewPager2 pager = dialog.findViewById(R.id.vp_image_preview);
        idle();
        assertEquals(1, pager.getCurrentItem());
        // The first child of a ViewPager2 is its internal RecyclerView, which is how the test
        // reaches the page at position 1.
        View page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView;

        page.performClick(); // shows the delete/share panel
        assertEquals(View.VISIBLE, page.findViewById(R.id.delete_layout).getVisibility());
        page.findViewById(R.id.btn_share).performClick();
        assertSharesContentUri(shadowOf(activity).getNextStartedActivity(), b);

        // Deleting from the preview removes b and closes the dialog. The grid then holds 2 items,
        // with a moved up to position 1 behind c.
        page.findViewById(R.id.btn_delete).performClick();
        idle();
        assertFalse(b.exists());
        assertFalse(dialog.isShowing());
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals(a.getPath(), activity.items.get(1).path);
    }
}
