package work.constraints;

import work.logging.Logger2;

import app.work.constraints.ConstraintController;
import app.work.constraints.ConstraintListener;
import app.work.constraints.NetworkStateController;
import app.work.constraints.NetworkMeteredController;
import app.work.constraints.TypedConstraintController;

import trackers.BatteryLevelTracker;
import trackers.ChargingTracker;
import trackers.NetworkTracker;
import trackers.StorageTracker;
import trackers.Trackers;

import executor.TaskExecutor;

import android.content.Context;

/**
 * Holds one controller per constraint and reports itself as their listener, so changes reach the
 * callback. All access to the controllers' state goes through lock.
 */
public final class WorkConstraintsTracker implements ConstraintListener {
    public static final String TAG = Logger2.createTag("WorkConstraintsTracker");

    public final ConstraintsCallback callback;
    public final ConstraintController[] trackers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintsCallback callback) {
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        // The array order sets the order areAllConstraintsMet checks the controllers in, and so which one
        // is named in the debug log when several apply.
        this.trackers = new ConstraintController[]{
                new TypedConstraintController((ChargingTracker) Trackers.getInstance(appContext, taskExecutor).chargingTracker, 0),
                new TypedConstraintController((BatteryLevelTracker) Trackers.getInstance(appContext, taskExecutor).batteryLevelTracker, 1),
                new TypedConstraintController((StorageTracker) Trackers.getInstance(appContext, taskExecutor).storageTracker, 4),
                new TypedConstraintController((NetworkTracker) Trackers.getInstance(appContext, taskExecutor).networkTracker, 2),
                new TypedConstraintController((NetworkTracker) Trackers.getInstance(appContext, taskExecutor).networkTracker, 3),
                new NetworkStateController((NetworkTracker) Trackers.getInstance(appContext, taskExecutor).networkTracker),
                new NetworkMeteredController((NetworkTracker) Trackers.getInstance(appContext, taskExecutor).networkTracker)
        };
        // A private monitor object, so outside code that locks on this tracker cannot block these
        // methods.
        this.lock = new Object();
    }

    // Returns false as soon as one controller constrains the given work, true otherwise.
    public final boolean areAllConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController tracker : trackers) {
                Object state = tracker.currentState;
                // A null currentState means the controller has no reading yet, and it is then
                // treated as not constraining anything.
                if (state != null && tracker.isExcluded(state) && tracker.matchingWorkSpecIds.contains(workSpecId)) {
                    Logger2 n = Logger2.get();
                    String tag = TAG;
                    n.debug(tag, "Work " + workSpecId + " constrained by " + tracker.getClass().getSimpleName());
                    return false;
                }
            }
            return true;
        }
    }

    public final void replaceWork(Iterable workSpecs) {
        synchronized (lock) {
            // Detach every listener first, so that no change events fire while the work sets are
            // being swapped.
            for (ConstraintController tracker : trackers) {
                if (tracker.callback != null) {
                    tracker.callback = null;
                    // Passing null tells the controller to stop reporting to any listener, using
                    // its last known value.
                    tracker.notifyCallback(null, tracker.currentState);
                }
            }
            for (ConstraintController tracker : trackers) {
                tracker.replace(workSpecs);
            }
            // Reattach only after all controllers hold the new work set, so the first events
            // describe the new work.
            for (ConstraintController tracker : trackers) {
                // The check keeps a controller that is already attached from being notified twice.
                if (tracker.callback != this) {
                    tracker.callback = this;
                    tracker.notifyCallback(this, tracker.currentState);
                }
            }
        }
    }

    public final void reset() {
        synchronized (lock) {
            for (ConstraintController tracker : trackers) {
                // Controllers with no work are skipped, so removeListener runs only for those that
                // were tracking something.
                if (!tracker.matchingWorkSpecIds.isEmpty()) {
                    tracker.matchingWorkSpecIds.clear();
                    tracker.tracker.removeListener(tracker);
                }
            }
        }
    }
}
