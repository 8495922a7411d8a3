package app.work.constraints;

import android.os.Build;

import work.constraints.NetworkState;
import work.logging.Logger2;
import work.model.WorkSpec;
import work.trackers.ConstraintTrackers;

/** Tracks work whose requiredNetworkType is 4 (not roaming). */
public final class NetworkStateController extends ConstraintController {
    public static final String TAG = Logger2.createTag("NetworkNotRoamingCtrlr");

    public NetworkStateController(ConstraintTrackers tracker) {
        super(tracker);
    }

    @Override
    public boolean meetsConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 4;
    }

    @Override
    public boolean isExcluded(Object value) {
        NetworkState state = (NetworkState) value;
        if (Build.VERSION.SDK_INT < 24) {
            Logger2.get().debug(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            return !state.isConnected;
        }
        return !state.isConnected || !state.isNotRoaming;
    }
}
