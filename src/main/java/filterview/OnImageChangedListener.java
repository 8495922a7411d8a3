package filterview;

import android.graphics.Bitmap;

/**
 * Told when a FilterImageView shows a new image.
 */
public interface OnImageChangedListener {
    /**
     * bitmap is the image the view now shows.
     */
    void onImageChanged(Bitmap bitmap);
}
