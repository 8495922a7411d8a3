/*
 * Builds a NetworkState for the active network from ConnectivityManager, both for the first value
 * and on every connectivity broadcast. onBroadcast ignores the intent's contents and rereads
 * everything.
 */
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import executor.TaskExecutor;
import work.constraints.NetworkState;

/** NetworkState of the active network, re-read on each connectivity broadcast. */
public final class NetworkTracker extends ReceiverTracker {
    public NetworkTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Object readInitialState() {
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // Connected and not-roaming both need the NetworkInfo, so with no active network both are
        // false. Metered comes from the manager alone.
        boolean connected = info != null && info.isConnected();
        return new NetworkState(connected, caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
                cm.isActiveNetworkMetered(), info != null && !info.isRoaming());
    }

    @Override
    public IntentFilter getIntentFilter() {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    public void onBroadcast(Intent intent) {
        // setState drops equal states, so a broadcast that changes nothing wakes no listener.
        setState(readInitialState());
    }
}
