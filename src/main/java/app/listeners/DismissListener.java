/*
 * Runs work when a dialog is dismissed. Kind 0 removes MainActivity's pending autoSlideTask from
 * its handler. Any other kind treats the stored activity as a HomeActivity and posts a
 * DispatchRunnable of kind 11 to run 1500 ms later.
 */
package app.listeners;

import app.providers.DispatchRunnable;
import app.providers.ImageSaveTask;

import android.content.DialogInterface;
import android.os.Handler;

import com.torlazo.photoidmaker.Activities.HomeActivity;
import com.torlazo.photoidmaker.MainActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final MainActivity activity;

    public DismissListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        MainActivity mainActivity;
        switch (this.kind) {
            case 0:
                mainActivity = this.activity;
                ImageSaveTask imageSaveTask = mainActivity.autoSlideTask;
                // There is nothing to cancel when the task or the handler is null; removeCallbacks
                // only drops posts that have not run yet.
                if (imageSaveTask != null) {
                    Handler handler = mainActivity.handler;
                    if (handler != null) {
                        handler.removeCallbacks(imageSaveTask);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any kind other than 0 needs the stored MainActivity to actually be a
                // HomeActivity, or this cast throws.
                HomeActivity homeActivity = (HomeActivity) this.activity;
                homeActivity.getClass();
                // new Handler() binds to the calling thread's looper, so the runnable runs 1.5 s
                // later on the thread that dismissed the dialog.
                new Handler().postDelayed(new DispatchRunnable(homeActivity, 11), 1500);
                return;
        }
    }
}
