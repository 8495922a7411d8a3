package app.listeners;

import top.defaults.colorpicker.ColorObserver;

/**
 * A subscription to a ColorSource; target receives the colours.
 */
public final class ColorListener {
    public final ColorObserver target;

    /**
     * Holds only the observer; colours reach it through the ColorSource it is added to.
     */
    public ColorListener(ColorObserver target) {
        this.target = target;
    }
}
