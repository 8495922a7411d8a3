package app.ads;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torlazo.photoidmaker.Activities.EditFilterActivity;

import app.callbacks.OnItemSelectedListener;

import models.ShirtItem;

/**
 * Handles list item clicks on the edit screen. kind 0 loads the shirt image at the clicked
 * position, and any other kind applies a stroke colour.
 */
public final class FilterSelectListener implements OnItemSelectedListener {
    public final int kind;
    public final EditFilterActivity activity;

    public FilterSelectListener(EditFilterActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int position) {
        EditFilterActivity this_ = this.activity;
        switch (this.kind) {
            case 0:
                ShirtItem item = (ShirtItem) this_.shirtAssets.get(position);
                // A null entry is ignored, so no image request is started for it.
                if (item != null) {
                    RequestBuilder builder = Glide.with(this_.context).asDrawable().load(item.path);
                    // The loaded drawable goes to a FilterImageTarget of kind 0, which replaces or
                    // adds the sticker.
                    builder.into(new FilterImageTarget(this_, 0));
                }
                break;
            default:
                this_.applyStrokeColor(position);
                break;
        }
    }
}
