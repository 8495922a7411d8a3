package models;

import app.model.LetterItem;

/**
 * The sample item ImageSelectionActivity builds; the same item TemplateAdapter shows.
 */
public class ImageItem extends LetterItem {
}
