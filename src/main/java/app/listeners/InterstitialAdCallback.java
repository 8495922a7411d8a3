/*
 * Handles the lower tiers of the interstitial fallback started by HighFloorAdCallback. Kind 1
 * wraps the HighFloorAdCallback directly; on failure it loads a third ad unit with a kind 0
 * callback that wraps it. Kind 0 therefore reaches the HighFloorAdCallback through two
 * wrappedCallback hops, and it is the last tier: a failure dismisses the dialog and shows a no-ad
 * toast. On success both kinds count the load, attach the shared display callback, dismiss the
 * dialog and show the ad.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.torlazo.photoidmaker.MainActivity;

public final class InterstitialAdCallback extends InterstitialAdLoadCallback {
    public final int kind;
    /**
     * For kind 1, the HighFloorAdCallback; for kind 0, the kind 1 InterstitialAdCallback that
     * created it.
     */
    public final InterstitialAdLoadCallback wrappedCallback;

    public InterstitialAdCallback(InterstitialAdLoadCallback adLoadListener, int kind) {
        super();
        this.kind = kind;
        this.wrappedCallback = adLoadListener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adLoadError) {
        String tag = "779_interNormal_";
        String message = adLoadError.getMessage();
        InterstitialAdLoadCallback adLoadListener;
        HighFloorAdCallback highFloorAdCallback;
        switch (this.kind) {
            case 0:
                Log.i(tag, message);
                // Two hops back: first the kind 1 wrapper, then its HighFloorAdCallback.
                adLoadListener = ((InterstitialAdCallback) this.wrappedCallback).wrappedCallback;
                ((HighFloorAdCallback) adLoadListener).dialog.dismiss();
                ((HighFloorAdCallback) adLoadListener).mainActivity.showToast("No Ad Available");
                return;
            default:
                Log.i("779_interMediumFloor_", message);
                highFloorAdCallback = (HighFloorAdCallback) this.wrappedCallback;
                Context context = highFloorAdCallback.activity;
                String adUnitId = context.getString(2131886274);
                // Wraps this object so kind 0 can step back through it to the shared state.
                adLoadListener = new InterstitialAdCallback(this, 0);
                AdRequest adRequest = highFloorAdCallback.adRequest;
                InterstitialAd.load(context, adUnitId, adRequest, adLoadListener);
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd loadedAd) {
        String tag = "779_interNormal_";
        InterstitialAd fullScreenAd;
        InterstitialAdLoadCallback adLoadListener;
        HighFloorAdCallback highFloorAdCallback;
        switch (this.kind) {
            case 0:
                fullScreenAd = loadedAd;
                Log.i(tag, "onAdLoaded");
                MainActivity.selectedIndex++;
                // Same two-hop path as the failure branch, to reach the shared display callback,
                // dialog and activity.
                adLoadListener = ((InterstitialAdCallback) this.wrappedCallback).wrappedCallback;
                fullScreenAd.setFullScreenContentCallback(((HighFloorAdCallback) adLoadListener).showCallback);
                highFloorAdCallback = (HighFloorAdCallback) adLoadListener;
                highFloorAdCallback.dialog.dismiss();
                fullScreenAd.show(highFloorAdCallback.activity);
                return;
            default:
                fullScreenAd = loadedAd;
                Log.i("779_interMediumFloor_", "onAdLoaded");
                MainActivity.selectedIndex++;
                // Kind 1 reaches the HighFloorAdCallback in one hop.
                highFloorAdCallback = (HighFloorAdCallback) this.wrappedCallback;
                fullScreenAd.setFullScreenContentCallback(highFloorAdCallback.showCallback);
                highFloorAdCallback.dialog.dismiss();
                fullScreenAd.show(highFloorAdCallback.activity);
                return;
        }
    }
}
