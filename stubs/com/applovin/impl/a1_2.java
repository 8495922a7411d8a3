// Stand-in for an AppLovin SDK internal (the SDK is not served by the registry); only the members the app's merged code calls, doing nothing: no app flow reaches them.
package com.applovin.impl;

public class a1_2 {
    public static void b(a1_2 a, com.applovin.impl.adview.a_2 b, android.app.Activity c, String d) {
    }

    public static void c(a1_2 a, com.applovin.impl.sdk.ad.b_2 b, app.ads.AdCallback c) {
    }

    public static void a(a1_2 a, java.util.List b, app.ads.AdCallback c) {
    }
}
