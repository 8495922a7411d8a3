package com.torlazo.photoidmaker.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.AdCache;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The app's ad glue: the ads-removed flag, the banner unit ids and the banner loaders the screens
 * call. Banners are not loaded once ads are removed. As the application object it creates the
 * one app-open ad cache, which watches the app's screens for returns to the foreground.
 */
public final class AppController extends Application {
    // Set only by a completed purchase; never true by default.
    public static boolean adsRemoved = false;
    // True while an interstitial is on screen.
    public static boolean interstitialShowing = false;
    public static String appName;

    /**
     * Banner unit ids; bannerUnitId and bannerAdId carry the same value, and so do the two ids
     * below.
     */
    public static final String bannerUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static final String bannerAdId = "ca-app-pub-3940256099942544/6300978111";
    public static final String removeBgBannerUnitId = "ca-app-pub-3940256099942544/2014213617";
    public static final String editorBannerUnitId = "ca-app-pub-3940256099942544/2014213617";

    @Override
    public void onCreate() {
        super.onCreate();
        // One AdCache for the whole process; as a lifecycle callback it sees every activity start
        // and stop.
        registerActivityLifecycleCallbacks(new AdCache(this));
    }

    // Kind 1 is a collapsible banner folding to the bottom.
    public static AdRequest buildCollapsibleRequest(int kind) {
        Bundle extras = new Bundle();
        // Any kind other than 1 folds to the top.
        extras.putString("collapsible", kind == 1 ? "bottom" : "top");
        // The extras are keyed to AdMobAdapter, so only the AdMob network reads "collapsible".
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }

    // Kind 1 is the standard banner; any other kind the medium rectangle.
    public static AdSize getAdSize(int kind) {
        return kind == 1 ? AdSize.BANNER : AdSize.MEDIUM_RECTANGLE;
    }

    public static void loadAdaptiveBanner(Activity activity, FrameLayout container, AdRequest request, String adUnitId) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Width in dp, truncated. For example, 1080 px at density 3.0 gives 360 dp.
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        showBanner(container, AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp), request, adUnitId);
    }

    public static void loadBanner(Activity activity, FrameLayout container, AdSize adSize, String adUnitId) {
        // The activity is not used, and the request carries no collapsible extras.
        showBanner(container, adSize, new AdRequest.Builder().build(), adUnitId);
    }

    public static void loadRectangleBanner(FrameLayout container) {
        // Kind 2 gives the medium rectangle (300x250) on the bannerAdId unit.
        showBanner(container, getAdSize(2), new AdRequest.Builder().build(), bannerAdId);
    }

    static void showBanner(FrameLayout container, AdSize adSize, AdRequest request, String adUnitId) {
        // Checked on every load; once ads are removed, the container is hidden rather than left
        // empty.
        if (adsRemoved) {
            container.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(container.getContext());
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(adSize);
        // Clearing first makes a reload replace the earlier AdView instead of stacking a second
        // one.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(request);
    }
}
