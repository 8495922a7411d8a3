// Stand-in for an AppLovin SDK internal (the SDK is not served by the registry); only the members the app's merged code calls, doing nothing: no app flow reaches them.
package com.applovin.impl;

public class h2 {
    public static void c(h2 a, android.content.Context b, com.applovin.adview.AppLovinFullscreenAdViewObserver c, android.view.ViewGroup d) {
    }
}
