// Stand-in for Firebase datatransport internals (not served by the registry): Uploader (never uploads here).
package app.providers;

public class Uploader {

    public Uploader(android.content.Context context, backends.BackendRegistry backends, storage.EventStore store, WorkScheduler scheduler, java.util.concurrent.Executor executor, sync.SyncGuard guard, clock.Clock wallClock, clock.Clock uptimeClock, storage.MetricsStore metrics) {
    }
}
