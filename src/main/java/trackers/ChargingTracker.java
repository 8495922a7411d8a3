/*
 * Reports true while the device is charging or full. It reads the sticky battery intent first,
 * then follows the charging and discharging broadcasts.
 */
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import executor.TaskExecutor;

/** Boolean state: the device is charging. */
public final class ChargingTracker extends ReceiverTracker {
    public ChargingTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Object readInitialState() {
        // A null receiver returns the current sticky battery intent without subscribing. No intent
        // counts as not charging.
        Intent battery = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) return false;
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter(BatteryManager.ACTION_CHARGING);
        filter.addAction(BatteryManager.ACTION_DISCHARGING);
        return filter;
    }

    @Override
    public void onBroadcast(Intent intent) {
        // Only ACTION_CHARGING yields true; discharging is the only other action the filter
        // admits, so it yields false.
        setState(BatteryManager.ACTION_CHARGING.equals(intent.getAction()));
    }
}
