/*
 * Drives HomeActivity under Robolectric. It checks that the tiles open their screens and bump a
 * shared click counter, and that closing the startup premium dialog leads to a notification
 * permission request. It also checks how often an app-open ad is requested as the activity leaves
 * and comes back, and how the toolbar, drawer and back key work together. Most tests go through
 * start(), which finishes setup and drains the main looper before any assertion. The ad test reads
 * and restores the static AppController.adsRemoved flag.
 */
package com.torlazo.photoidmaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageButton;

import androidx.drawerlayout.widget.DrawerLayout;

import com.torlazo.photoidmaker.Ads.AppController;
import com.torlazo.photoidmaker.MainActivity;
import com.torlazo.photoidmaker.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * setup() takes the activity through create, start and resume and attaches its window.
     * Draining the main looper afterwards runs the work that startup posted.
     */
    private HomeActivity start() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the update check ends without an update
        return home;
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue, so each call
     * sees only the intent started by its own click.
     */
    private void assertTileStarts(HomeActivity home, int tileId, Class<?> screen) {
        home.findViewById(tileId).performClick();
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tilesStartTheirScreensAndCountClicks() {
        HomeActivity home = start();
        // The counter is static, so the test records it first and expects exactly four more: three
        // tiles plus the relImg click.
        int before = MainActivity.selectedIndex;
        assertTileStarts(home, R.id.relSelectSize, SizeSelectionActivity.class);
        assertTileStarts(home, R.id.relMyCreations, MyCreationsActivity.class);
        assertTileStarts(home, R.id.relPhotoGuide, PhotoGuideActivity.class);
        // The premium dialog is already open after startup. Dismissing it first means that its
        // isShowing() state after the relImg click can only come from that click.
        home.premiumDialog.dismiss();
        home.findViewById(R.id.relImg).performClick();
        assertTrue(home.premiumDialog.isShowing());
        assertEquals(before + 4, MainActivity.selectedIndex);
    }

    @Test
    public void closingPremiumDialogAsksForNotifications() {
        HomeActivity home = start();
        assertTrue(home.premiumDialog.isShowing());
        home.premiumDialog.dismiss();
        // idleFor moves the looper clock forward by 2000 ms, so work that dismissal posted with a
        // delay up to that long runs. A plain idle() would run only the tasks that are due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(112, request.requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);

        // -1 is PackageManager.PERMISSION_DENIED. A denial for request 112 must bring up another
        // dialog, read through ShadowDialog's latest dialog.
        home.onRequestPermissionsResult(112, request.requestedPermissions, new int[] {-1});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Returns a running total of log entries under the tag, not a per-call count, so each
     * assertion in the ad test compares against the cumulative number.
     */
    private static int appOpenAdRequests() {
        shadowOf(Looper.getMainLooper()).idle(); // each request fails with the ad stand-in and is logged
        return ShadowLog.getLogsForTag("771_fetchAdNormalFloor").size();
    }

    @Test
    public void appOpenAdIsAskedForAtStartAndOnReturnsButNotRightAfterAnOwnTrip() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(1, appOpenAdRequests());
        // A full pause, stop, restart and resume cycle counts as a new return and raises the total
        // from 1 to 2.
        home.pause().stop().restart().resume(); // back from the background
        assertEquals(2, appOpenAdRequests());
        home.pause().stop().restart();
        // The update request code's result is delivered while the activity is stopped, which marks
        // the coming resume as a return from its own flow. That resume adds no request, so the
        // total stays 2, while the next plain return brings it to 3.
        home.get().onActivityResult(HomeActivity.updateRequestCode, -1, null); // back from the update flow
        home.resume();
        assertEquals(2, appOpenAdRequests());
        home.pause().stop().restart().resume();
        assertEquals(3, appOpenAdRequests());
        // With adsRemoved set, a return requests nothing and the total stays 3. The static flag is
        // cleared afterwards so it cannot carry into other tests.
        AppController.adsRemoved = true;
        home.pause().stop().restart().resume();
        assertEquals(3, appOpenAdRequests());
        AppController.adsRemoved = false;
    }

    /**
     * Fifteen steps of 50 ms move the clock 750 ms in all. computeScroll is called by hand at each
     * step to advance the drawer's slide.
     */
    private static void settle(DrawerLayout drawer) {
        for (int frame = 0; frame < 15; frame++) { // let the drawer's slide run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void toolbarOpensDrawerAndBackClosesItElseShowsExitDialog() {
        HomeActivity home = start();
        DrawerLayout drawer = home.binding.drawerLayout;
        // The navigation toggle is found by type: every ImageButton child of the toolbar is
        // clicked.
        for (int i = 0; i < home.binding.toolbar.getChildCount(); i++) {
            if (home.binding.toolbar.getChildAt(i) instanceof ImageButton) {
                home.binding.toolbar.getChildAt(i).performClick();
            }
        }
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // NATIVE graphics mode makes draw() produce real pixels. The pixel 5 px from the right
        // edge at mid-height lies outside the open drawer panel and must not be opaque black.
        Bitmap screen = Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888);
        drawer.draw(new Canvas(screen)); // right of the drawer the tiles show under the scrim, not black
        assertNotEquals(0xFF000000, screen.getPixel(drawer.getWidth() - 5, drawer.getHeight() / 2));
        // The first back press only closes the open drawer. The second, with the drawer closed,
        // shows the exit dialog and leaves the activity running.
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(home.exitDialog.isShowing());

        home.onBackPressed();
        assertTrue(home.exitDialog.isShowing());
        assertFalse(home.isFinishing());
    }
}
