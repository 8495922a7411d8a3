/*
 * Keeps the latest value of one device state and, on a change, posts the new value to each
 * registered controller on the main-thread executor. Subclasses supply the first value and start
 * or stop watching. Removing the last listener stops tracking. The listener set and the state are
 * guarded by lock.
 */
package work.trackers;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import app.work.constraints.ConstraintController;
import executor.TaskExecutor;
import work.logging.Logger;

/** Tracks one device state and hands each change to the controllers listening to it. */
public abstract class ConstraintTracker {
    public static final String TAG = Logger.createTag("ConstraintTracker");
    public final Object lock = new Object();
    public final Set<ConstraintController> listeners = new LinkedHashSet<>();
    public Object currentState;
    protected final Context appContext;
    protected final TaskExecutor taskExecutor;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        // Keeps the application context, so the tracker does not hold on to an activity that was
        // passed in.
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public abstract Object readInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public void removeListener(ConstraintController listener) {
        synchronized (lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public void setState(Object state) {
        synchronized (lock) {
            if (Objects.equals(currentState, state)) return;
            currentState = state;
            // Iterates over a copy so the set can change while the calls are posted. Each call
            // carries the state captured here, not a later one.
            for (ConstraintController listener : new ArrayList<>(listeners)) {
                taskExecutor.getMainThreadExecutor().execute(() -> listener.onConstraintChanged(state));
            }
        }
    }
}
