// Stand-in for top.defaults.colorpicker (not served by the registry): written from the app's callers.
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColorChanged(int color, boolean fromUser, boolean shouldPropagate);
}
