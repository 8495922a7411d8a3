package app.model;

/**
 * One filter of the editor's filter list: its name and the preview bitmap made with it.
 */
public class FilterItem {
    public String name;
    /**
     * Typed Object and null until set, so readers must cast it.
     */
    public Object image;
}
