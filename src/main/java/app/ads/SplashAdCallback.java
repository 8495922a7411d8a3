package app.ads;

import android.util.Log;
import android.widget.Toast;

import com.torlazo.photoidmaker.Activities.SplashActivity;
import com.google.android.gms.internal.ads.j6_2;

import java.util.Date;

import adcallback.AdLoadCallback;
import adcore.AdLoadError;
import adcore.AdRequest;
import adcore.AdShowCallback;
import adcache.AdCache;

/**
 * mode selects the owner: 1 is a SplashAdLoader retry, 0 is the fallback after that retry, any
 * other is an AdCache.
 */
public final class SplashAdCallback extends AdLoadCallback {

@Override
public final void onLoadFailed(AdLoadError error) {
    if (mode == 1) {
        SplashAdLoader loader = (SplashAdLoader) this.owner;
        SplashActivity host = (SplashActivity) loader.host;
        final SplashActivity ctx = host.self;
        final String adPlacement = host.getString(2131886117);
        // The fallback keeps this callback as its owner so it can reach the loader through two
        // levels.
        final SplashAdCallback fallbackCallback = new SplashAdCallback(this, 0);
        j6_2.a(ctx, adPlacement, (AdRequest) loader.request, fallbackCallback);
        return;
    }
    if (mode != 0) {
        ((AdCache) this.owner).cachedAd = null;
        Log.e("771_fetchAdNormalFloor", "Failed: " + error.message);
        return;
    }
    // Once both placements fail, the splash shows a message and moves on without an ad.
    Toast.makeText((SplashActivity) ((SplashAdLoader) ((SplashAdCallback) this.owner).owner).host, "Failed to load Ads", Toast.LENGTH_SHORT).show();
        ((SplashActivity) ((SplashAdLoader) ((SplashAdCallback) this.owner).owner).host).navigateNext();
}

@Override
public final void onLoaded(Object o) {
    if (mode == 1) {
        final j6_2 ad = (j6_2) o;
        SplashAdLoader loader = (SplashAdLoader) this.owner;
        AdShowCallback showCallback = (AdShowCallback) loader.listener;
        ad.b.a = showCallback;
        ad.b(((SplashActivity) loader.host).self);
        return;
    }
    if (mode != 0) {
        final j6_2 ad = (j6_2) o;
        AdCache adCache = (AdCache) this.owner;
                adCache.cachedAd = ad;
                // Load time is stored in milliseconds so the cache can judge the ad's age.
                adCache.loadTime = new Date().getTime();
                Log.d("771_fetchAdNormalFloor", "Succeed Normal ad loaded");
        return;
    }
    final j6_2 ad = (j6_2) o;
        SplashAdLoader loader = (SplashAdLoader) ((SplashAdCallback) this.owner).owner;
        AdShowCallback showCallback = (AdShowCallback) loader.listener;
        ad.b.a = showCallback;
        ad.b(((SplashActivity) loader.host).self);
}

public SplashAdCallback(Object owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    public final int mode;
public final Object owner;
}
