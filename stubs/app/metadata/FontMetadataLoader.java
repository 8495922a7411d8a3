// Stand-in for emoji2 EmojiCompat loading internals under the merged names (their real members are not public); nothing in the app starts this load: the font-request loader.
package app.metadata;

import java.util.concurrent.Executor;

import app.loading.LoaderCallback;

public class FontMetadataLoader implements MetadataLoader {
    public final Object lock = new Object();
    public Executor executor;

    @Override
    public void load(LoaderCallback callback) {
        callback.onFailed(new IllegalStateException("No emoji font provider"));
    }
}
