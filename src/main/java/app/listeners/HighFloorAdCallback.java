package app.listeners;

import app.ads.common.AdLoadError;
import app.ads.common.AdLoadRequest;
import app.ads.common.AdShowCallback;
import app.ads.interstitial.FullScreenAd;
import app.ads.loading.AdLoadListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.torlazo.photoidmaker.MainActivity;

/**
 * First tier of the interstitial chain: tries the high-floor unit, falls back to lower tiers, and
 * owns the loading dialog every tier closes.
 */
public final class HighFloorAdCallback extends AdLoadListener {
    public final Activity activity;
    public final AdLoadRequest callback;
    public final Dialog dialog;
    public final AdShowCallback loadCallback;
    public final MainActivity mainActivity;

    public HighFloorAdCallback(MainActivity mainActivity, AdDisplayCallback displayCallback, Dialog dialog, Activity activity, AdLoadRequest adRequest) {
        this.mainActivity = mainActivity;
        this.loadCallback = displayCallback;
        this.dialog = dialog;
        this.activity = activity;
        this.callback = adRequest;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError adLoadError) {
        Log.e("779_interHighFloor_", adLoadError.message);
        Context context = this.activity;
        String adUnitId = context.getString(2131886276);
        // On failure a kind 1 callback loads the middle tier; the chain ends after kind 0.
        AdLoadListener adLoadListener = new InterstitialAdCallback(this, 1);
        FullScreenAd.load(context, adUnitId, this.callback, adLoadListener);
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        FullScreenAd fullScreenAd = (FullScreenAd) loadedAd;
        Log.d("779_interHighFloor_", "onAdLoaded");
        // The show callback is set before show so dismissal and failure are caught.
        fullScreenAd.setShowCallback(this.loadCallback);
        MainActivity.selectedIndex++;
        this.dialog.dismiss();
        fullScreenAd.show(this.activity);
    }
}
