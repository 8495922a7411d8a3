package app.model;

/**
 * One row of ResultAdapter: image (Glide model), title, detail and subtitle.
 */
public class ResultItem {
    /**
     * Object, so any model Glide accepts can go here: a path, a Uri or a bitmap.
     */
    public Object image;
    public String title;
    public String detail;
    public String subtitle;
}
