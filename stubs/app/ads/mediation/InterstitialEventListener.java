// Stand-in for Google Mobile Ads mediation internals (not served by the registry): MediationInterstitialListener.
package app.ads.mediation;

public interface InterstitialEventListener {
    void onAdClosed();

    void onAdOpened();
}
