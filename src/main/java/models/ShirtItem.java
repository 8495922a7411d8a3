package models;

/**
 * A shirt sticker: its asset Uri, "file:///android_asset/shirts/NAME".
 */
public class ShirtItem {
    /**
     * Holds the whole asset Uri string, not only the file name.
     */
    public String path;
}
