/*
 * Holds one instance of each device-state tracker. All four are created together on the first
 * request and shared by every later caller.
 */
package trackers;

import android.content.Context;

import executor.TaskExecutor;

/** The one set of device-state trackers the controllers share. */
public final class Trackers {
    private static Trackers instance;
    public final ChargingTracker chargingTracker;
    public final BatteryLevelTracker batteryLevelTracker;
    public final StorageTracker storageTracker;
    public final NetworkTracker networkTracker;

    private Trackers(Context context, TaskExecutor taskExecutor) {
        chargingTracker = new ChargingTracker(context, taskExecutor);
        batteryLevelTracker = new BatteryLevelTracker(context, taskExecutor);
        storageTracker = new StorageTracker(context, taskExecutor);
        networkTracker = new NetworkTracker(context, taskExecutor);
    }

    /**
     * Synchronized so that two first calls cannot build two sets. Later calls ignore their
     * arguments and get the set built from the first caller's context and executor.
     */
    public static synchronized Trackers getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new Trackers(context, taskExecutor);
        }
        return instance;
    }
}
