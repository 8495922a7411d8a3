// Stand-in for Firebase datatransport internals (not served by the registry): TransportScheduleCallback.
package app.transport;

public interface ScheduleCallback {
    void onComplete(Exception error);
}
