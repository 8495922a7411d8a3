package loader;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide bitmap target that hands the loaded bitmap to onResourceReady(Object).
 */
public abstract class BitmapTarget extends CustomTarget<Bitmap> {
    public abstract void onResourceReady(Object resource);

    /**
     * The transition is dropped. Subclasses see only the bitmap, typed as Object.
     */
    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        onResourceReady((Object) resource);
    }
}
