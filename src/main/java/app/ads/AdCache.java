package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * App-open ad manager. showOnResume is the one "don't show an app-open ad now" flag, cleared
 * before and after the app's own trips to other screens (purchase, update, permissions).
 */
public final class AdCache {
    public static boolean showOnResume;
    public static boolean isShowingAd;
    public AppOpenAd appOpenAd;
    public long loadTime;
    public final Context context;

    public AdCache(Context context) {
        this.context = context;
    }

    public final void fetchAd() {
        AppOpenAd.load(context, context.getString(com.torlazo.photoidmaker.R.string.app_open_ad),
                new AdRequest.Builder().build(), new SplashAdCallback(this, 2));
    }
}
