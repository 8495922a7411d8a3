// Stand-in for Google Mobile Ads mediation internals (not served by the registry): MediationInterstitialListener.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
    void onAdClosed();

    void onAdOpened();
}
