/*
 * Reports true while the battery is not low. The first value comes from the sticky battery-changed
 * intent, and later values come from the battery okay and low broadcasts that the base class
 * registers for.
 */
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import executor.TaskExecutor;

/** Boolean state: the battery is not low. */
public final class BatteryLevelTracker extends ReceiverTracker {
    public BatteryLevelTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Object readInitialState() {
        // A null receiver makes registerReceiver return the last sticky battery intent without
        // subscribing. No intent is read as low.
        Intent battery = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) return false;
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // Level is a fraction of scale: a level of 12 on a scale of 100 gives 0.12, which, with a
        // known status, reports low.
        float level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / (float) battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Low means at most 15 % and not charging.
        return status == BatteryManager.BATTERY_STATUS_UNKNOWN || level > 0.15f;
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        return filter;
    }

    @Override
    public void onBroadcast(Intent intent) {
        setState(Intent.ACTION_BATTERY_OKAY.equals(intent.getAction()));
    }
}
