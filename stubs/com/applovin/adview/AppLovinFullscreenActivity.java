// Stand-in for the AppLovin SDK public type (not served by the registry) (its merged static helper only).
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    public static void a(AppLovinFullscreenActivity activity) {
    }
}
