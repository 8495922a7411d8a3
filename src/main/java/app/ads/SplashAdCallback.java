/*
 * Handles app-open ad load results in three roles, picked by mode and the matching owner type.
 * Mode 1 is the second splash attempt, owned by a SplashAdLoader: it shows a loaded ad or starts a
 * third attempt whose mode 0 callback wraps this one. Mode 0 is that last attempt: it shows a
 * loaded ad, or on failure shows a toast and moves the splash on. Any other mode stores a loaded
 * ad and its load time in an AdCache, or clears the cached ad on failure.
 */
package app.ads;

import android.util.Log;
import android.widget.Toast;

import com.torlazo.photoidmaker.Activities.SplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;


public final class SplashAdCallback extends AppOpenAd.AppOpenAdLoadCallback {

@Override
public final void onAdFailedToLoad(LoadAdError error) {
    if (mode == 1) {
        SplashAdLoader loader = (SplashAdLoader) this.owner;
        SplashActivity host = (SplashActivity) loader.host;
        final SplashActivity ctx = host.self;
        // The third attempt reuses the request object of the first attempt.
        final String adPlacement = host.getString(2131886117);
        final SplashAdCallback fallbackCallback = new SplashAdCallback(this, 0);
        AppOpenAd.load(ctx, adPlacement, (AdRequest) loader.request, fallbackCallback);
        return;
    }
    if (mode != 0) {
        ((AdCache) this.owner).appOpenAd = null;
        Log.e("771_fetchAdNormalFloor", "Failed: " + error.getMessage());
        return;
    }
    // Mode 0 reaches the loader through its mode 1 owner. Once all three placements have failed,
    // the splash moves on without showing an ad.
    Toast.makeText((SplashActivity) ((SplashAdLoader) ((SplashAdCallback) this.owner).owner).host, "Failed to load Ads", Toast.LENGTH_SHORT).show();
        ((SplashActivity) ((SplashAdLoader) ((SplashAdCallback) this.owner).owner).host).navigateNext();
}

@Override
public final void onAdLoaded(AppOpenAd o) {
    if (mode == 1) {
        final AppOpenAd ad = o;
        SplashAdLoader loader = (SplashAdLoader) this.owner;
        FullScreenContentCallback showCallback = (FullScreenContentCallback) loader.listener;
        ad.setFullScreenContentCallback(showCallback);
        ad.show(((SplashActivity) loader.host).self);
        return;
    }
    if (mode != 0) {
        final AppOpenAd ad = o;
        AdCache adCache = (AdCache) this.owner;
                adCache.appOpenAd = ad;
                // loadTime is wall-clock milliseconds since the epoch, taken when the ad arrived.
                adCache.loadTime = new Date().getTime();
                Log.d("771_fetchAdNormalFloor", "Succeed Normal ad loaded");
        return;
    }
    final AppOpenAd ad = o;
        SplashAdLoader loader = (SplashAdLoader) ((SplashAdCallback) this.owner).owner;
        FullScreenContentCallback showCallback = (FullScreenContentCallback) loader.listener;
        ad.setFullScreenContentCallback(showCallback);
        ad.show(((SplashActivity) loader.host).self);
}

public SplashAdCallback(Object owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    public final int mode;
public final Object owner;
}
