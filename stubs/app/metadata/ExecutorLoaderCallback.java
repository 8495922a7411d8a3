// Stand-in for emoji2 EmojiCompat loading internals under the merged names (their real members are not public); nothing in the app starts this load: the callback that shuts its loading executor down when done.
package app.metadata;

import java.util.concurrent.ThreadPoolExecutor;

import app.loading.LoaderCallback;

public class ExecutorLoaderCallback extends LoaderCallback {
    public final LoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public ExecutorLoaderCallback(LoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
