/*
 * Runs one small deferred job chosen by an integer tag, with a single payload object that the job
 * casts to the type it needs. Callers post an instance to an executor or handler, and run then
 * switches on the tag. Jobs include persisting a queue to SharedPreferences, timing out an intent
 * request, recreating an activity, cancelling a timed-out call, writing a snapshot of keys,
 * managing notification permission and splash navigation, evicting idle pooled connections, and
 * dispatching process lifecycle pause and stop events. Tags 0 to 28 each have a case, and any
 * other tag treats the payload as a BackgroundJob. The two fields are final and set once, so a tag
 * that does not match its payload fails only when run, with ClassCastException.
 */
package app.providers;

import actions.ActionRunnable;

import app.ads.AdCache;
import android.Manifest;
import androidx.core.app.ActivityCompat;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import lifecycle.ProcessLifecycleOwner;

import background.BackgroundJob;

import callstate.CallState;

import calls.CallHandle;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.firebase.messaging.SharedPreferencesQueue;
import com.torlazo.photoidmaker.Activities.HomeActivity;
import com.torlazo.photoidmaker.Activities.SplashActivity;
import com.google.android.material.carousel.CarouselLayoutManager;

import common.IntentRequest;
import common.SerializedKeys;

import compat.ActivityRecreator;
import compat.RecreateCallbacks;

import cropping.CropCallback;

import metadata.MetadataHolder;

import overlays.PendingUpdate;

import pool.Connection;
import pool.ConnectionPool;

import scheduling.ActionHolder;
import scheduling.PendingAction;
import scheduling.Scheduler;
import scheduling.TimeoutScheduler;

import streams.StreamTasks;

import userdata.KeysMap;
import app.internal.MetadataStore;
import app.dispatch.DispatchTask;

import util.IoUtil;

