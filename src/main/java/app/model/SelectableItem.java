package app.model;

/**
 * A saved photo in My Creations: its file path and whether it is selected (grid check box, select-all,
 * long-press and the preview pager all read this one flag).
 */
public class SelectableItem {
    public String path;
    /**
     * False at construction, so new items start unselected.
     */
    public boolean selected;

    public SelectableItem(String path) {
        this.path = path;
    }
}
