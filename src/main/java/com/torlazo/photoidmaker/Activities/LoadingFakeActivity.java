/*
 * Shows a waiting screen that cannot be left with Back, and sends the user straight on to
 * HomeActivity when a stored first-launch flag is false. onCreate checks seven views in the
 * inflated layout and keeps six of them, counting the root, in the binding. It throws a
 * NullPointerException naming a missing view, then styles the status bar and reads the step extra.
 * The Handler made at the end of onCreate is shared with the lifecycle methods. onResume posts
 * timeoutRunnable 10 seconds out, and onPause and onStop cancel it, so each resume restarts the
 * delay.
 */
package com.torlazo.photoidmaker.Activities;

import tasks.TimeoutRunnable;

import layouts.LoadingFakeBinding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.listeners.ActionClickListener;
import app.util.FirstLaunchPrefs;
import app.util.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torlazo.photoidmaker.Ads.AppController;
import com.torlazo.photoidmaker.MainActivity;
import com.google.android.ads.nativetemplates.TemplateView;

public class LoadingFakeActivity extends MainActivity {

    public LoadingFakeBinding binding;
    /**
     * Both alias this: activityRef is the Intent's context and contextRef is passed to
     * FirstLaunchPrefs.
     */
    public final LoadingFakeActivity activityRef = this;
    public final LoadingFakeActivity contextRef = this;


    public static final int INITIAL_STEP = 0;
    /**
     * Defaults to 1; onCreate replaces it with the launching Intent's step extra when one is
     * present.
     */
    public int currentStep = 1;

    public Handler timeoutHandler;
    /**
     * Built with this activity and 28; only timeoutHandler posts or cancels it, from the lifecycle
     * methods below.
     */
    public final TimeoutRunnable timeoutRunnable = new TimeoutRunnable(this, 28);


    /**
     * Does not call super, so Back never finishes this screen; the user only gets a message.
     */
    @Override
    public final void onBackPressed() {
        showToast("Please wait data is Initializing...");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; setContentView attaches it only after every
        // required view has been found.
        View view = getLayoutInflater().inflate(2131492898, null, false);
        // holds the id of the view that is checked next, for the error message
        int missingId = 2131296356;
        // Lookups run in order, and missingId is moved forward before each one so the exception
        // names the first absent view. The template view and the first animation view must exist
        // but are not kept in the binding.
        if ((TemplateView) ViewBindings.findChildViewById(2131296356, view) != null) {
            missingId = 2131296357;
            FrameLayout bannerFrame = (FrameLayout) ViewBindings.findChildViewById(2131296357, view);
            if (bannerFrame != null) {
                missingId = 2131296358;
                FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(2131296358, view);
                if (secondFrame != null) {
                    missingId = 2131296368;
                    if ((LottieAnimationView) ViewBindings.findChildViewById(2131296368, view) != null) {
                        missingId = 2131296369;
                        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(2131296369, view);
                        if (animationView != null) {
                            missingId = 2131296513;
                            ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(2131296513, view);
                            if (actionLayout != null) {
                                // The layout's top view must itself be a ConstraintLayout, or this
                                // cast throws ClassCastException.
                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                TextView textView = (TextView) ViewBindings.findChildViewById(2131297310, view);
                                if (textView != null) {
                                    binding = new LoadingFakeBinding(rootLayout, bannerFrame, secondFrame, animationView,
                                            actionLayout, textView);
                                    setContentView(rootLayout);

                                    // Keeps the current value 1 when the Intent carries no step
                                    // extra.
                                    currentStep = getIntent().getIntExtra("step", currentStep);

                                    // The banner frame from the binding is handed to AppController
                                    // only after setContentView has attached the layout.
                                    AppController.loadRectangleBanner(binding.bannerFrame);


                                    // Transparent status bar with dark icons, content drawn behind it.
                                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                                    new WindowInsetsControllerCompat(getWindow(), rootLayout).setAppearanceLightStatusBars(true);
                                    WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

                                    FirstLaunchPrefs prefManager = new FirstLaunchPrefs(contextRef);

                                    // The flag defaults to true, so if it was never stored this
                                    // block is skipped. Only a stored false goes on: false is
                                    // written again and committed synchronously, HomeActivity
                                    // starts and this activity finishes.
                                    if (!prefManager.preferences.getBoolean("IsFirstTimeLaunch", true)) {
                                        SharedPreferences.Editor editor = prefManager.editor;
                                        editor.putBoolean("IsFirstTimeLaunch", false);
                                        editor.commit();
                                        Intent mainIntent = new Intent(activityRef, HomeActivity.class);
                                        startActivity(mainIntent);
                                        // finish() does not end onCreate, so the Handler and click
                                        // listener below are still created.
                                        finish();
                                    }


                                    // Until this runs, timeoutHandler is null and the lifecycle methods
                                    // below skip posting and removing.
                                    timeoutHandler = new Handler();


                                    // The listener gets the constant 2, this activity and the same
                                    // prefManager used for the first-launch check.
                                    binding.actionLayout
                                            .setOnClickListener(new ActionClickListener(2, this, prefManager));
                                    return;
                                }
                                // Reached only when the text view lookup returned null; that
                                // lookup ran without moving missingId forward first, so the id is
                                // set here instead.
                                missingId = 2131297310;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onPause() {
        super.onPause();

        // timeoutHandler is null only if onCreate threw before its end; otherwise a pending post
        // is dropped when the screen pauses.
        if (timeoutHandler != null && timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
    }


    @Override
    public final void onResume() {
        super.onResume();

        if (timeoutHandler != null && timeoutRunnable != null) {
            // Each resume posts a fresh 10000 ms delay. Because onPause removed the earlier post,
            // a pause at 6 s followed by a resume makes it run 10 s after the resume, not 4 s.
            timeoutHandler.postDelayed(timeoutRunnable, 10000L);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (timeoutHandler != null && timeoutRunnable != null) {
            // A second removal after onPause; removeCallbacks does nothing when no post is
            // pending.
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
    }

}
