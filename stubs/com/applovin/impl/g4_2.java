// Stand-in for an AppLovin SDK internal (the SDK is not served by the registry); only the members the app's merged code calls, doing nothing: no app flow reaches them.
package com.applovin.impl;

public class g4_2 {
    public static void a(g4_2 a, java.util.concurrent.Executor b, g4_2.b_2 c) {
    }

    public static class b_2 {
    }
}
