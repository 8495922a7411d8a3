// Stand-in for an AppLovin SDK internal (the SDK is not served by the registry); only the members the app's merged code calls, doing nothing: no app flow reaches them.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void j(MaxFullscreenAdImpl a, android.app.Activity b, android.content.Context c, com.applovin.impl.mediation.d_2.b_2 d) {
    }

    public static void c(MaxFullscreenAdImpl a, String b, String c, android.app.Activity d) {
    }

    public static void i(MaxFullscreenAdImpl a) {
    }

    public static void d(MaxFullscreenAdImpl a, String b, String c, android.app.Activity d, android.view.ViewGroup e, androidx.lifecycle.Lifecycle f) {
    }

    public static class b_2 {
        public static void a(b_2 a, String b, com.applovin.mediation.MaxError c) {
        }

        public static void d(b_2 a) {
        }
    }
}
