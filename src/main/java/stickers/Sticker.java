package stickers;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Something drawn on a StickerView under its own matrix (move, zoom, rotate, flip).
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();
    public boolean flippedHorizontally;
    public boolean flippedVertically;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    /** The four corners (left-top, right-top, left-bottom, right-bottom) in view coordinates. */
    public float[] getMappedPoints() {
        // These are x,y pairs in the order left-top, right-top, left-bottom, right-bottom, the
        // same order as StickerIcon gravity 0 to 3.
        float[] pts = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    public PointF getMappedCenter() {
        float[] pt = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(pt);
        return new PointF(pt[0], pt[1]);
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // When the matrix cannot be inverted (for example at scale 0), invert returns false and
        // leaves inverse as the identity.
        matrix.invert(inverse);
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        // The test runs in the sticker's own unrotated box, so rotated and scaled stickers
        // hit-test by their real outline.
        return new RectF(0, 0, getWidth(), getHeight()).contains(pt[0], pt[1]);
    }
}
