// Stand-in for emoji2 EmojiCompat loading internals under the merged names (their real members are not public); nothing in the app starts this load: MetadataRepoLoader.
package app.metadata;

import app.loading.LoaderCallback;

public interface MetadataLoader {
    void load(LoaderCallback callback);
}
