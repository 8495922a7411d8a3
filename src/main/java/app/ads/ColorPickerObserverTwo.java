package app.ads;

import com.torlazo.photoidmaker.Activities.EditFilterActivity;

import top.defaults.colorpicker.ColorPickerPopup;

/**
 * Applies the colour picked in the popup to the photo's background.
 */
public final class ColorPickerObserverTwo extends ColorPickerPopup.ColorPickerObserver {
    public final EditFilterActivity activity;

    public ColorPickerObserverTwo(EditFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorPicked(int color) {
        activity.viewBinding.photoView.setBackgroundColor(color);
    }
}
