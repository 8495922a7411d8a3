/*
 * Reacts to full-screen ad show, dismiss and show-failure events, with the behaviour chosen by
 * kind. Kind 0 tracks the static interstitial-showing flag and runs an optional continuation, and
 * kind 1 sends the splash screen onward. Kind 2 keeps the app-open ad cache state and fetches the
 * next ad, and kind 3 relays open and close events to a mediation interstitial listener. For kinds
 * 0 and 1, dismissal and show failure do the same thing, so the screen moves on whether or not the
 * ad appeared.
 */
package app.listeners;

import app.ads.AdCache;
import app.providers.AdFlowHandler;

import android.util.Log;

import com.torlazo.photoidmaker.Activities.SplashActivity;
import com.torlazo.photoidmaker.Ads.AppController;
import com.torlazo.photoidmaker.MainActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class AdDisplayCallback extends FullScreenContentCallback {
    public final int kind;
    public final Object target;

    public AdDisplayCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * The adapter argument is not kept: this constructor always sets kind 3 and stores only the
     * mediation listener.
     */
    public AdDisplayCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener listener) {
        super();
        this.kind = 3;
        this.target = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                AppController.interstitialShowing = false;
                // Screens pass no continuation (null): they simply go on.
                if (this.target != null) ((AdFlowHandler) this.target).continueAfterAd();
                return;
            case 1:
                ((SplashActivity) this.target).navigateNext();
                return;
            case 2:
                AdCache adCache = (AdCache) this.target;
                // Clears the shown ad and isShowingAd, counts the dismissal in
                // MainActivity.selectedIndex, then starts loading the next ad.
                adCache.appOpenAd = null;
                AdCache.isShowingAd = false;
                MainActivity.selectedIndex++;
                adCache.fetchAd();
                return;
            default:
                ((MediationInterstitialListener) this.target).onAdClosed();
                return;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adShowError) {
        String tag = "771_AppOpenManager__";
        switch (this.kind) {
            case 0:
                AppController.interstitialShowing = false;
                // Screens pass no continuation (null): they simply go on.
                if (this.target != null) ((AdFlowHandler) this.target).continueAfterAd();
                return;
            case 1:
                ((SplashActivity) this.target).navigateNext();
                return;
            case 2:
                // Kind 2 only clears isShowingAd and logs; unlike dismissal, it neither drops
                // appOpenAd nor fetches a new ad.
                AdCache.isShowingAd = false;
                Log.d(tag, "Failed : " + adShowError.getMessage());
                return;
            // Kinds 1 and 3 reach here and ignore show failures.
            default:
                return;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                AppController.interstitialShowing = true;
                return;
            case 2:
                AdCache.isShowingAd = true;
                ((AdCache) this.target).appOpenAd = null;
                return;
            case 3:
                ((MediationInterstitialListener) this.target).onAdOpened();
                return;
            // Kind 1 does nothing when the ad shows.
            default:
                return;
        }
    }
}
