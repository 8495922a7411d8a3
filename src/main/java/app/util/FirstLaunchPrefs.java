package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The first-launch preferences and their editor; the crop screen also keeps the original
 * photo size there.
 */
public final class FirstLaunchPrefs {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public FirstLaunchPrefs(Context context) {
        preferences = context.getSharedPreferences("first_launch", Context.MODE_PRIVATE);
        // There is one editor for every caller, and its changes reach other readers only after
        // apply or commit.
        editor = preferences.edit();
    }
}
