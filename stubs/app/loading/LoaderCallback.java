// Stand-in for emoji2 EmojiCompat loading internals under the merged names (their real members are not public); nothing in the app starts this load: MetadataRepoLoaderCallback.
package app.loading;

public abstract class LoaderCallback {
    public abstract void onFailed(Throwable error);
}
