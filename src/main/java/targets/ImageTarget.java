/*
 * Adapts Glide's two-argument ready callback and its clear callback to one-argument abstract
 * hooks, so subclasses implement only onResourceReady(Object) and onResourceCleared.
 */
package targets;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target handing any loaded resource (bitmap or drawable) to onResourceReady(Object).
 */
public abstract class ImageTarget extends CustomTarget<Object> {
    public abstract void onResourceReady(Object resource);

    public abstract void onResourceCleared(Drawable placeholder);

    /**
     * The transition is dropped, so subclasses never see it.
     */
    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        onResourceReady(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        onResourceCleared(placeholder);
    }
}
