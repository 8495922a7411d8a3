// Stand-in for OkHttp internals under the names the merged code uses (no OkHttp client is in the app): a call with a timeout.
package calls;

public class CallHandle {
    public final callstate.CallState state = new callstate.CallState();

    public void cancel() {
        state.cancelled = true;
    }
}
