// Stand-in for Firebase datatransport internals (not served by the registry): EventStore, kept in memory.
package storage;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.transport.EventTarget;
import app.transport.TransportEvent;

public class EventStore {
    public final List<TransportEvent> events = new ArrayList<>();
    public final Set<EventTarget> contexts = new LinkedHashSet<>();

    public void persist(EventTarget target, TransportEvent event) {
        contexts.add(target);
        events.add(event);
    }
}
