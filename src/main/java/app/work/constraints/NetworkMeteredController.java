/*
 * Matches work specs whose required network type is 5. A network state counts as not met unless it
 * is connected and, from API 26, also metered. Below API 26 only the connection is checked, and a
 * debug line is logged on each check.
 */
package app.work.constraints;

import android.os.Build;

import work.constraints.NetworkState;
import work.logging.Logger;
import work.model.WorkSpec;
import work.trackers.ConstraintTracker;

public final class NetworkMeteredController extends ConstraintController {

    public static final String TAG = Logger.createTag("NetworkMeteredCtrlr");

    public NetworkMeteredController(ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean meetsConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 5;
    }

    @Override
    public boolean isExcluded(Object value) {
        NetworkState state = (NetworkState) value;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return !state.isConnected || !state.isMetered;
        } else {
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
            return !state.isConnected;
        }
    }
}
