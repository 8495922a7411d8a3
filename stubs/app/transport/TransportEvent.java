// Stand-in for Firebase datatransport internals (not served by the registry): EventInternal, one event to send.
package app.transport;

public class TransportEvent {
    public final String name;

    public TransportEvent(String name) {
        this.name = name;
    }
}
