/*
 * Receives the result of a successful in-app update lookup and reaches HomeActivity through the
 * generic target field. It either starts a flexible update flow or reports an update that is
 * already downloaded.
 */
package callbacks;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.torlazo.photoidmaker.Activities.HomeActivity;

/**
 * HomeActivity's in-app update lookup: an available flexible update starts its flow, an already
 * downloaded one shows the "ready" snackbar.
 */
public final class SuccessHandler implements OnSuccessListener {
    public final Object target;
    public final int kind;

    public SuccessHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        // Both casts assume the handler was built with a HomeActivity target and added to a task
        // that yields AppUpdateInfo. Any other pairing throws ClassCastException here.
        HomeActivity activity = (HomeActivity) target;
        AppUpdateInfo info = (AppUpdateInfo) result;
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                // The request code lets HomeActivity recognise the flow's result when it returns.
                // A failure to launch the flow is only logged, and nothing else happens for that
                // lookup.
                activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity,
                        HomeActivity.updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                activity.logMessage("update flow: " + e);
            }
        } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
            activity.onUpdateDownloaded();
        }
    }
}
