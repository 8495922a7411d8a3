package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.torlazo.photoidmaker.Activities.SizeSelectionActivity;
import com.torlazo.photoidmaker.MainActivity;

/**
 * Click handler shared by several screens; the kind picks what a click does.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexedClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The kind fixes target's type: 0 MainActivity, 1 Dialog, and 2, 4, 5, 9 an Activity; a
        // mismatch throws ClassCastException.
        switch (this.kind) {
            case 0: // close of the premium dialog; its DismissListener stops the auto-slide
                ((MainActivity) this.target).premiumDialog.dismiss();
                return;
            case 4: // toolbar back of ImageSelection / PhotoGuide
                ((Activity) this.target).onBackPressed();
                return;
            case 13: // a guide card leads on to choosing a size
                // Uses the clicked view's context, so target is never read for this kind.
                view.getContext().startActivity(new Intent(view.getContext(), SizeSelectionActivity.class));
                return;
            case 5: // toolbar back of ManualRemoveBg
            case 9: // toolbar back of RemoveBgManual
                ((Activity) this.target).onBackPressed();
                return;
            case 1: // close button of the editor's save sheet
                ((Dialog) this.target).dismiss();
                return;
            case 2: // toolbar back of EditFilter
                ((Activity) this.target).onBackPressed();
                return;
            // Any other kind does nothing.
            default:
                return;
        }
    }
}
