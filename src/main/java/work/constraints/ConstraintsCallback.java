package work.constraints;

import java.util.List;

/** Told which work spec ids have all their constraints met, or not met. */
public interface ConstraintsCallback {
    /**
     * workSpecIds whose constraints are all met.
     */
    void onAllConstraintsMet(List<String> workSpecIds);

    /**
     * workSpecIds for which not all constraints are met.
     */
    void onAllConstraintsNotMet(List<String> workSpecIds);
}
