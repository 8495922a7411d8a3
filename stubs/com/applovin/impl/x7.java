// Stand-in for an AppLovin SDK internal (the SDK is not served by the registry); only the members the app's merged code calls, doing nothing: no app flow reaches them.
package com.applovin.impl;

public class x7 {
    public static void f(x7 a, com.applovin.impl.sdk.network.e_2 b, com.applovin.sdk.AppLovinPostbackListener c) {
    }
}
