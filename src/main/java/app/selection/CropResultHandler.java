/*
 * Callback for the crop screen's result: on an error it shows a retry message on the crop
 * activity, and on a saved crop it starts automatic background removal with the file path and the
 * screen's ratios.
 */
package app.selection;

import android.content.Intent;
import android.net.Uri;

import com.torlazo.photoidmaker.Activities.RemoveBgAutoActivity;
import com.torlazo.photoidmaker.CropPlugin.CropImageActivity;

import cropping.CropCallback;

/** The crop screen's crop and save callback. */
public final class CropResultHandler implements CropCallback {
    public final Object activity;

    public CropResultHandler(Object activity) {
        this.activity = activity;
    }

    @Override
    public void onCropError() {
        ((CropImageActivity) activity).showMessage("Failed! Please Try again.");
    }

    /** The cropped image is saved at uri: background removal comes next. */
    public void onCropSaved(Uri uri) {
        // activity must be a CropImageActivity; the cast is made again on each callback.
        CropImageActivity cropActivity = (CropImageActivity) activity;
        cropActivity.startActivity(new Intent(cropActivity, RemoveBgAutoActivity.class).putExtra("imgPath", uri.getPath())
                .putExtra("widthRatio", cropActivity.widthRatio).putExtra("heightRatio", cropActivity.heightRatio));
    }
}
