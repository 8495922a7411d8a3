/*
 * Bundles three captured values into one object that can serve as a task continuation, a success
 * continuation or a plain function. Which interface method the caller invokes decides how source,
 * payload and flag are cast. apply passes them, with its response, to a static helper.
 * then(Object) returns a finished task holding the config container and, when flag is set, also
 * stores it in the cache slot. then(Task) starts a new bind only for result 402 on Android O or
 * later.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.MotionEvent;

import app.config.ConfigCache;
import app.config.ConfigContainer;
import app.functions.ObjectFunction;

import com.applovin.impl.v4_2;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AdContinuation implements Continuation, SuccessContinuation, ObjectFunction {
    public final Object source;
    public final Object payload;
    public final boolean flag;

    public AdContinuation(Object source, Parcelable payload, boolean flag) {
        this.source = source;
        this.payload = payload;
        this.flag = flag;
    }

    /**
     * The flag is always true here, so then(Object) always writes the cache slot for objects built
     * this way.
     */
    public AdContinuation(ConfigCache slot, ConfigContainer fb) {
        this.source = slot;
        this.flag = true;
        this.payload = fb;
    }

    @Override
    public Object apply(Object response) {
        v4_2 token = (v4_2) response;
        return com.applovin.impl.sdk.ad.b_2.c((com.applovin.impl.sdk.ad.b_2) source, (MotionEvent) payload, flag, token);
    }

    @Override
    public Task then(Object ignored) {
        ConfigCache slot = (ConfigCache) source;
        boolean fbReal = flag;
        ConfigContainer fb = (ConfigContainer) payload;
        Void captured = (Void) ignored;
        if (fbReal) {
            // The slot's own monitor is held while cachedTask is replaced.
            synchronized (slot) {
                slot.cachedTask = Tasks.forResult(fb);
            }
        } else {
            // getClass() only forces a NullPointerException when slot is null; the cache is left
            // untouched.
            slot.getClass();
        }
        return Tasks.forResult(fb);
    }

    @Override
    public Object then(Task task) {
        // Other results, and older platforms, get the original task back. getResult is read
        // directly, so a failed task throws here. Runnable::run runs the listener on the thread
        // that completes the bind task.
        return PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402
            ? ServiceBinder.bind((Context) source, (Intent) payload, flag).continueWith(Runnable::run, new ConsentFailureListener(0))
            : task;
    }
}
