package com.torlazo.photoidmaker.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.ads.ConsentInfoListener;
import app.providers.DispatchRunnable;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.torlazo.photoidmaker.MainActivity;
import com.torlazo.photoidmaker.R;

/**
 * Launcher: runs the consent flow, which loads and shows the splash app-open ad, then moves on to
 * LoadingFakeActivity whether or not an ad came. A timeout moves on if neither path does.
 */
public class SplashActivity extends MainActivity implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity self = this;
    public ConsentInformation consentInformation;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The timeout task; it is posted in onCreate and removed in navigateNext.
     */
    public final DispatchRunnable timeoutTask = new DispatchRunnable(this, 12);
    /**
     * Set by the first navigateNext, so that LoadingFakeActivity starts only once even when
     * several paths report.
     */
    public boolean movedOn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The 15000 ms (15 s) timeout starts before the consent request, so it also covers a
        // request that never answers.
        handler.postDelayed(timeoutTask, 15000L);
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(),
                new ConsentInfoListener(this, consentInformation, this), this);
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // With no consent info no ad is tried, and the splash moves on at once.
        navigateNext();
    }

    /** Called by the last failed ad load, the ad's dismiss/show failure and the timeout; runs once. */
    public final void navigateNext() {
        if (movedOn) {
            return;
        }
        movedOn = true;
        // Drops the pending timeout so the handler no longer holds this activity once it has
        // finished.
        handler.removeCallbacks(timeoutTask);
        startActivity(new Intent(this, LoadingFakeActivity.class));
        // Finishing keeps Back from returning to the splash.
        finish();
    }
}
