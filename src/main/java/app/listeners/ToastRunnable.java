/*
 * Posting this runnable with a delay limits how long the held toast stays on screen.
 */
package app.listeners;

import android.widget.Toast;

/**
 * Cancels the toast, cutting it short.
 */
public final class ToastRunnable implements Runnable {
    public final Toast toast;
    public final int kind;

    public ToastRunnable(Toast toast, int kind) {
        this.toast = toast;
        this.kind = kind;
    }

    @Override
    public final void run() {
        toast.cancel();
    }
}
