/*
 * Applies an image segmentation result to the automatic background removal screen. It shows the
 * extracted foreground, swaps the segment, manual edit and reset buttons for the done button, and
 * closes the progress dialog.
 */
package app.ads;

import android.graphics.Bitmap;
import android.view.View;

import com.torlazo.photoidmaker.Activities.RemoveBgAutoActivity;
import com.torlazo.photoidmaker.MainActivity;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

public final class SegmentationResultHandler {

public void onSegmentationResult(Object result) {
    MLImageSegmentation segmentation = (MLImageSegmentation) result;
    RemoveBgAutoActivity self = activity;
    // With a null result or a null foreground nothing changes, and the progress dialog is left as
    // it is.
    if (segmentation != null) {
                Bitmap bmp = segmentation.getForeground();
                if (bmp != null) {
                    // Bitmap is ready.
                    self.binding.previewImage.setImageBitmap(bmp);
                    // INVISIBLE keeps the hidden buttons' layout space, so the rest of the screen
                    // does not shift.
                    self.binding.segmentButton.setVisibility(View.INVISIBLE);
                    self.binding.manualEditButton.setVisibility(View.INVISIBLE);
                    self.binding.resetButton.setVisibility(View.INVISIBLE);
                    self.binding.doneButton.setVisibility(View.VISIBLE);
                    MainActivity.removeProgressDialog(self.getProgressFragmentManager());
                }
            }
    
}

public SegmentationResultHandler(RemoveBgAutoActivity activity) {
        this.activity = activity;
    }

    public final RemoveBgAutoActivity activity;
}
