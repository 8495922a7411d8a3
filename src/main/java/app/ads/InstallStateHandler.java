package app.ads;

import com.torlazo.photoidmaker.Activities.HomeActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Reacts to Play Core install-state updates for the home activity. A finished download is passed
 * to onUpdateDownloaded, a finished install unregisters the handler the activity keeps, and any
 * other status is only logged.
 */
public final class InstallStateHandler implements InstallStateUpdatedListener {
    public final HomeActivity activity;

    public InstallStateHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        HomeActivity act = activity;
        int intState = state.installStatus();
        if (intState == InstallStatus.DOWNLOADED) {
            act.onUpdateDownloaded();
            return;
        }
        if (intState == InstallStatus.INSTALLED) {
            AppUpdateManager updateManager = act.appUpdateManager;
            // With no update manager there is nothing to unregister. If a manager is present but
            // no stored handler exists, that is treated as an error.
            if (updateManager == null) return;
            InstallStateHandler stateHandler = act.installStateHandler;
            if (stateHandler == null) {
                throw new NullPointerException("Unregistered Play Core listener should not be null.");
            }
            updateManager.unregisterListener(stateHandler);
            return;
        }
        act.logMessage("InstallStateUpdatedListener: state: " + state.installStatus());
    }
}
