/*
 * Receives the result of the first splash app-open ad load. A loaded ad is given the host's
 * full-screen callback and shown on the splash activity. A failure starts a second load on another
 * placement with the same request, handled by a mode 1 SplashAdCallback.
 */
package app.ads;

import com.torlazo.photoidmaker.Activities.SplashActivity;
import com.torlazo.photoidmaker.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;


/**
 * Mode 0 (the only one built): host is a SplashActivity and listener the show callback.
 */
public final class SplashAdLoader extends AppOpenAd.AppOpenAdLoadCallback {

@Override
public final void onAdFailedToLoad(LoadAdError error) {
    SplashActivity activity = (SplashActivity) this.host;
        final SplashActivity ctx = activity.self;
        final String adPlacement = activity.getString(R.string.app_opensplhig_ad);
        final SplashAdCallback adLoadCallback = new SplashAdCallback(this, 1);
        final AdRequest adRequest = (AdRequest) this.request;
            AppOpenAd.load(ctx, adPlacement, adRequest, adLoadCallback);
}

@Override
public final void onAdLoaded(AppOpenAd o) {
    final AppOpenAd ad = o;
        // The callback is set before show so that it receives the show and dismissal events.
        ad.setFullScreenContentCallback((FullScreenContentCallback) this.listener);
        ad.show(((SplashActivity) this.host).self);
}

/**
 * Fields are stored as Object and cast on use, so host must be a SplashActivity, request an
 * AdRequest and listener a FullScreenContentCallback.
 */
public SplashAdLoader(Object host, Object request, Object listener, int mode) {
        super();
        this.mode = mode;
        this.host = host;
        this.request = request;
        this.listener = listener;
    }

    public final Object request;
public final Object listener;
public final int mode;
public final Object host;
}
