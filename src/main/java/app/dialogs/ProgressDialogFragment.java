/*
 * Dialog fragment whose dialog is an AlertDialog holding only a spinning ProgressBar, built again
 * each time the fragment creates its dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Non-cancellable indeterminate progress shown while a background job runs.
 */
public class ProgressDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside taps cannot close it, so whoever shows it must also dismiss it.
        setCancelable(false);
        return new AlertDialog.Builder(requireContext()).setView(new ProgressBar(requireContext())).create();
    }
}
