package app.model;

/**
 * One crop-ratio choice: type picks the CropMode (ClickHandler), image is a file in assets/crop/
 * (".png" for none), width/height size the card in pixels (0 keeps the layout's size).
 */
public final class CropRatioItem {
    public int type;
    public String name;
    public String image;
    public int width;
    public int height;

    /**
     * width and height start at 0, so the card keeps the layout's size until they are set.
     */
    public CropRatioItem(int type, String name, String image) {
        this.type = type;
        this.name = name;
        this.image = image;
    }
}
