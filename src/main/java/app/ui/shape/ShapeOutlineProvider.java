package app.ui.shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Supplies a view outline that follows the ShapeableImageView's shape, so clipping and shadows
 * match it.
 */
public final class ShapeOutlineProvider extends ViewOutlineProvider {

    public final Rect bounds;

    public final ShapeableImageView imageView;

    // The view's own shape drawable is private, so the provider keeps its own.
    public MaterialShapeDrawable shapeDrawable;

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
        if (v.getShapeAppearanceModel() == null) {
            return;
        }

        if (shapeDrawable == null) {
            shapeDrawable = new MaterialShapeDrawable(v.getShapeAppearanceModel());
        }

        // The content area inside the padding, as the view draws its shape there.
        this.bounds.set(v.getPaddingLeft(), v.getPaddingTop(), v.getWidth() - v.getPaddingRight(), v.getHeight() - v.getPaddingBottom());
        shapeDrawable.setBounds(this.bounds);
        shapeDrawable.getOutline(outline);
    }
}
