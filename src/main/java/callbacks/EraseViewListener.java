package callbacks;

import com.torlazo.photoidmaker.Activities.ManualRemoveBgActivity;
import com.torlazo.photoidmaker.CustomUis.EraserManual.EraseView;

/**
 * EraseView action callbacks; kind 4 is ManualRemoveBgActivity's.
 */
public final class EraseViewListener implements EraseView.ActionListener {
    public final ManualRemoveBgActivity activity;
    /**
     * Chooses the behaviour. Kind 4 reacts to nothing, as the method below shows.
     */
    public final int kind;

    public EraseViewListener(ManualRemoveBgActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    // Kind 4: the screen keeps no undo list or indicator that a finished stroke would update.
    @Override
    public void onActionCompleted(int mode) {
    }
}
