/*
 * Feeds a ConstraintTracker from a broadcast receiver. startTracking registers the receiver with
 * the subclass's filter, each non-null intent goes to onBroadcast, and stopTracking unregisters
 * it.
 */
package trackers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import executor.TaskExecutor;
import work.trackers.ConstraintTracker;

/** A tracker fed by a broadcast receiver while anyone listens. */
public abstract class ReceiverTracker extends ConstraintTracker {
    /**
     * A single instance per tracker, so the object that is registered is the same one that is
     * later unregistered.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) onBroadcast(intent);
        }
    };

    public ReceiverTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    public abstract IntentFilter getIntentFilter();

    public abstract void onBroadcast(Intent intent);

    @Override
    public void startTracking() {
        appContext.registerReceiver(receiver, getIntentFilter());
    }

    @Override
    public void stopTracking() {
        appContext.unregisterReceiver(receiver);
    }
}
