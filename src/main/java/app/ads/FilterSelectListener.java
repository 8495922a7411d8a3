package app.ads;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.torlazo.photoidmaker.Activities.EditFilterActivity;

import listeners.ItemClickListener;

import models.ShirtAsset;

/**
 * Handles list item clicks on the edit screen. kind 0 loads the shirt image at the clicked
 * position, and any other kind applies a stroke colour.
 */
public final class FilterSelectListener implements ItemClickListener {
    public final int kind;
    public final EditFilterActivity activity;

    public FilterSelectListener(EditFilterActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        EditFilterActivity this_ = this.activity;
        switch (this.kind) {
            case 0:
                ShirtAsset item = (ShirtAsset) this_.shirtAssets.get(position);
                // A null entry is ignored, so no image request is started for it.
                if (item != null) {
                    RequestManager requestManager = Glide.d(this_.context);
                    requestManager.getClass();
                    RequestBuilder builder = new RequestBuilder(requestManager.a, requestManager, Drawable.class,
                            requestManager.b).z(item.image);
                    // The loaded drawable goes to a FilterImageTarget of kind 0, which replaces or
                    // adds the sticker.
                    builder.x(new FilterImageTarget(this_, 0), builder);
                }
                break;
            default:
                int i = EditFilterActivity.DEFAULT_POSITION;
                this_.applyStrokeColor(position);
                break;
        }
    }
}
