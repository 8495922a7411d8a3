/*
 * Sets the border view's stroke to the colour chosen in the popup. The int colour is wrapped in a
 * single-colour ColorStateList because setStrokeColor takes a state list, not a plain colour.
 */
package app.ads;

import android.content.res.ColorStateList;

import com.torlazo.photoidmaker.Activities.EditFilterActivity;

import top.defaults.colorpicker.ColorPickerPopup;

/**
 * Applies the colour picked in the popup to the photo's border.
 */
public final class BorderColorObserver extends ColorPickerPopup.ColorPickerObserver {
    public final EditFilterActivity activity;

    public BorderColorObserver(EditFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorPicked(int color) {
        activity.viewBinding.borderImageView.setStrokeColor(ColorStateList.valueOf(color));
    }
}
