/*
 * Closes the dialog and opens the system's app details settings page for this package, where
 * permissions can be changed by hand.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.torlazo.photoidmaker.MainActivity;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final MainActivity mainActivity;

    public SettingsDialogClickListener(MainActivity mainActivity, Activity activity) {
        this.mainActivity = mainActivity;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        android.app.Activity activity = this.activity;
        // A package-scheme Uri with the app's own package name selects whose details page opens.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // Started for a result with request code 101, so the return from settings can be told
        // apart from other requests.
        activity.startActivityForResult(intent, 101);
    }
}
