package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.listeners.AdDisplayCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.torlazo.photoidmaker.Ads.AppController;

import java.util.Date;

/**
 * App-open ad manager. showOnResume is the one "don't show an app-open ad now" flag, cleared
 * before and after the app's own trips to other screens (purchase, update, permissions).
 */
public final class AdCache implements Application.ActivityLifecycleCallbacks {
    /**
     * Static and true at start, so the first foreground return may show an ad.
     */
    public static boolean showOnResume = true;
    public static boolean isShowingAd;
    public AppOpenAd appOpenAd;
    /**
     * Milliseconds from Date.getTime, compared against the 4-hour limit.
     */
    public long loadTime;
    public final Context context;
    public int startedActivities;
    public boolean changingConfigurations;
    public boolean cameToForeground;

    public AdCache(Context context) {
        this.context = context;
    }

    public final void fetchAd() {
        // The ad unit comes from the app_open_ad string resource.
        AppOpenAd.load(context, context.getString(com.torlazo.photoidmaker.R.string.app_open_ad),
                new AdRequest.Builder().build(), new SplashAdCallback(this, 2));
    }

    /** On a return to the foreground: the loaded ad if it is under 4 hours old, else a new fetch. */
    public final void showAdIfAvailable(Activity activity) {
        // With ads removed or an ad already on screen, nothing is shown or fetched.
        if (AppController.adsRemoved || isShowingAd) {
            return;
        }
        if (!showOnResume) {
            // Back from one of the app's own trips: no ad now, but the next return may show one.
            showOnResume = true;
        } else if (appOpenAd != null && new Date().getTime() - loadTime < 4 * 3600000L) {
            appOpenAd.setFullScreenContentCallback(new AdDisplayCallback(this, 2));
            appOpenAd.show(activity);
        } else {
            // A missing or stale ad is replaced by a fresh load instead of being shown.
            fetchAd();
        }
    }

    /** The first screen started while none was (a rotation aside) brings the app to the foreground. */
    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment tests the count before this start, so only the first started screen
        // counts.
        if (startedActivities++ == 0 && !changingConfigurations) {
            cameToForeground = true;
        }
    }

    /** Resumed after any result of the trip has been delivered, so a trip's flag is seen. */
    @Override
    public void onActivityResumed(Activity activity) {
        if (cameToForeground) {
            // Cleared first so that later resumes without a new foreground start show nothing.
            cameToForeground = false;
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        // Recorded at each stop so the next start can tell a rotation from a real return.
        changingConfigurations = activity.isChangingConfigurations();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
