// Stand-in for an AppLovin SDK internal (the SDK is not served by the registry); only the members the app's merged code calls, doing nothing: no app flow reaches them.
package com.applovin.impl;

public class d5_2 {
    public static void e(d5_2 a, r4_2 b, q4_2.a_2 c) {
    }
}
