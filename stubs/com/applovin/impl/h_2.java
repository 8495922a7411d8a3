// Stand-in for an AppLovin SDK internal (the SDK is not served by the registry); only the members the app's merged code calls, doing nothing: no app flow reaches them.
package com.applovin.impl;

public class h_2 {
    public static void a(h_2 a, h_2.b_2 b, String c, String d) {
    }

    public static class b_2 {
    }
}
