/*
 * When run, hides the loading animation of a LoadingFakeActivity and shows its action layout.
 * target must be that activity, since run casts it without a check and any other object throws
 * ClassCastException.
 */
package tasks;

import android.view.View;

import com.torlazo.photoidmaker.Activities.LoadingFakeActivity;

/** The loading screen's wait is over, so the start button shows. */
public final class TimeoutRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TimeoutRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        LoadingFakeActivity activity = (LoadingFakeActivity) target;
        activity.binding.animationView.setVisibility(View.GONE);
        activity.binding.actionLayout.setVisibility(View.VISIBLE);
    }
}
