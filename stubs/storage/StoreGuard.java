// Stand-in for Firebase datatransport internals (not served by the registry): the event store's critical section (work-initializer side name).
package storage;

public class StoreGuard extends app.sync.SyncStore {
}
