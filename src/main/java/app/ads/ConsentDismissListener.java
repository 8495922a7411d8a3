/*
 * Handles dismissal of the consent form in two roles chosen by mode. Mode 0 follows the
 * load-and-show-if-required step: it logs any form error, loads the form again through
 * ConsentInfoListener when one is available, and starts the splash app-open ad chain once consent
 * allows ad requests. Any other mode follows a form shown from a load result: it logs the consent
 * status and loads the form again, so the form keeps coming back while ConsentInfoListener finds
 * consent still required.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.torlazo.photoidmaker.Activities.SplashActivity;
import com.torlazo.photoidmaker.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import consent.ConsentFailureListener;
import app.listeners.AdDisplayCallback;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

@Override
public final void onConsentFormDismissed(FormError formError) {
    Activity activity = this.activity;
    ConsentInformation consentInformation = this.consentInfo;
    SplashActivity splashActivity = this.splashActivity;
    if (mode == 0) {
                if (formError != null) {
                        Log.d("TAGSplashConsentDi_", formError.getErrorCode() + ": " + formError.getMessage());
                }

                // The form load is asynchronous, so the ad request below starts without waiting
                // for it. ConsentInfoListener shows the reloaded form only if consent is still
                // required.
                if (consentInformation.isConsentFormAvailable()) {
                        UserMessagingPlatform.loadConsentForm(activity, new ConsentInfoListener(splashActivity, consentInformation, activity), new ConsentFailureListener(28));
                }
                if (consentInformation.canRequestAds()) {
                        AdDisplayCallback showCallback = new AdDisplayCallback(splashActivity, 1);
                        AdRequest.Builder builder = new AdRequest.Builder();
                        // Requests give up after 5000 ms, and the loader chain reuses this same
                        // request object for each fallback placement.
                        builder.setHttpTimeoutMillis(5000);
                        final AdRequest request = builder.build();
                        AppOpenAd.load(splashActivity, splashActivity.getString(R.string.app_openspl_ad), request, new SplashAdLoader(splashActivity, request, showCallback, 0));
                }
    } else {
                consentInformation.getConsentStatus();
                // This branch requests no ad. It only reloads the form.
                Log.d("TAGSplashConsentDi_", "phase 3 - " + consentInformation.getConsentStatus());
                UserMessagingPlatform.loadConsentForm(activity, new ConsentInfoListener(splashActivity, consentInformation, activity), new ConsentFailureListener(28));
    }
}

public ConsentDismissListener(SplashActivity splashActivity, ConsentInformation consentInfo, Activity activity, int mode) {
        this.mode = mode;
        this.splashActivity = splashActivity;
        this.consentInfo = consentInfo;
        this.activity = activity;
    }

    public final int mode;
public final SplashActivity splashActivity;
public final ConsentInformation consentInfo;
public final Activity activity;
}
