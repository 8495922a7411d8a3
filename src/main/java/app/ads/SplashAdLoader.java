package app.ads;

import com.torlazo.photoidmaker.Activities.SplashActivity;
import com.torlazo.photoidmaker.R;
import com.google.android.gms.internal.ads.Om;
import com.google.android.gms.internal.ads.j6_2;

import adcallback.AdLoadCallback;
import adcore.AdLoadError;
import adcore.AdRequest;
import adcore.AdShowCallback;

/**
 * In mode 0 host is a SplashActivity and listener the show callback; in other modes host is an Om
 * and request and listener hold strings.
 */
public final class SplashAdLoader extends AdLoadCallback {

@Override
public final void onLoadFailed(AdLoadError error) {
    if (mode != 0) {
        String reason = Om.e4(error);
        ((Om) this.host).f4(reason, (String) this.listener);
        return;
    }
    SplashActivity activity = (SplashActivity) this.host;
        final SplashActivity ctx = activity.self;
        // On the first failure the same request is retried on a second placement, with
        // SplashAdCallback mode 1 handling that result.
        final String adPlacement = activity.getString(R.string.app_opensplhig_ad);
        final SplashAdCallback adLoadCallback = new SplashAdCallback(this, 1);
        final AdRequest client = (AdRequest) this.request;
            j6_2.a(ctx, adPlacement, client, adLoadCallback);
}

@Override
public final void onLoaded(Object o) {
    if (mode != 0) {
        final j6_2 ad = (j6_2) o;
        ((Om) this.host).b4(ad, (String) this.request, (String) this.listener);
        return;
    }
    final j6_2 ad = (j6_2) o;
        // The show callback is attached before showing so dismiss and failure events reach it.
        ad.b.a = (AdShowCallback) this.listener;
        ad.b(((SplashActivity) this.host).self);
}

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
