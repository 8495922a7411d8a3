// Stand-in for an SDK internal runnable performing a pending action.
package actions;

import scheduling.PendingAction;

public class ActionRunnable implements Runnable {
    public final PendingAction action;

    public ActionRunnable(PendingAction action, int kind) {
        this.action = action;
    }

    @Override
    public void run() {
        action.perform();
    }
}