import viewevents.Item;
import viewevents.ItemListener;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run; there is no range check, so an unknown tag, negative ones included,
     * reaches the default BackgroundJob branch.
     */
    public final int tag;
    public final Object payload;

    /**
     * The caller must pair each tag with the payload type its case casts to.
     */
    public DispatchRunnable(Object obj, int i) {
        this.tag = i;
        this.payload = obj;
    }

    /**
     * Fixes tag 14; the exception is not stored, so run calls onCropError without it.
     */
    public DispatchRunnable(CropCallback worker, Exception exc) {
        this.tag = 14;
        this.payload = worker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SharedPreferences.Editor edit;
        int i;
        StringBuilder sb;
        switch (this.tag) {
            case 0:
                WorkInitializer initializer = (WorkInitializer) this.payload;
                // getClass serves as a null check: a null payload throws NullPointerException
                // here, before anything is handed to the guard.
                initializer.getClass();
                // The initializer's work runs as DispatchTask tag 3 inside the guard's runGuarded,
                // not directly on this thread.
                initializer.guard.runGuarded(new DispatchTask(initializer, 3));
                return;
            case 1:
                // Persists the queued entries as one separator-joined string.
                SharedPreferencesQueue queue = (SharedPreferencesQueue) this.payload;
                ArrayDeque arrayDeque = (ArrayDeque) queue.entries;
                // Holding the deque's lock keeps other threads from changing it during iteration.
                // Every entry, the last one included, is followed by the separator, so entries "a"
                // and "b" with "," are written as "a,b,", and an empty deque writes an empty
                // string. commit writes synchronously while the lock is still held.
                synchronized (arrayDeque) {
                    edit = ((SharedPreferences) queue.prefs).edit();
                    Iterator iterator = arrayDeque.iterator();
                    sb = new StringBuilder();
                    while (iterator.hasNext()) {
                        sb.append((String) iterator.next());
                        sb.append((String) queue.separator);
                    }
                    edit.putString((String) queue.key, sb.toString()).commit();
                }
                return;
            case 2:
                IntentRequest request = (IntentRequest) this.payload;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
                // trySetResult does nothing if the result was already set, so a request that
                // finished just before the timeout is left as it was.
                request.result.trySetResult(null);
                return;
            case 3:
                // Relaunches the activity through the activity thread on older releases, falling back to a plain recreate.
                Activity activity = (Activity) this.payload;
                // A finishing activity is left alone.
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 28) {
                        activity.recreate();
                        return;
                    }
                    Method method = ActivityRecreator.requestRelaunchMethod;
                    // i is 1 only on API 26 and 27, where relaunch goes through
                    // requestRelaunchMethod; the test below then requires that method there, and
                    // on every level it requires one of the two performStop methods. Otherwise the
                    // plain recreate at the end runs.
                    if (sdk != 26 && sdk != 27) {
                        i = 0;
                    } else {
                        i = 1;
                    }
                    if ((i == 0 || method != null) && (ActivityRecreator.performStopActivity3Method != null || ActivityRecreator.performStopActivity2Method != null)) {
                        try {
                            // The token and main thread are read reflectively; if either is null,
                            // control drops to the plain recreate.
                            Object token = ActivityRecreator.tokenField.get(activity);
                            if (token != null) {
                                Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                if (activityThread != null) {
                                    Application application = activity.getApplication();
                                    // The callbacks are registered before the relaunch. The token
                                    // is posted to the main handler, so it is set only after the
                                    // current main-thread message.
                                    RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    Handler handler = ActivityRecreator.mainHandler;
                                    handler.post(() -> callbacks.currentlyRecreatingToken = token);
                                    try {
                                        if (sdk == 26 || sdk == 27) {
                                            // The nine arguments match the relaunch method's
                                            // parameter list; on levels below 26 a plain recreate
                                            // runs while the callbacks are registered.
                                            method.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } catch (Throwable th) {
                                        // Unregistration is posted on the failure path too, so the
                                        // callbacks never stay registered; the rethrown error is
                                        // swallowed below and followed by a plain recreate.
                                        handler.post(() -> application.unregisterActivityLifecycleCallbacks(callbacks));
                                        throw th;
                                    }
                                    handler.post(() -> application.unregisterActivityLifecycleCallbacks(callbacks));
                                    return;
                                }
                            }
                        } catch (Throwable unused) {
                        }
                    }
                    activity.recreate();
                    return;
                }
                return;
            case 4:
                TimeoutScheduler timeoutScheduler = (TimeoutScheduler) this.payload;
                CallHandle call = timeoutScheduler.pendingCall;
                if (call != null) {
                    CallState state = (CallState) call.state;
                    // Only a call that is neither completed nor cancelled is cancelled, so cancel
                    // is not called a second time.
                    if (!state.completed && !state.cancelled) {
                        call.cancel();
                    }
                }
                // Cleared whether or not a call was pending.
                timeoutScheduler.timeoutTask = null;
                return;
            case 5:
                ((PendingAction) this.payload).perform();
                return;
            case 6:
                ActionHolder actionHolder = (ActionHolder) this.payload;
                Scheduler target = actionHolder.action.scheduler;
                ((TimeoutScheduler) target).schedule(new ActionRunnable(actionHolder.action, 15));
                return;
            case 7:
                ((CarouselLayoutManager) this.payload).requestLayout();
                return;
            case 8:
                // Writes the marked key snapshot once and clears the mark.
                SerializedKeys serializedKeys = (SerializedKeys) this.payload;
                ((AtomicReference) serializedKeys.pendingWrite).set(null);
                Map snapshot = null;
                synchronized (serializedKeys) {
                    // Work happens only if the reference is marked. The map is copied under its
                    // own lock into an unmodifiable snapshot, and the mark is cleared while
                    // serializedKeys is locked, so a second run with no new changes writes
                    // nothing.
                    if (((AtomicMarkableReference) serializedKeys.keysRef).isMarked()) {
                        KeysMap reference = (KeysMap) ((AtomicMarkableReference) serializedKeys.keysRef).getReference();
                        synchronized (reference) {
                            snapshot = Collections.unmodifiableMap(new HashMap(reference.keys));
                        }
                        AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) serializedKeys.keysRef;
                        atomicMarkableReference.set((KeysMap) atomicMarkableReference.getReference(), false);
                    }
                }
                if (snapshot != null) {
                    MetadataHolder keysMetadata = (MetadataHolder) serializedKeys.metadata;
                    ((MetadataStore) keysMetadata.store).writeKeys((String) keysMetadata.sessionId, snapshot, serializedKeys.isInternal);
                    return;
                }
                return;
            case 9:
                View view = (View) this.payload;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 10:
                ((ViewGroup) this.payload).setVisibility(View.GONE);
                return;
            case 11:
                int sdk = Build.VERSION.SDK_INT;
                HomeActivity homeActivity = (HomeActivity) this.payload;
                // Only API 33 and above need a runtime POST_NOTIFICATIONS request. It is sent only
                // when no rationale should be shown, after clearing AdCache.showOnResume; 112 is
                // the request code returned with the result. Below 33 only a null check runs.
                if (sdk > 32) {
                    if (!homeActivity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) && sdk > 32) {
                        AdCache.showOnResume = false;
                        ActivityCompat.requestPermissions(homeActivity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 112);
                        return;
                    }
                    return;
                }
                homeActivity.getClass();
                return;
            case 12:
                ((SplashActivity) this.payload).navigateNext();
                return;
            case 13:
                // Evicts idle connections and sleeps until the next one may expire.
                ConnectionPool connectionPool = (ConnectionPool) this.payload;
                connectionPool.getClass();
                // Each pass scans the pool, evicts at most one connection, then waits, rescans at
                // once, or returns.
                while (true) {
                    long nanoTime = System.nanoTime();
                    Connection longestIdle;
                    long nanos;
                    synchronized (connectionPool) {
                        longestIdle = null;
                        int idleCount = 0;
                        int inUseCount = 0;
                        // Starting at Long.MIN_VALUE makes the first idle connection always become
                        // the longest idle one.
                        nanos = Long.MIN_VALUE;
                        for (Connection connection : (ArrayDeque<Connection>) connectionPool.connections) {
                            if (connectionPool.allocationCount(connection, nanoTime) > 0) {
                                inUseCount++;
                            } else {
                                idleCount++;
                                long idleNanos = nanoTime - connection.idleAtNanos;
                                if (idleNanos > nanos) {
                                    longestIdle = connection;
                                    nanos = idleNanos;
                                }
                            }
                        }
                        // Evicts the longest-idle connection when it passed the keep-alive time or
                        // there are too many idle; nanos = 0 reruns the scan at once.
                        if (nanos >= connectionPool.keepAliveNanos || idleCount > connectionPool.maxIdle) {
                            connectionPool.connections.remove(longestIdle);
                            nanos = 0;
                        } else {
                            // Nothing is evicted: with a 5-minute keep-alive and the oldest idle
                            // connection idle for 2 minutes, the wait is 3 minutes; with only busy
                            // connections it is the full keep-alive; with an empty pool,
                            // cleanupRunning is cleared and -1 ends the loop.
                            if (idleCount > 0) {
                                nanos = connectionPool.keepAliveNanos - nanos;
                            } else {
                                if (inUseCount > 0) {
                                    nanos = connectionPool.keepAliveNanos;
                                } else {
                                    connectionPool.cleanupRunning = false;
                                    nanos = -1;
                                }
                            }
                            longestIdle = null;
                        }
                    }
                    if (longestIdle != null) {
                        // The socket is closed after the lock is released, so a slow close does
                        // not stall other pool users.
                        IoUtil.closeQuietly(longestIdle.socket);
                    }
                    if (nanos == -1) {
                        return;
                    }
                    // After an eviction nanos is 0, so no wait happens and the scan repeats at
                    // once.
                    if (nanos > 0) {
                        // wait takes whole milliseconds plus a nanosecond remainder, so 2,500,000
                        // ns becomes 2 ms and 500,000 ns.
                        long waitMillis = nanos / 1000000;
                        long waitNanos = nanos - (1000000 * waitMillis);
                        synchronized (connectionPool) {
                            try {
                                // wait releases the pool lock while sleeping, so the pool can be
                                // used and notified meanwhile; an interruption just starts the
                                // next scan.
                                connectionPool.wait(waitMillis, (int) waitNanos);
                            } catch (InterruptedException unused2) {
                            }
                        }
                    }
                }
            case 14:
                ((CropCallback) this.payload).onCropError();
                return;
            case 15:
                PendingUpdate update = (PendingUpdate) this.payload;
                ItemListener listener = (ItemListener) update.listener;
                // A null listener means no change is reported.
                if (listener != null) {
                    listener.onItemChanged((Item) update.item, (View) update.view, true);
                    return;
                }
                return;
            case 16:
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.payload;
                // The counters are read when this runs, not when it was posted, so an activity
                // resumed in between stops the pause.
                int resumedCount = owner.resumedCounter;
                LifecycleRegistry registry = owner.registry;
                if (resumedCount == 0) {
                    owner.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP is sent only after ON_PAUSE was sent and no activity is started, so stop
                // never comes before pause.
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.stopSent = true;
                    return;
                }
                return;
            case 17:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) this.payload);
                return;
            case 18:
                MessagingServiceImpl.d((CommunicatorMessageImpl) this.payload);
                return;
            case 19:
                MaxFullscreenAdImpl.i((MaxFullscreenAdImpl) this.payload);
                return;
            case 20:
                MaxFullscreenAdImpl.b_2.d((MaxFullscreenAdImpl.b_2) this.payload);
                return;
            case 21:
                com.applovin.impl.sdk.b_2.a((com.applovin.impl.sdk.b_2) this.payload);
                return;
            case 22:
                com.applovin.impl.sdk.f_2.a((com.applovin.impl.sdk.f_2) this.payload);
                return;
            case 23:
                com.applovin.impl.sdk.k.b((com.applovin.impl.sdk.k) this.payload);
                return;
            case 24:
                com.applovin.impl.sdk.network.b_2.d((com.applovin.impl.sdk.network.b_2) this.payload);
                return;
            case 25:
                MaxNativeAdView.c((MaxNativeAdView) this.payload);
                return;
            case 26:
                MaxAdPlacer.c((MaxAdPlacer) this.payload);
                return;
            case 27:
                ((com.google.android.material.timepicker.e_2) this.payload).m();
                return;
            case 28:
                StreamTasks.handle((InputStream) this.payload);
                return;
            default:
                ((BackgroundJob) this.payload).execute();
                return;
        }
    }
}
