// Stand-in for Firebase datatransport internals (not served by the registry): DefaultScheduler.
package app.scheduling;

import java.util.logging.Logger;

import app.providers.WorkScheduler;
import backends.BackendRegistry;
import storage.EventStore;
import sync.SyncGuard;

/**
 * Holds collaborators only, without DefaultScheduler's executor or schedule method.
 */
public class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("DefaultScheduler");
    public final BackendRegistry backends;
    public final SyncGuard syncGuard;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;

    public EventScheduler(BackendRegistry backends, SyncGuard syncGuard, EventStore eventStore, WorkScheduler workScheduler) {
        this.backends = backends;
        this.syncGuard = syncGuard;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}
