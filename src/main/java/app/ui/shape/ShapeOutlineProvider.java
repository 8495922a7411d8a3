package app.ui.shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import drawables.ModelShapeDrawable;

/**
 * Supplies a view outline that follows the ShapeableImageView's shape, so clipping and shadows
 * match it.
 */
public final class ShapeOutlineProvider extends ViewOutlineProvider {

    public final Rect bounds;

    public final ShapeableImageView imageView;

    public ShapeOutlineProvider(ShapeableImageView imageView) {
        super();
        // One Rect is reused on each call to avoid allocating during layout.
        this.bounds = new Rect();
        this.imageView = imageView;
    }

    // Builds the outline from the view's shape, creating the shape drawable on first use.
    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView v = this.imageView;

        // Without a shape model no outline is set, leaving the outline unchanged.
        if (v.i == null) {
            return;
        }

        if (v.h == null) {
            v.h = new ModelShapeDrawable(v.i);
        }

        // Float bounds are rounded to whole pixels for the drawable.
        v.b.round(this.bounds);
        v.h.setBounds(this.bounds);
        v.h.getOutline(outline);
    }
}
