package app.ads;

import com.torlazo.photoidmaker.Activities.EditFilterActivity;

import top.defaults.colorpicker.ColorPickerPopup;

/**
 * Applies the colour picked in the popup to the photo's background.
 */
public final class BackgroundColorObserver extends ColorPickerPopup.ColorPickerObserver {
    public final EditFilterActivity activity;

    public BackgroundColorObserver(EditFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorPicked(int color) {
        // The view's background shows where the image is transparent or does not fill the view.
        activity.viewBinding.photoView.setBackgroundColor(color);
    }
}
