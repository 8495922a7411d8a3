/*
 * Reports true unless storage is low. It starts from the sticky storage intent, then follows the
 * storage OK and low broadcasts.
 */
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import executor.TaskExecutor;

/** Boolean state: device storage is not low. */
public final class StorageTracker extends ReceiverTracker {
    public StorageTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Object readInitialState() {
        // registerReceiver with a null receiver returns the latest matching sticky intent. Having
        // none counts as not low, and only the low action gives false.
        Intent sticky = appContext.registerReceiver(null, getIntentFilter());
        return sticky == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(sticky.getAction());
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_OK);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        return filter;
    }

    @Override
    public void onBroadcast(Intent intent) {
        setState(Intent.ACTION_DEVICE_STORAGE_OK.equals(intent.getAction()));
    }
}
