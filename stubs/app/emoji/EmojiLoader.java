// Stand-in for emoji2 EmojiCompat loading internals under the merged names (their real members are not public); nothing in the app starts this load: EmojiCompat.
package app.emoji;

import android.content.Context;

public class EmojiLoader {
    public Context context;
}
