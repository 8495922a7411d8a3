/*
 * Mutable set of editor settings: size, quality, rotation, flip, filter and flags. The copy
 * constructor copies field by field, so the copy shares the same ImageFilter object; the
 * no-argument constructor leaves zeros, false and null.
 */
package app.editor.model;

import filters.ImageFilter;

public final class EditorState {

    public int  quality;
    public int  height;
    public int  width;

    public ImageFilter filter;

    public boolean locked;
    public boolean saved;
    public boolean visible;
    public boolean flipped;

    public int  rotation;

    // Copy constructor: takes over every field of other.
    public EditorState(EditorState other) {
        this.visible = other.visible;
        this.rotation = other.rotation;
        this.flipped  = other.flipped;
        this.quality  = other.quality;
        this.filter   = other.filter;
        this.locked   = other.locked;
        this.saved    = other.saved;
        this.width    = other.width;
        this.height   = other.height;
    }

    public EditorState() {}
}
