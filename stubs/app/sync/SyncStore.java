// Stand-in for Firebase datatransport internals (not served by the registry): the event store's critical section (a lock instead of a database transaction).
package app.sync;

import app.dispatch.DispatchTask;

import sync.SyncGuard;

public class SyncStore implements SyncGuard {
    @Override
    public synchronized Object runGuarded(DispatchTask task) {
        return task.run();
    }
}
