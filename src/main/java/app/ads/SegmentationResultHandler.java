package app.ads;

import android.graphics.Bitmap;
import android.view.View;

import com.torlazo.photoidmaker.Activities.RemoveBgAutoActivity;
import com.torlazo.photoidmaker.CustomUis.AspectRatioImageView;
import com.torlazo.photoidmaker.MainActivity;
import com.google.android.material.button.MaterialButton;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

public final class SegmentationResultHandler {

/**
 * A null result or a null foreground leaves the buttons unchanged and the progress dialog is not
 * removed here.
 */
public void onSegmentationResult(Object result) {
    MLImageSegmentation segmentation = (MLImageSegmentation) result;
    RemoveBgAutoActivity self = activity;
    if (segmentation != null) {
                Bitmap bmp = segmentation.getForeground();
                if (bmp != null) {
                    // Bitmap is ready.
                    ((AspectRatioImageView) self.binding.previewImage).setImageBitmap(bmp);
                    ((MaterialButton) self.binding.segmentButton).setVisibility(View.INVISIBLE);
                    ((MaterialButton) self.binding.manualEditButton).setVisibility(View.INVISIBLE);
                    ((MaterialButton) self.binding.resetButton).setVisibility(View.INVISIBLE);
                    ((MaterialButton) self.binding.doneButton).setVisibility(View.VISIBLE);
                    // The dialog is removed only after a foreground is shown, so it stays up while
                    // there is no result.
                    MainActivity.removeProgressDialog(self.getProgressFragmentManager());
                }
            }
    
}

public SegmentationResultHandler(RemoveBgAutoActivity activity) {
        this.activity = activity;
    }

    public final RemoveBgAutoActivity activity;
}
