package app.models;

/**
 * One ID-photo size of the catalogue in raw photo_sizes.json.
 */
public class PhotoSize {
    public String country, icon, size, type, unit;
    public int width, height;
    public float widthRatio, heightRatio;
    /**
     * The numbers default to 0 and the flags to false until set.
     */
    public boolean isSelected, isLocked;
}
