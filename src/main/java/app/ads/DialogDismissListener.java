/*
 * Click handler that dismisses the dialog it was built with; mode selects a branch, and both
 * branches dismiss.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

@Override
public final void onClick(View v) {
    Dialog dialog = this.dialog;
    if (mode != 0) {
        dialog.dismiss();
        return;
    }
            dialog.dismiss();
}

public DialogDismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    public final int mode;
public final Dialog dialog;
}
