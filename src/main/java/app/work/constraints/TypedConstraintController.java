/*
 * Handles one of five work constraints, picked by constraintType: 0 charging, 1 battery not low, 2
 * network type 2, 3 network type 3 or (from API 30) 6, and any other value storage not low. The
 * same type decides how a state is judged. The charging, battery and storage cases read it as a
 * Boolean flag, and the two network cases read it as a NetworkState.
 */
package app.work.constraints;

import android.os.Build;

import work.constraints.NetworkState;
import work.model.WorkSpec;
import work.trackers.ConstraintTracker;

public final class TypedConstraintController extends ConstraintController {
    // Selects which constraint of a work spec this controller checks.
    public final int constraintType;

    public TypedConstraintController(ConstraintTracker tracker, int constraint) {
        super(tracker);
        this.constraintType = constraint;
    }

    @Override
    public boolean meetsConstraint(WorkSpec workSpec) {
        switch (constraintType) {
            case 0:
                return workSpec.constraints.requiresCharging;
            case 1:
                return workSpec.constraints.requiresBatteryNotLow;
            case 2:
                return workSpec.constraints.requiredNetworkType == 2;
            case 3: {
                int networkType = workSpec.constraints.requiredNetworkType;
                // && binds tighter than ||, so type 3 always matches and type 6 matches only on
                // API 30 and up.
                return networkType == 3 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && networkType == 6;
            }
            default:
                return workSpec.constraints.requiresStorageNotLow;
        }
    }

    @Override
    public boolean isExcluded(Object value) {
        switch (constraintType) {
            case 0:
                return !(Boolean) value;
            case 1:
                return !(Boolean) value;
            case 2: {
                NetworkState state = (NetworkState) value;
                int sdk = Build.VERSION.SDK_INT;
                boolean excluded = true;
                // From API 26 the network must be both connected and validated; below that, being
                // connected is enough.
                if (sdk >= 26) {
                    if (state.isConnected && state.isValidated) {
                        excluded = false;
                    }
                } else {
                    excluded = !state.isConnected;
                }
                return excluded;
            }
            case 3: {
                NetworkState state = (NetworkState) value;
                return !state.isConnected || state.isMetered;
            }
            default:
                return !(Boolean) value;
        }
    }

}
