// Stand-in for OkHttp internals under the names the merged code uses (no OkHttp client is in the app): the timeout scheduler; runs a scheduled action at once.
package scheduling;

public class TimeoutScheduler extends Scheduler {
    public calls.CallHandle pendingCall;
    public Object timeoutTask;

    public void schedule(Runnable action) {
        action.run();
    }
}
