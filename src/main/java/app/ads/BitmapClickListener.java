/*
 * Click handler for save options that carry their own bitmap. Each click stores that bitmap as the
 * activity's preview bitmap. It then asks the activity to restyle the save sheet with option 1 for
 * kind 0, or option 4 for any other kind.
 */
package app.ads;

import android.graphics.Bitmap;
import android.view.View;

import bindings.SaveDialogBinding;

import com.torlazo.photoidmaker.Activities.EditFilterActivity;

public final class BitmapClickListener implements View.OnClickListener {
    public final int kind;
    public final EditFilterActivity activity;
    public final Bitmap bitmap;
    public final SaveDialogBinding sheet;

    public BitmapClickListener(EditFilterActivity activity, Bitmap bitmap, SaveDialogBinding sheet, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.bitmap = bitmap;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 falls to the default branch, so kinds 1, 2 and higher all select
        // option 4.
        switch (this.kind) {
            case 0:
                // The preview bitmap is set before highlightSaveOption runs, so the restyle sees the new
                // bitmap.
                activity.previewBitmap = this.bitmap;
                activity.highlightSaveOption(this.sheet, 1);
                break;
            default:
                activity.previewBitmap = this.bitmap;
                activity.highlightSaveOption(this.sheet, 4);
                break;
        }
    }
}
