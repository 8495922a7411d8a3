package app.listeners;

import android.content.Context;
import android.util.Log;

import app.ads.common.AdLoadError;
import app.ads.common.AdLoadRequest;
import app.ads.interstitial.FullScreenAd;
import app.ads.loading.AdLoadListener;

import com.torlazo.photoidmaker.MainActivity;

/**
 * Fallback step in the interstitial chain; kind 1 is the middle tier, kind 0 the last.
 */
public final class InterstitialAdCallback extends AdLoadListener {
    public final int kind;
    public final AdLoadListener wrappedCallback;

    public InterstitialAdCallback(AdLoadListener adLoadListener, int kind) {
        super();
        this.kind = kind;
        this.wrappedCallback = adLoadListener;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError adLoadError) {
        String tag = "779_interNormal_";
        String message = adLoadError.message;
        AdLoadListener adLoadListener;
        HighFloorAdCallback highFloorAdCallback;
        switch (this.kind) {
            case 0:
                Log.i(tag, message);
                // Kind 0 wraps a kind 1 callback, which wraps the HighFloorAdCallback; both hops
                // are needed to reach the dialog.
                adLoadListener = ((InterstitialAdCallback) this.wrappedCallback).wrappedCallback;
                ((HighFloorAdCallback) adLoadListener).dialog.dismiss();
                ((HighFloorAdCallback) adLoadListener).mainActivity.showToast("No Ad Available");
                return;
            default:
                Log.i("779_interMediumFloor_", message);
                highFloorAdCallback = (HighFloorAdCallback) this.wrappedCallback;
                Context context = highFloorAdCallback.activity;
                String adUnitId = context.getString(2131886274);
                // The middle tier failed, so the last tier is tried with the same request,
                // wrapping this callback.
                adLoadListener = new InterstitialAdCallback(this, 0);
                AdLoadRequest adRequest = highFloorAdCallback.callback;
                FullScreenAd.load(context, adUnitId, adRequest, adLoadListener);
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        String tag = "779_interNormal_";
        FullScreenAd fullScreenAd;
        AdLoadListener adLoadListener;
        HighFloorAdCallback highFloorAdCallback;
        switch (this.kind) {
            case 0:
                fullScreenAd = (FullScreenAd) loadedAd;
                Log.i(tag, "onAdLoaded");
                MainActivity.selectedIndex++;
                adLoadListener = ((InterstitialAdCallback) this.wrappedCallback).wrappedCallback;
                fullScreenAd.setShowCallback(((HighFloorAdCallback) adLoadListener).loadCallback);
                highFloorAdCallback = (HighFloorAdCallback) adLoadListener;
                // The dialog closes before showing so it does not sit over the ad.
                highFloorAdCallback.dialog.dismiss();
                fullScreenAd.show(highFloorAdCallback.activity);
                return;
            default:
                fullScreenAd = (FullScreenAd) loadedAd;
                Log.i("779_interMediumFloor_", "onAdLoaded");
                MainActivity.selectedIndex++;
                highFloorAdCallback = (HighFloorAdCallback) this.wrappedCallback;
                fullScreenAd.setShowCallback(highFloorAdCallback.loadCallback);
                highFloorAdCallback.dialog.dismiss();
                fullScreenAd.show(highFloorAdCallback.activity);
                return;
        }
    }
}
