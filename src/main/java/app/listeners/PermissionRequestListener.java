/*
 * Handles Dexter permission results for flows chosen by kind. Kinds 0 and 1 launch the camera
 * capture intent, writing to a Uri from MainActivity.getCameraFileUri, and every other kind saves
 * an edited bitmap through EditFilterActivity. After a refusal, a permanent denial opens the
 * permission dialog and an ordinary denial does nothing. No rationale is ever shown, since every
 * kind continues the request straight away.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.torlazo.photoidmaker.Activities.EditFilterActivity;
import com.torlazo.photoidmaker.MainActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class PermissionRequestListener implements MultiplePermissionsListener {
    /**
     * The bitmap constructor always sets 2; the other constructor passes its caller's value
     * through, and any value other than 0 or 1 reaches the save branch.
     */
    public final int kind;
    public final MainActivity mainActivity;
    /**
     * The Bitmap to save for kind 2, or the activity that starts the camera for kinds 0 and 1.
     */
    public final Object bitmapOrActivity;
    /**
     * The CompressFormat for kind 2, or the camera output file name for kinds 0 and 1.
     */
    public final Object extra;
    /**
     * The save quality for kind 2, or the request code given to startActivityForResult, fixed at
     * 1911 for the camera kinds.
     */
    public final int requestCode;

    public PermissionRequestListener(EditFilterActivity editFilterActivity, Bitmap bitmap, Bitmap.CompressFormat compressFormat, int quality) {
        this.kind = 2;
        // EditFilterActivity is stored in the MainActivity field, so it must be a MainActivity
        // subclass; the save branch casts it back.
        this.mainActivity = editFilterActivity;
        this.bitmapOrActivity = bitmap;
        this.extra = compressFormat;
        this.requestCode = quality;
    }

    public PermissionRequestListener(MainActivity mainActivity, android.app.Activity activity, String fileName, int kind) {
        this.kind = kind;
        this.mainActivity = mainActivity;
        this.bitmapOrActivity = activity;
        this.extra = fileName;
        this.requestCode = 1911;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        switch (this.kind) {
            case 0:
                permissionToken.continuePermissionRequest();
                return;
            case 1:
                permissionToken.continuePermissionRequest();
                return;
            default:
                permissionToken.continuePermissionRequest();
                return;
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Intent intent;
        android.app.Activity activity;
        switch (this.kind) {
            case 0:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    this.mainActivity.getClass();
                    activity = (android.app.Activity) this.bitmapOrActivity;
                    // The output extra makes the camera write the full image to that Uri instead
                    // of returning a small thumbnail.
                    intent.putExtra("output", MainActivity.getCameraFileUri(activity, (String) this.extra));
                    activity.startActivityForResult(intent, this.requestCode);
                    return;
                }
                // A camera refused for good points to the app settings, as kind 2 does.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    this.mainActivity.showPermissionDialog((android.app.Activity) this.bitmapOrActivity);
                }
                return;
            case 1:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    this.mainActivity.getClass();
                    activity = (android.app.Activity) this.bitmapOrActivity;
                    intent.putExtra("output", MainActivity.getCameraFileUri(activity, (String) this.extra));
                    // This is the only difference from kind 0: the camera starts only when some
                    // activity can handle the intent, and otherwise nothing happens.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivityForResult(intent, this.requestCode);
                        return;
                    }
                    return;
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    this.mainActivity.showPermissionDialog((android.app.Activity) this.bitmapOrActivity);
                }
                return;
            default:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((EditFilterActivity) this.mainActivity).saveBitmap((Bitmap) this.bitmapOrActivity, (Bitmap.CompressFormat) this.extra, this.requestCode);
                    return;
                } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    EditFilterActivity editFilterActivity = (EditFilterActivity) this.mainActivity;
                    editFilterActivity.showPermissionDialog(editFilterActivity.activity);
                    return;
                } else {
                    return;
                }
        }
    }
}
