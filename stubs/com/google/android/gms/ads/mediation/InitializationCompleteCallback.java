// Stand-in for Google Mobile Ads mediation's InitializationCompleteCallback (not served by the registry).
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
