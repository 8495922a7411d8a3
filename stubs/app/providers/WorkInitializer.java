// Stand-in for Firebase datatransport internals (not served by the registry): WorkInitializer.
package app.providers;

import java.util.concurrent.Executor;

import storage.EventStore;
import sync.SyncGuard;

/**
 * Only holds collaborators, without datatransport's ensureContextsScheduled method.
 */
public class WorkInitializer {
    public final Executor executor;
    public final EventStore store;
    public final WorkScheduler scheduler;
    public final SyncGuard guard;

    public WorkInitializer(Executor executor, EventStore store, WorkScheduler scheduler, SyncGuard guard) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }
}
