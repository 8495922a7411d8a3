package work.constraints;

import work.logging.Logger;

import app.work.constraints.ConstraintController;
import app.work.constraints.ConstraintListener;
import app.work.constraints.NetworkMeteredController;
import app.work.constraints.NetworkNotRoamingController;
import app.work.constraints.TypedConstraintController;

import trackers.Trackers;

import executor.TaskExecutor;

import android.content.Context;

/**
 * Holds one controller per constraint and reports itself as their listener, so changes reach the
 * callback. All access to the controllers' state goes through lock.
 */
public final class WorkConstraintsTracker implements ConstraintListener {
    public static final String TAG = Logger.createTag("WorkConstraintsTracker");

    public final ConstraintsCallback callback;
    public final ConstraintController[] controllers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintsCallback callback) {
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        // The array order sets the order areAllConstraintsMet checks the controllers in, and so which one
        // is named in the debug log when several apply.
        this.controllers = new ConstraintController[]{
                new TypedConstraintController(Trackers.getInstance(appContext, taskExecutor).chargingTracker, 0),
                new TypedConstraintController(Trackers.getInstance(appContext, taskExecutor).batteryLevelTracker, 1),
                new TypedConstraintController(Trackers.getInstance(appContext, taskExecutor).storageTracker, 4),
                new TypedConstraintController(Trackers.getInstance(appContext, taskExecutor).networkTracker, 2),
                new TypedConstraintController(Trackers.getInstance(appContext, taskExecutor).networkTracker, 3),
                new NetworkNotRoamingController(Trackers.getInstance(appContext, taskExecutor).networkTracker),
                new NetworkMeteredController(Trackers.getInstance(appContext, taskExecutor).networkTracker)
        };
        // A monitor object of its own, so outside code that locks on this tracker cannot block these
        // methods.
        this.lock = new Object();
    }

    // Returns false as soon as one controller constrains the given work, true otherwise.
    public final boolean areAllConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                Object state = controller.currentState;
                // A null currentState means the controller has no reading yet, and it is then
                // treated as not constraining anything.
                if (state != null && controller.isExcluded(state) && controller.matchingWorkSpecIds.contains(workSpecId)) {
                    Logger.get().debug(TAG, "Work " + workSpecId + " constrained by " + controller.getClass().getSimpleName());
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
            for (ConstraintController controller : controllers) {
                if (controller.callback != null) {
                    controller.callback = null;
                    // Passing null tells the controller to stop reporting to any listener, using
                    // its last known value.
                    controller.notifyCallback(null, controller.currentState);
                }
            }
            for (ConstraintController controller : controllers) {
                controller.replace(workSpecs);
            }
            // Reattach only after all controllers hold the new work set, so the first events
            // describe the new work.
            for (ConstraintController controller : controllers) {
                // The check keeps a controller that is already attached from being notified twice.
                if (controller.callback != this) {
                    controller.callback = this;
                    controller.notifyCallback(this, controller.currentState);
                }
            }
        }
    }

    public final void reset() {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                // Controllers with no work are skipped, so removeListener runs only for those that
                // were tracking something.
                if (!controller.matchingWorkSpecIds.isEmpty()) {
                    controller.matchingWorkSpecIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
}
