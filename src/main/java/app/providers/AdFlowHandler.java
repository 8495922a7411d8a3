package app.providers;

/**
 * Runs the action an interstitial was gating, once the ad is closed or could not be shown.
 */
public interface AdFlowHandler {
    /**
     * Called whether the ad was shown or failed to show.
     */
    void continueAfterAd();
}
