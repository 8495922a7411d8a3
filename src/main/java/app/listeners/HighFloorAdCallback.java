/*
 * Starts a three-tier interstitial load. It loads one ad unit and shows the ad on success; on
 * failure it retries a second unit through InterstitialAdCallback kind 1, which in turn falls back
 * to kind 0. All tiers share this object's dialog, activity, request and display callback,
 * reaching them through their wrappedCallback chain.
 */
package app.listeners;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.torlazo.photoidmaker.MainActivity;

public final class HighFloorAdCallback extends InterstitialAdLoadCallback {
    public final Activity activity;
    public final AdRequest adRequest;
    public final Dialog dialog;
    public final FullScreenContentCallback showCallback;
    public final MainActivity mainActivity;

    public HighFloorAdCallback(MainActivity mainActivity, AdDisplayCallback displayCallback, Dialog dialog, Activity activity, AdRequest adRequest) {
        this.mainActivity = mainActivity;
        this.showCallback = displayCallback;
        this.dialog = dialog;
        this.activity = activity;
        this.adRequest = adRequest;
    }

    /**
     * Logs the error and hands over to the next tier; the new callback wraps this object so the
     * later tiers can reach its dialog and activity.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError adLoadError) {
        Log.e("779_interHighFloor_", adLoadError.getMessage());
        Context context = this.activity;
        String adUnitId = context.getString(2131886276);
        InterstitialAdLoadCallback adLoadListener = new InterstitialAdCallback(this, 1);
        InterstitialAd.load(context, adUnitId, this.adRequest, adLoadListener);
    }

    @Override
    public final void onAdLoaded(InterstitialAd loadedAd) {
        InterstitialAd fullScreenAd = loadedAd;
        Log.d("779_interHighFloor_", "onAdLoaded");
        // The display callback is attached before show, so show, dismiss and failure events reach
        // it.
        fullScreenAd.setFullScreenContentCallback(this.showCallback);
        // Counts the loaded ad in the shared static MainActivity.selectedIndex, as the lower tiers
        // also do.
        MainActivity.selectedIndex++;
        // The waiting dialog closes just before the ad is shown.
        this.dialog.dismiss();
        fullScreenAd.show(this.activity);
    }
}
