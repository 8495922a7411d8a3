// Stand-in for Firebase datatransport internals (not served by the registry): TransportContext, the backend an event goes to.
package app.transport;

public class EventTarget {
    public final String backendName;

    public EventTarget(String backendName) {
        this.backendName = backendName;
    }
}
