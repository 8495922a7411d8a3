// Stand-in for an SDK internal action and the scheduler it runs on.
package scheduling;

public class PendingAction {
    public Scheduler scheduler;

    public void perform() {
    }
}
