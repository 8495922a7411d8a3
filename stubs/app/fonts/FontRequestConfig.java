// Stand-in for emoji2's FontRequestEmojiCompatConfig, whose metadata loader the real class keeps protected; nothing in the app starts this load.
package app.fonts;

import app.metadata.MetadataLoader;

public class FontRequestConfig {
    public MetadataLoader metadataLoader;
}
