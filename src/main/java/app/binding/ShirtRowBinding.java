package app.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a ShirtAdapter row: its root and the shirt thumbnail.
 */
public final class ShirtRowBinding {
    public final ConstraintLayout root;
    public final ImageView photoImage;

    /**
     * Stored as passed; ShirtAdapter checks the thumbnail for null before calling this.
     */
    public ShirtRowBinding(ConstraintLayout root, ImageView photoImage) {
        this.root = root;
        this.photoImage = photoImage;
    }
}
