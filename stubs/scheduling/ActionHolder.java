// Stand-in for an SDK internal holder of a pending action.
package scheduling;

public class ActionHolder {
    public PendingAction action;
}
