package app.model;

/**
 * One palette entry of the editor (background and border swatches).
 */
public class ColorItem {
    /**
     * An Android colour int, zero until assigned.
     */
    public int color;

    public int getColor() {
        return color;
    }
}
