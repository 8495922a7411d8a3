// Stand-in for Firebase datatransport internals (not served by the registry): SynchronizationGuard (the scheduler-side name).
package app.sync;

public interface SyncGuard extends sync.SyncGuard {
}
