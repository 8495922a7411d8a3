/*
 * Shared debug logger that writes through android.util.Log, with tags built by createTag.
 */
package work.logging;

import android.util.Log;

public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    /** Prefixes "WM-" and keeps the tag within Android's 23-character limit. */
    public static String createTag(String tag) {
        String prefixed = "WM-" + tag;
        // A 25-character tag becomes 28 characters with the prefix and is cut to its first 23.
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }

    public void debug(String tag, String message, Throwable... throwables) {
        Log.d(tag, message, throwables.length > 0 ? throwables[0] : null);
    }
}
