/*
 * Receives the results of a consent-info update and of a consent-form load. A successful update
 * runs the load-and-show-if-required step with a mode 0 dismissal listener. A loaded form is shown
 * with a mode 1 listener only while the consent status is REQUIRED; otherwise nothing happens.
 */
package app.ads;

import android.app.Activity;

import com.torlazo.photoidmaker.Activities.SplashActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener {

@Override
public void onConsentFormLoadSuccess(ConsentForm form) {
        if (consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            form.show(activity, new ConsentDismissListener(splashActivity, consentInfo, activity, 1));
        }
}

@Override
public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissListener(splashActivity, consentInfo, activity, 0));
}

public ConsentInfoListener(SplashActivity splashActivity, ConsentInformation consentInfo, Activity activity) {
        this.splashActivity = splashActivity;
        this.consentInfo = consentInfo;
        this.activity = activity;
    }

    /**
     * Takes the same three values as the other constructor, in a different order, and builds an
     * identical listener.
     */
    public ConsentInfoListener(SplashActivity splashActivity, Activity activity, final ConsentInformation consentInformation) {
        this.splashActivity = splashActivity;
        this.activity = activity;
        this.consentInfo = consentInformation;
    }

    public final ConsentInformation consentInfo;
public final Activity activity;
public final SplashActivity splashActivity;
}
