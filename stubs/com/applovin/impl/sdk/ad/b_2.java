// Stand-in for an AppLovin SDK internal (the SDK is not served by the registry); only the members the app's merged code calls, doing nothing: no app flow reaches them; the extractors answer no value.
package com.applovin.impl.sdk.ad;

import android.view.MotionEvent;

import com.applovin.impl.v4_2;

public class b_2 {
    public static Object H(v4_2 settings) {
        return null;
    }

    public static Object I(v4_2 settings) {
        return null;
    }

    public static Object G(v4_2 settings) {
        return null;
    }

    public static Object u(v4_2 settings) {
        return null;
    }

    public static Object F(v4_2 settings) {
        return null;
    }

    public static Object y(v4_2 settings) {
        return null;
    }

    public static Object D(v4_2 settings) {
        return null;
    }

    public static Object c(b_2 ad, MotionEvent event, boolean flag, v4_2 settings) {
        return null;
    }
}
