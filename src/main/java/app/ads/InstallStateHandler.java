package app.ads;

import com.torlazo.photoidmaker.Activities.HomeActivity;
import com.google.android.play.core.install.zza;

public final class InstallStateHandler {
    public final HomeActivity activity;

    public InstallStateHandler(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * State 11 means the download finished. State 4 unregisters this handler; every other state is
     * only logged.
     */
    public void handleInstallState(zza state) {
        HomeActivity act = activity;
        int hValue = HomeActivity.updateRequestCode;
        int intState = state.a;
        if (intState == 11) {
            act.onUpdateDownloaded();
            return;
        }
        if (intState == 4) {
            l4.d_2 updateManager = act.appUpdateManager;
            if (updateManager == null) return;
            InstallStateHandler stateHandler = act.installStateHandler;
            // Locks the manager, then its registry, so listener removal does not race with
            // registration.
            synchronized (updateManager) {
                l4.b_2 registry = updateManager.b;
                synchronized (registry) {
                    registry.a.d("unregisterListener");
                    // Throws on a null handler before the registry is changed, so the list stays
                    // intact.
                    if (stateHandler == null) {
                        throw new NullPointerException("Unregistered Play Core listener should not be null.");
                    }
                    registry.d.remove(stateHandler);
                    registry.a();
                }
            }
            return;
        }
        act.logMessage("InstallStateUpdatedListener: state: " + state.a);
    }
}
