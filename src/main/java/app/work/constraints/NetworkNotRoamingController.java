/*
 * Constraint controller for work that needs a network without roaming. Before API 24 a network
 * counts only if it is connected; from API 24 on it must be connected and not roaming.
 */
package app.work.constraints;

import android.os.Build;

import work.constraints.NetworkState;
import work.logging.Logger;
import work.model.WorkSpec;
import work.trackers.ConstraintTracker;

/** Tracks work whose requiredNetworkType is 4 (not roaming). */
public final class NetworkNotRoamingController extends ConstraintController {
    public static final String TAG = Logger.createTag("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean meetsConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 4;
    }

    @Override
    public boolean isExcluded(Object value) {
        NetworkState state = (NetworkState) value;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Logger.get().debug(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            return !state.isConnected;
        }
        // true means the constraint is not met: a connected but roaming network gives false ||
        // true, so true.
        return !state.isConnected || !state.isNotRoaming;
    }
}
