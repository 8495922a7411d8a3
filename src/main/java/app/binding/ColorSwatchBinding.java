package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Views of a colour swatch row: its root, the selection marker and the swatch image.
 */
public final class ColorSwatchBinding {
    public final RelativeLayout root;
    public final View selectionMarker;
    public final ImageView image;

    /**
     * The views are stored as passed; none are looked up or checked for null here.
     */
    public ColorSwatchBinding(RelativeLayout root, View selectionMarker, ImageView image) {
        this.root = root;
        this.selectionMarker = selectionMarker;
        this.image = image;
    }
}
