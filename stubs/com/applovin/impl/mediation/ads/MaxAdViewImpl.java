// Stand-in for an AppLovin SDK internal (the SDK is not served by the registry); only the members the app's merged code calls, doing nothing: no app flow reaches them.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void m(MaxAdViewImpl a, com.applovin.impl.mediation.ads.a_2.a_3 b, com.applovin.impl.mediation.d_2.b_2 c) {
    }
}
