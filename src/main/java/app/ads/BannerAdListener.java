/*
 * Collapses the creations screen's banner view when its ad fails to load, so the banner takes no
 * layout space.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import com.torlazo.photoidmaker.Activities.MyCreationsActivity;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {

@Override
public final void onAdFailedToLoad(LoadAdError adError) {
    ((AdView) ((MyCreationsActivity) activity).binding.adView).setVisibility(View.GONE);
}

@Override
public final void onAdClosed() {

}

/**
 * activity must be a MyCreationsActivity, because the failure handler casts it to reach its
 * binding's ad view.
 */
public BannerAdListener(Activity activity) {
        this.activity = activity;
    }

    public final Activity activity;
}
