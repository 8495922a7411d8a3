/*
 * Item selection callback for the filter screen. Kind 0 looks up the shirt asset at the chosen
 * position and uses Glide to load its path as a drawable into a FilterImageTarget of kind 0, which
 * places or replaces a sticker. Any other kind passes the position to the activity's stroke colour
 * setter.
 */
package app.ads;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torlazo.photoidmaker.Activities.EditFilterActivity;

import app.callbacks.OnItemSelectedListener;

import models.ShirtItem;

public final class FilterSelectListener implements OnItemSelectedListener {
    public final int kind;
    public final EditFilterActivity activity;

    public FilterSelectListener(EditFilterActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int position) {
        switch (this.kind) {
            case 0:
                ShirtItem item = (ShirtItem) activity.shirtAssets.get(position);
                // A null entry at that position starts no load.
                if (item != null) {
                    RequestBuilder builder = Glide.with(activity.context).asDrawable().load(item.path);
                    builder.into(new FilterImageTarget(activity, 0));
                }
                break;
            default:
                activity.applyStrokeColor(position);
                break;
        }
    }
}
