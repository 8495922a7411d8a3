// Stand-in for emoji2 EmojiCompat loading internals under the merged names (their real members are not public); nothing in the app starts this load: DefaultEmojiCompatConfig; no downloadable-font provider here, so it answers null.
package app.fonts;

import android.content.Context;

public final class FontConfigs {
    public static FontRequestConfig create(Context context) {
        return null;
    }
}
