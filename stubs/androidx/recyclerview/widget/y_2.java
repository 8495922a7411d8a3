// Stand-in for emoji2 EmojiCompat loading internals under the merged names (their real members are not public); nothing in the app starts this load: FontRequestEmojiCompatConfig, b being its metadata loader.
package androidx.recyclerview.widget;

public class y_2 {
    public Object b;
}
