// Stand-in for Google Mobile Ads mediation InitializationCompleteCallback (not served by the registry).
package app.mediation;

public interface InitCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
