package app.model;

/**
 * A sample picture (asset Uri) and its title, shown by TemplateAdapter mode 1.
 */
public class SampleItem {
    /**
     * Kept as a string rather than a Uri object.
     */
    public String image;
    public String title;
}
