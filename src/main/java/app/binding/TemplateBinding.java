package app.binding;

import android.view.View;

/**
 * Views of a card; kind names the layout: 13 guide card (image, detail, title), 14 sample cell
 * (status icon, sample image, title), 15 shape card (shape image, card, title).
 */
public final class TemplateBinding {
    public final View root;
    /**
     * Fields a kind does not use stay null, for example shapeImage and cardView for kind 13.
     */
    public View imageView;
    public View detailView;
    public View templateImage;
    public View shapeImage;
    public View cardView;
    public final View titleView;

    public TemplateBinding(View root, View a, View b, View c, int kind) {
        this.root = root;
        this.titleView = c;
        // Any kind other than 14 or 15 is read as a guide card; c is always the title.
        if (kind == 15) {
            this.shapeImage = a;
            this.cardView = b;
        } else if (kind == 14) {
            this.imageView = a;
            this.templateImage = b;
        } else {
            this.imageView = a;
            this.detailView = b;
        }
    }
}
