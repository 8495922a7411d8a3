/*
 * Click handler for a two-button dialog: any button first dismisses it, and only the positive
 * button then opens the system settings page for this app.
 */
package ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.torlazo.photoidmaker.Activities.HomeActivity;

/** Buttons of the "allow notifications" dialog: OK opens the app's settings, Cancel closes it. */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    public PermissionDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The package: Uri is built from this app's own package name, so settings opens
            // straight on this app's details page.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }
}
