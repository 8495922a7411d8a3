// Stand-in for an AppLovin SDK internal (the SDK is not served by the registry); only the members the app's merged code calls, doing nothing: no app flow reaches them.
package com.applovin.impl.sdk;

public class c_2 {
    public static void b(c_2 a, java.io.File b, c_2.c_3 c, c_2.a_2 d) {
    }

    public static class c_3 {
    }

    public static class a_2 {
    }
}
