// Stand-in for an AppLovin SDK internal (the SDK is not served by the registry); only the members the app's merged code calls, doing nothing: no app flow reaches them.
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void c(String a, com.applovin.impl.sdk.j_2 b, android.widget.ImageView c, android.net.Uri d) {
    }

    public static void g(com.applovin.impl.sdk.j_2 a, android.graphics.Bitmap b, android.widget.ImageView c) {
    }
}
