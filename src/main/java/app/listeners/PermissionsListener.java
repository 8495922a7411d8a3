/*
 * Records in MainActivity.permissionsGranted whether a Dexter multi-permission request was fully
 * granted, and opens the permission dialog when any permission is permanently denied. An ordinary
 * partial denial leaves the flag at its earlier value and shows nothing.
 */
package app.listeners;

import android.app.Activity;

import com.torlazo.photoidmaker.MainActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class PermissionsListener implements MultiplePermissionsListener {
    public final android.app.Activity activity;
    public final MainActivity mainActivity;

    public PermissionsListener(MainActivity mainActivity, android.app.Activity activity) {
        this.mainActivity = mainActivity;
        this.activity = activity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Skips any rationale and lets the system ask again straight away.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            this.mainActivity.permissionsGranted = true;
        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            // Cleared only in the permanent-denial case, before the dialog opens for the stored
            // activity.
            this.mainActivity.permissionsGranted = false;
            this.mainActivity.showPermissionDialog(this.activity);
        }
    }
}
