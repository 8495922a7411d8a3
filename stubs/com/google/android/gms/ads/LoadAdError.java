// Stand-in for Google Mobile Ads LoadAdError: what every load of this stand-in ends with.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    // Code 3 is "no fill": what a phone with no ad to show gets.
    static LoadAdError noFill() {
        return new LoadAdError(3, "No ad config.", "com.google.android.gms.ads");
    }
}
