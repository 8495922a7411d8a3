package app.work.constraints;

/** Receives a controller's met / not-met reports; WorkConstraintsTracker is the one implementation. */
public interface ConstraintListener {
}
