package app.model;

/**
 * A guide card: title, description and an image path under assets/.
 */
public class TemplateItem {
    public String title;
    public String description;
    /**
     * All fields start null; nothing here checks them.
     */
    public String imagePath;
}
