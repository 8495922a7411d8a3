// Stand-in for Google Mobile Ads mediation internals (not served by the registry): the mediation interstitial listener (c = closed, o = opened); it tells nobody here.
package com.google.android.gms.internal.ads;

import app.ads.mediation.InterstitialEventListener;

public class Zs implements InterstitialEventListener {
    public void c() {
    }

    public void o() {
    }
}
