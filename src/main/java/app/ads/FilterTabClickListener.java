/*
 * Click handler that sets the activity's preview bitmap to its source bitmap (kind 0, option 2) or
 * its result bitmap (any other kind, option 3). It then asks the activity to restyle the save
 * sheet.
 */
package app.ads;

import android.view.View;

import bindings.SaveDialogBinding;

import com.torlazo.photoidmaker.Activities.EditFilterActivity;

public final class FilterTabClickListener implements View.OnClickListener {
    public final int kind;
    public final EditFilterActivity activity;
    public final SaveDialogBinding sheet;

    public FilterTabClickListener(EditFilterActivity activity, SaveDialogBinding sheet, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The preview is assigned before highlightSaveOption runs, and it may be null if
                // that bitmap has not been set yet.
                activity.previewBitmap = activity.sourceBitmap;
                activity.highlightSaveOption(this.sheet, 2);
                break;
            default:
                activity.previewBitmap = activity.resultBitmap;
                activity.highlightSaveOption(this.sheet, 3);
                break;
        }
    }
}
