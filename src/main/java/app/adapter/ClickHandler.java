/*
 * Handles clicks for three unrelated lists. mode picks the branch and decides what owner, item and
 * holder hold. In mode 0, a crop ratio card sets the crop view's mode, scrolls the ratio list to
 * that card and moves CropRatioAdapter's selection. In mode 1, a photo grid row updates
 * PhotoGridAdapter's running count and its select-all box. Any other mode passes its three objects
 * and the clicked view to s1_2.T. Each branch casts the fields, so the constructor arguments must
 * have the types the chosen mode expects, or onClick throws ClassCastException.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.crop.CropMode;
import app.model.CropRatioItem;
import app.model.SelectableItem;
import app.providers.ActivityHost;

import com.applovin.impl.s1_2;
import com.torlazo.photoidmaker.CropPlugin.CropImageActivity;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 and 1 are handled here, and every other value falls through
     * to the default branch.
     */
    public final int mode;
    /**
     * Mode 0: a CropRatioAdapter; mode 1: a PhotoGridAdapter; otherwise an s1_2.
     */
    public final Object owner;
    /**
     * Mode 0: the clicked CropRatioItem; mode 1: the row's ImageItemHolder; otherwise an Activity.
     */
    public final Object item;
    /**
     * Mode 0: the RatioViewHolder; mode 1: the SelectableItem being toggled; otherwise a j_2.
     * Modes 0 and 1 put the holder and the item in opposite fields.
     */
    public final Object holder;

    public ClickHandler(Object owner, Object item, Object holder, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                CropRatioAdapter cropAdapter = ((CropRatioAdapter) this.owner);
                CropRatioItem cropItem = ((CropRatioItem) this.item);

                // Read at click time rather than bind time, so it is the card's current position
                // even if items moved after binding.
                int adapterPosition = ((RatioViewHolder) this.holder).getAdapterPosition();
                // The adapter's host must wrap a CropImageActivity, whose binding supplies both
                // the crop view and the ratio list.
                CropImageActivity cropActivity = (CropImageActivity) ((ActivityHost) cropAdapter.host).activity;
                // Maps item type 0..21 to a crop mode. Any other type leaves the current crop mode
                // unchanged but still moves the selection.
                switch (cropItem.type) {
                    case 0:
                        cropActivity.binding.cropImageView.setCropMode(CropMode.FREE);
                        break;
                    case 1:
                        cropActivity.binding.cropImageView.setCropMode(CropMode.FIT_IMAGE);
                        break;
                    case 2:
                        cropActivity.binding.cropImageView.setCropMode(CropMode.INSTA_1_1);
                        break;
                    case 3:
                        cropActivity.binding.cropImageView.setCropMode(CropMode.INSTA_4_5);
                        break;
                    case 4:
                        cropActivity.binding.cropImageView.setCropMode(CropMode.INSTA_9_16);
                        break;
                    case 5:
                        cropActivity.binding.cropImageView.setCropMode(CropMode.RATIO_5_4);
                        break;
                    case 6:
                        cropActivity.binding.cropImageView.setCropMode(CropMode.RATIO_3_4);
                        break;
                    case 7:
                        cropActivity.binding.cropImageView.setCropMode(CropMode.RATIO_4_3);
                        break;
                    case 8:
                        cropActivity.binding.cropImageView.setCropMode(CropMode.FB_1_91);
                        break;
                    case 9:
                        cropActivity.binding.cropImageView.setCropMode(CropMode.FB_16_9);
                        break;
                    case 10:
                        cropActivity.binding.cropImageView.setCropMode(CropMode.PIN_2_3);
                        break;
                    case 11:
                        cropActivity.binding.cropImageView.setCropMode(CropMode.RATIO_3_2);
                        break;
                    case 12:
                        cropActivity.binding.cropImageView.setCropMode(CropMode.RATIO_9_16);
                        break;
                    case 13:
                        cropActivity.binding.cropImageView.setCropMode(CropMode.RATIO_16_9);
                        break;
                    case 14:
                        cropActivity.binding.cropImageView.setCropMode(CropMode.RATIO_1_2);
                        break;
                    case 15:
                        cropActivity.binding.cropImageView.setCropMode(CropMode.YTB_16_9);
                        break;
                    case 16:
                        cropActivity.binding.cropImageView.setCropMode(CropMode.TWT_3_1);
                        break;
                    case 17:
                        cropActivity.binding.cropImageView.setCropMode(CropMode.TWT_16_8);
                        break;
                    case 18:
                        cropActivity.binding.cropImageView.setCropMode(CropMode.SQUARE);
                        break;
                    case 19:
                        cropActivity.binding.cropImageView.setCropMode(CropMode.CIRCLE);
                        break;
                    case 20:
                        cropActivity.binding.cropImageView.setCropMode(CropMode.CIRCLE_SQUARE);
                        break;
                    case 21:
                        // The ID size's own ratio, set by CropImageActivity.
                        cropActivity.binding.cropImageView.setCropMode(CropMode.CUSTOM);
                        break;
                }
                RecyclerView cropRecycler = cropActivity.binding.ratioRecyclerView;
                // Delegates scrolling to CropImageActivity, passing the host's layout manager, the
                // ratio list and the tapped position.
                cropActivity.smoothScrollToPosition((LinearLayoutManager) ((ActivityHost) cropAdapter.host).layoutManager, cropRecycler, adapterPosition);
                // Storing the new index makes onBindViewHolder paint only this card in the
                // selected colors.
                cropAdapter.selectedPosition = ((RatioViewHolder) this.holder).getAdapterPosition();
                // Rebinds every card, not just the two that changed, so the previously selected
                // card goes back to its unselected colors.
                cropAdapter.notifyDataSetChanged();
                break;
            case 1:
                PhotoGridAdapter mediaAdapter = (PhotoGridAdapter) this.owner;
                ImageItemHolder rowHolder = (ImageItemHolder) this.item;
                SelectableItem mediaItem = (SelectableItem) this.holder;
                // A checked box counts the item in. For example, with 5 items and 4 selected,
                // checking the last one makes selectedCount 5, equal to items.size(), so the
                // select-all box is ticked too.
                if (rowHolder.checkBox.isChecked()) {
                    mediaAdapter.selectedCount++;

                    if (mediaAdapter.selectedCount == mediaAdapter.items.size())
                        mediaAdapter.selectAllBox.setChecked(true);
                    mediaItem.selected = true;

                } else {
                    // Any uncheck means not everything is selected, so select-all is cleared
                    // without comparing counts.
                    mediaAdapter.selectedCount--;
                    mediaAdapter.selectAllBox.setChecked(false);
                    mediaItem.selected = false;
                }
                CheckBox checkBox = mediaAdapter.selectAllBox;
                // The select-all box's own label shows the running count, for example "Selected
                // 3".
                checkBox.setText("Selected " + mediaAdapter.selectedCount);
                break;
            default:
                // This branch does no work of its own: it unpacks the fields and hands them, with
                // the clicked view, to s1_2.T.
                Activity activity = (Activity) this.item;
                com.applovin.impl.sdk.j_2 sdkInterface = (com.applovin.impl.sdk.j_2) this.holder;
                s1_2.T((s1_2) this.owner, activity, sdkInterface, view);
        }
    }

}
