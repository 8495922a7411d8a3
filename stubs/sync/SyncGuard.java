// Stand-in for Firebase datatransport internals (not served by the registry): SynchronizationGuard.
package sync;

import app.dispatch.DispatchTask;

public interface SyncGuard {
    Object runGuarded(DispatchTask task);
}
