// Stand-in for an AppLovin SDK internal (the SDK is not served by the registry); only the members the app's merged code calls, doing nothing: no app flow reaches them.
package com.applovin.impl;

public class s3_2 {
    public static void d(s3_2 a, String b, Runnable c) {
    }

    public static void g(s3_2 a, android.view.View b, java.util.List c) {
    }
}
