/*
 * Receives the bitmap Glide loads for a result row and puts it into the image view of the binding
 * that mode selects: holder.binding for mode 0, holder.altBinding for any other mode.
 * ResultAdapter creates mode 0 targets for its mode 1 rows and mode 1 targets for the rest, since
 * the other binding field is left null.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import loader.BitmapTarget;

public final class ResultImageTarget extends BitmapTarget {
    public final ResultViewHolder holder;
    public final int mode;

    public ResultImageTarget(ResultViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    public void onLoadStarted(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Object obj) {
        // The cast relies on ResultAdapter loading with asBitmap().
        switch (mode) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                ((ImageView) holder.binding.imageView).setImageBitmap(bitmap);
                break;
            default:
                Bitmap bitmap1 = (Bitmap) obj;
                ((ImageView) holder.altBinding.imageView).setImageBitmap(bitmap1);
                break;
        }
    }

    public void onLoadFailed(Drawable drawable) {
    }

    /**
     * The view drops the loaded bitmap for the placeholder, since Glide may recycle it once cleared.
     */
    @Override
    public void onLoadCleared(Drawable placeHolderDrawable) {
        switch (mode) {
            case 0:
                ((ImageView) holder.binding.imageView).setImageDrawable(placeHolderDrawable);
                onLoadStarted(placeHolderDrawable);
                break;
            default:
                ((ImageView) holder.altBinding.imageView).setImageDrawable(placeHolderDrawable);
                onLoadFailed(placeHolderDrawable);
                break;
        }
    }
}
