// Stand-in for an AppLovin SDK internal (the SDK is not served by the registry); only the members the app's merged code calls, doing nothing: no app flow reaches them.
package com.applovin.impl;

public class s1_2 {
    public static void T(s1_2 a, android.app.Activity b, com.applovin.impl.sdk.j_2 c, android.view.View d) {
    }
}
