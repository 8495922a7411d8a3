package app.listeners;

import com.torlazo.photoidmaker.R;

/**
 * The styleables of the app's image views.
 */
public final class ImageViewStyleables {
    public static final int[] aspect_ratio = R.styleable.AspectRatioImageView;
    public static final int[] filterAttrs = R.styleable.FilterImageView;
}
