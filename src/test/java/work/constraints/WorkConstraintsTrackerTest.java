/*
 * Checks that WorkConstraintsTracker reports work specs as met or not met while network and
 * battery states change. The test seeds a validated network and a low, discharging battery, then
 * hands the tracker four specs. The ids passed to its callbacks are recorded in the shared set
 * met. Each later broadcast is followed by idling the main looper, so the tracker's receivers run
 * before the set is checked.
 */
package work.constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import work.model.WorkSpec;

@RunWith(RobolectricTestRunner.class)
public class WorkConstraintsTrackerTest {
    /**
     * Holds the ids currently reported met: added by onAllConstraintsMet, removed by
     * onAllConstraintsNotMet.
     */
    private final Set<String> met = new HashSet<>();

    @Test
    public void specsAreReportedAsTrackerStatesChange() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        network(cm, true);
        // Level 5 of scale 100 while discharging, which the tracker treats as battery low, so the
        // battery spec starts unmet.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 5)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));

        // free has no constraints; both needs network type 2 and a battery that is not low.
        WorkSpec online = new WorkSpec("online"), battery = new WorkSpec("battery"), both = new WorkSpec("both"), free = new WorkSpec("free");
        online.constraints.requiredNetworkType = 2;
        battery.constraints.requiresBatteryNotLow = true;
        both.constraints.requiredNetworkType = 2;
        both.constraints.requiresBatteryNotLow = true;
        // The supplied executor runs each task inline, so callbacks arrive before replaceWork
        // returns.
        WorkConstraintsTracker tracker = new WorkConstraintsTracker(app, () -> Runnable::run, new ConstraintsCallback() {
            @Override
            public void onAllConstraintsMet(List<String> ids) {
                met.addAll(ids);
            }

            @Override
            public void onAllConstraintsNotMet(List<String> ids) {
                met.removeAll(ids);
            }
        });
        tracker.replaceWork(Arrays.asList(online, battery, both, free));
        assertEquals(set("online"), met);
        assertFalse(tracker.areAllConstraintsMet("both"));
        // free counts as met yet was never passed to the callback, so only constrained specs are
        // reported.
        assertTrue(tracker.areAllConstraintsMet("free"));

        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_OKAY));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(set("online", "battery", "both"), met);

        // The network loses VALIDATED, and the connectivity broadcast makes the tracker re-read
        // it, dropping online and both.
        network(cm, false);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(set("battery"), met);
        assertFalse(tracker.areAllConstraintsMet("online"));

        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(set(), met);
        tracker.reset();
    }

    /**
     * Builds fresh capabilities, with or without VALIDATED, and installs them for the current
     * active network.
     */
    private static void network(ConnectivityManager cm, boolean validated) {
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (validated) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private static Set<String> set(String... ids) {
        return new HashSet<>(Arrays.asList(ids));
    }
}
