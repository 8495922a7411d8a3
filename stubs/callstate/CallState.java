// Stand-in for OkHttp internals under the names the merged code uses (no OkHttp client is in the app): the call's state flags.
package callstate;

public class CallState {
    public boolean completed;
    public boolean cancelled;
}
