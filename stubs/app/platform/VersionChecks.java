// Stand-in for Google Play services PlatformVersion (internal).
package app.platform;

import android.os.Build;

public final class VersionChecks {
    public static boolean isRecentPlatform() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
