// Stand-in for an AppLovin SDK internal (the SDK is not served by the registry); only the members the app's merged code calls, doing nothing: no app flow reaches them.
package com.applovin.impl;

public class z1_2 {
    public static void a(z1_2 a, String b, y1_2 c, org.json.JSONObject d) {
    }

    public static void b(z1_2 a, y1_2 b, java.util.List c) {
    }
}
