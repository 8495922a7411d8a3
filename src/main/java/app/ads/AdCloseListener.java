package app.ads;

import android.app.Activity;
import android.view.View;

import com.torlazo.photoidmaker.Activities.MyCreationsActivity;
import com.google.android.gms.ads.AdView;

import adcore.AdListener;
import adcore.AdLoadError;

/**
 * Hides the banner on failure so an empty ad slot takes no space on the creations screen.
 */
public final class AdCloseListener extends AdListener {

@Override
public final void onAdFailedToLoad(AdLoadError adError) {
    ((AdView) ((MyCreationsActivity) activity).binding.adView).setVisibility(View.GONE);
}

@Override
public final void onAdClosed() {

}

public AdCloseListener(Activity activity) {
        this.activity = activity;
    }

    public final Activity activity;
}
