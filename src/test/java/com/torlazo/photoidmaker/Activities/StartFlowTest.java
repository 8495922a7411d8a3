/*
 * Walks the start sequence from the splash screen through the loading screen to home. Both tests
 * first run the splash, whose returned intent starts the loading screen. What that screen does
 * next depends on the IsFirstTimeLaunch flag kept by FirstLaunchPrefs. On a first run it waits
 * until its start button appears and clears the flag when the button is tapped. On a later run,
 * with the flag already false, it forwards to home at once.
 */
package com.torlazo.photoidmaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import app.util.FirstLaunchPrefs;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /** Consent goes through, all three app-open placements fail, and the splash still moves on. */
    private Intent runSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the latest toast is read, so this is the message left after the ad loads fail.
        assertEquals("Failed to load Ads", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoadingFakeActivity.class.getName(), next.getComponent().getClassName());
        // The returned intent is used to build the loading screen, so it receives whatever extras
        // the splash put on it.
        return next;
    }

    @Test
    public void firstRunShowsLoadingScreenAndStartButtonLeadsHome() {
        LoadingFakeActivity loading = Robolectric.buildActivity(LoadingFakeActivity.class, runSplash()).setup().get();
        assertFalse(loading.isFinishing());
        View start = loading.binding.actionLayout;
        assertEquals(View.GONE, start.getVisibility());
        // Back is refused while the screen is still initializing: a toast appears and the activity
        // stays open.
        loading.onBackPressed();
        assertEquals("Please wait data is Initializing...", ShadowToast.getTextOfLatestToast());
        assertFalse(loading.isFinishing());
        // Advances the main looper clock by 10 s, running every delayed post due in that time,
        // which is what makes the start button visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, start.getVisibility());

        start.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loading.isFinishing());
        SharedPreferences prefs = new FirstLaunchPrefs(RuntimeEnvironment.getApplication()).preferences;
        // The default here is true, so reading false proves the tap wrote the flag.
        assertFalse(prefs.getBoolean("IsFirstTimeLaunch", true));
    }

    @Test
    public void laterRunGoesStraightToHome() {
        SharedPreferences.Editor editor = new FirstLaunchPrefs(RuntimeEnvironment.getApplication()).editor;
        // commit() writes synchronously, so the flag is stored before the loading screen is
        // created on the next line.
        editor.putBoolean("IsFirstTimeLaunch", false).commit();
        LoadingFakeActivity loading = Robolectric.buildActivity(LoadingFakeActivity.class, runSplash()).setup().get();
        assertTrue(loading.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }
}
