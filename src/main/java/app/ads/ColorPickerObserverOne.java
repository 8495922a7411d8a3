package app.ads;

import top.defaults.colorpicker.ColorPickerPopup;

/**
 * Adds no behaviour to the popup observer.
 */
public final class ColorPickerObserverOne extends ColorPickerPopup.ColorPickerObserver {
}
