// Stand-in for Google Mobile Ads mediation internals (not served by the registry): MediationInterstitialListener, with only the two calls the app makes (the adapter argument left out).
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
    void onAdClosed();

    void onAdOpened();
}
