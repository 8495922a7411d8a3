package app.model;

/**
 * A sample picture (asset Uri) and its title, shown by TemplateAdapter mode 1.
 */
public class LetterItem {
    public String image;
    public String title;
}
