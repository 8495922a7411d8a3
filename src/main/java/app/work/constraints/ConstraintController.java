/*
 * Tracks which work specs depend on one constraint and reports that constraint's changes to a
 * WorkConstraintsTracker. replace rebuilds the list of matching spec IDs, registers with or leaves
 * the shared ConstraintTracker, and pushes the current state. onConstraintChanged stores each new
 * state from the tracker and pushes it again. Subclasses decide which specs match and which states
 * count as not met. notifyCallback turns a state into onAllConstraintsNotMet for every matching
 * ID, or onAllConstraintsMet for the IDs whose constraints are all met.
 */
package app.work.constraints;

import java.util.ArrayList;

import work.constraints.ConstraintsCallback;
import work.constraints.WorkConstraintsTracker;
import work.logging.Logger;
import work.model.WorkSpec;
import work.trackers.ConstraintTracker;

public abstract class ConstraintController {
    public final ConstraintTracker tracker;
    /**
     * Rebuilt on every replace; while it is empty, notifyCallback does nothing.
     */
    public final ArrayList<String> matchingWorkSpecIds = new ArrayList<>();
    /**
     * notifyCallback casts this to WorkConstraintsTracker, so any non-null value set here must be
     * one.
     */
    public ConstraintListener callback;
    public Object currentState;
    
    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }


    public abstract boolean meetsConstraint(WorkSpec workSpec);
    public abstract boolean isExcluded(Object value);

    /** Called by the tracker on each state change. */
    public final void onConstraintChanged(Object state) {
        this.currentState = state;
        notifyCallback(callback, state);
    }

    public final void replace(Iterable<WorkSpec> taskSpecs) {
        matchingWorkSpecIds.clear();
        for (WorkSpec spec : taskSpecs){
            if (meetsConstraint(spec)){
                matchingWorkSpecIds.add(spec.id);
            }
        }

        if (matchingWorkSpecIds.isEmpty()){
            // With no matching specs, this controller stops listening to the tracker.
            tracker.removeListener(this);
        }else {
            synchronized (tracker.lock) {
                // When add reports no change because the controller was already registered,
                // nothing inside runs and only the push after this block sends the state.
                if (tracker.listeners.add(this)) {
                    // The first listener reads the initial state and starts tracking.
                    if (tracker.listeners.size() == 1) {
                        tracker.currentState = tracker.readInitialState();
                        Logger.get().debug(ConstraintTracker.TAG, String.format("%s: initial state = %s", tracker.getClass().getSimpleName(), tracker.currentState));
                        tracker.startTracking();
                    }
                    this.currentState = tracker.currentState;
                    notifyCallback(callback, this.currentState);
                }
            }
        }
        // This push runs on every path, so a newly registered controller reports the same state
        // twice.
        notifyCallback(callback, this.currentState);
    }

    public final void notifyCallback(ConstraintListener callback, Object state) {
        if (matchingWorkSpecIds.isEmpty() || callback == null){
            return;
        }

        // A null state is handled the same as an excluded one: every matching ID is reported as
        // not met.
        if (state == null || isExcluded(state)){
            WorkConstraintsTracker workTracker = (WorkConstraintsTracker) callback;
            synchronized (workTracker.lock) {
                ConstraintsCallback constraintsCallback = workTracker.callback;
                if (constraintsCallback != null) {
                    constraintsCallback.onAllConstraintsNotMet(matchingWorkSpecIds);
                }
            }
        }else {
            WorkConstraintsTracker workTracker = (WorkConstraintsTracker) callback;
            synchronized (workTracker.lock) {
                // Only IDs for which the tracker reports every constraint met are passed on. With
                // IDs a and b, where b still waits on another constraint, onAllConstraintsMet gets
                // [a].
                ArrayList<String> metIds = new ArrayList<>();
                for (String id : matchingWorkSpecIds) {
                    if (workTracker.areAllConstraintsMet(id)) {
                        Logger.get().debug(WorkConstraintsTracker.TAG, "Constraints met for " + id);
                        metIds.add(id);
                    }
                }
                ConstraintsCallback constraintsCallback = workTracker.callback;
                if (constraintsCallback != null) {
                    constraintsCallback.onAllConstraintsMet(metIds);
                }
            }
        }
    }
}
