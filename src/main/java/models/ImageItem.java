package models;

import app.model.SampleItem;

/**
 * The sample item ImageSelectionActivity builds; the same item TemplateAdapter shows.
 */
public class ImageItem extends SampleItem {
}
