// Stand-in for an AppLovin SDK internal (the SDK is not served by the registry); only the members the app's merged code calls, doing nothing: no app flow reaches them; answers no value.
package com.applovin.impl;

public class j3_2 {
    public static Object b(Long value) {
        return null;
    }
}
