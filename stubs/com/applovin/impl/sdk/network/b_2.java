// Stand-in for an AppLovin SDK internal (the SDK is not served by the registry); only the members the app's merged code calls, doing nothing: no app flow reaches them.
package com.applovin.impl.sdk.network;

public class b_2 {
    public static void e(b_2 a, d_2 b, com.applovin.sdk.AppLovinPostbackListener c) {
    }

    public static void d(b_2 a) {
    }
}
