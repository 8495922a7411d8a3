/*
 * Wraps one deferred call in a Runnable: a constructor stores up to four untyped argument slots
 * and an integer selector, and run() casts the slots back to the types that selector expects and
 * makes the call. Case 0 persists a session's user id, keys and entries to disk. Case 1 builds
 * scaled bitmap copies and posts their sizes to a UI handler. Case 8 either hands a saved crop uri
 * to the main thread or forwards a file request, and any selector without its own case schedules a
 * transport event. The remaining cases pass their slots on to one static method each.
 */
package app.internal;

import app.dispatch.DispatchTask;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.a1_2;
import com.applovin.impl.h2;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.y1_2;
import com.applovin.impl.z1_2;
import com.applovin.sdk.AppLovinAd;
import com.torlazo.photoidmaker.Activities.EditFilterActivity;
import com.torlazo.photoidmaker.CropPlugin.CropImageView;
import com.torlazo.photoidmaker.MainActivity;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.internal.ads.Dg;

import app.ads.DeferredUiTask;
import app.backends.DefaultBackend;
import app.backends.TransportBackend;
import app.common.IoUtils;
import app.selection.CropResultHandler;
import app.metadata.UserMetadata;
import app.scheduling.EventScheduler;
import app.transport.EventTarget;
import app.transport.ScheduleCallback;
import app.transport.TransportEvent;
import bindings.SaveDialogBinding;
import sync.SyncGuard;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class BackgroundTask implements Runnable {
    /**
     * Picks the branch in run(); 0 to 11 have their own case, and every other value falls to the
     * transport-scheduling default.
     */
    public final int taskType;
    /**
     * The slots are untyped, so a mismatch between the constructor used and taskType only surfaces
     * as a ClassCastException when run() executes.
     */
    public final Object target;
    public final Object secondary;
    public final Object extra;
    public final Object payload;


    /**
     * Fixes taskType to 2, the case that passes target, secondary, extra and payload in that
     * order.
     */
    public BackgroundTask(a1_2 controller, com.applovin.impl.adview.a_2 adView, Activity activity, String value) {
        this.taskType = 2;
        this.target = controller;
        this.secondary = adView;
        this.extra = activity;
        this.payload = value;
    }


    /**
     * General form where the caller supplies taskType; the argument order is target, payload,
     * secondary, extra.
     */
    public BackgroundTask(Object target, Object payload, Object secondary, Object extra, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
        this.secondary = secondary;
        this.extra = extra;
    }


    /**
     * Same slots as the previous constructor, but the second argument goes to secondary and the
     * third to payload; the trailing boolean lets both five-argument forms exist side by side.
     */
    public BackgroundTask(Object target, Object secondary, Object payload, Object extra, int taskType, boolean secondaryFirst) {
        this.taskType = taskType;
        this.target = target;
        this.secondary = secondary;
        this.payload = payload;
        this.extra = extra;
    }


    /**
     * Fixes taskType to 9; run() then passes payload, target, secondary and extra to
     * ImageViewUtils.c in that order.
     */
    public BackgroundTask(String keyPayload, com.applovin.impl.sdk.j_2 postData, ImageView imageView, Uri imageUri) {
        this.taskType = 9;
        this.payload = keyPayload;
        this.target = postData;
        this.secondary = imageView;
        this.extra = imageUri;
    }

    // Performs the deferred call selected by taskType.
    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                UserMetadata metadata = (UserMetadata) this.target;
                // A null user id skips the user-data file, but the keys and entries below are
                // still written.
                String currentUserId = (String) ((AtomicMarkableReference) metadata.userIdReference).getReference();
                String sessionId = (String) this.payload;
                MetadataStore store = (MetadataStore) metadata.store;
                if (currentUserId != null) {
                    String userId = (String) ((AtomicMarkableReference) metadata.userIdReference).getReference();
                    File file = store.files.getSessionFile(sessionId, "user-data");
                    Writer writer = null;
                    try {
                        // The file holds one JSON object with a single userId field, and
                        // FileOutputStream truncates any earlier content.
                        JSONObject jsonRecord = new JsonRecord();
                        jsonRecord.put("userId", userId);
                        String json = jsonRecord.toString();
                        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), MetadataStore.CHARSET));
                        writer.write(json);
                        writer.flush();
                    } catch (Exception e) {
                        // Failures are logged rather than rethrown, so a failed user-id write does
                        // not stop the key and entry writes that follow.
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                    } finally {
                        // Runs whether or not the stream was opened, so writer may still be null
                        // here.
                        IoUtils.closeOrLog(writer, "Failed to close user metadata file.");
                    }
                }
                Map map = (Map) this.secondary;
                // An empty map or list means nothing to persist, so the store is not called for
                // it.
                if (!map.isEmpty()) {
                    store.writeKeys(sessionId, map, false);
                }
                List list = (List) this.extra;
                if (!list.isEmpty()) {
                    store.writeEntries(sessionId, list);
                    return;
                }
                return;

            case 1:
                EditFilterActivity editFilterActivity = (EditFilterActivity) this.target;
                Bitmap bitmap = (Bitmap) this.payload;
                // Two downscaled copies are made, 25% for sourceBitmap and 65% for resultBitmap,
                // truncated to int: a 1000 by 801 bitmap gives 250 by 200 and 650 by 520.
                editFilterActivity.sourceBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 0.25f), (int) (bitmap.getHeight() * 0.25f), true);
                editFilterActivity.resultBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 0.65f), (int) (bitmap.getHeight() * 0.65f), true);
                // The original and both copies are measured as PNG byte sizes and formatted as
                // text for the dialog.
                long originalSize = MainActivity.getBitmapByteSize(bitmap, Bitmap.CompressFormat.PNG, 100);
                long sourceSize = MainActivity.getBitmapByteSize(editFilterActivity.sourceBitmap, Bitmap.CompressFormat.PNG, 25);
                long resultSize = MainActivity.getBitmapByteSize(editFilterActivity.resultBitmap, Bitmap.CompressFormat.PNG, 65);
                MainActivity.getBitmapByteSize(bitmap, Bitmap.CompressFormat.JPEG, 100);
                MainActivity.getBitmapByteSize(bitmap, Bitmap.CompressFormat.JPEG, 25);
                MainActivity.getBitmapByteSize(bitmap, Bitmap.CompressFormat.JPEG, 65);
                String originalSizeText = MainActivity.formatFileSize(originalSize);
                String sourceSizeText = MainActivity.formatFileSize(sourceSize);
                String resultSizeText = MainActivity.formatFileSize(resultSize);
                SaveDialogBinding sheet = (SaveDialogBinding) this.extra;
                // Scaling and compression run on whatever thread executes this task; only the
                // dialog update is posted through the handler held in secondary.
                DeferredUiTask task = new DeferredUiTask(editFilterActivity, sheet, originalSizeText, sourceSizeText, resultSizeText, bitmap, 0);
                ((Handler) this.secondary).post(task);
                return;

            // Cases 2 to 7 only cast the slots and hand them to one static method each, so the
            // slot order set by the constructor must match that method's parameters.
            case 2:
                a1_2.b((a1_2) this.target, (com.applovin.impl.adview.a_2) this.secondary, (Activity) this.extra, (String) this.payload);
                return;

            case 3:
                com.applovin.impl.h_2.a((com.applovin.impl.h_2) this.target, (com.applovin.impl.h_2.b_2) this.secondary, (String) this.payload, (String) this.extra);
                return;

            case 4:
                h2.c((h2) this.target, (Context) this.secondary, (AppLovinFullscreenAdViewObserver) this.extra, (ViewGroup) this.payload);
                return;

            case 5:
                l2_2.r((AppLovinAdViewEventListener) this.target, (AppLovinAd) this.payload, (AppLovinAdView) this.secondary, (AppLovinAdViewDisplayErrorCode) this.extra);
                return;

            case 6:
                MaxFullscreenAdImpl.j((MaxFullscreenAdImpl) this.target, (Activity) this.payload, (Context) this.secondary, (com.applovin.impl.mediation.d_2.b_2) this.extra);
                return;

            case 7:
                MaxFullscreenAdImpl.c((MaxFullscreenAdImpl) this.target, (String) this.payload, (String) this.secondary, (Activity) this.extra);
                return;

            case 8:
                // The crop screen's last step: opcode 2 has written the cropped bitmap to the uri,
                // which goes to the result handler on the main thread.
                if (this.target instanceof CropImageView) {
                    // The instanceof test picks the branch, because this case number is shared
                    // with a different target type that takes the file path below.
                    CropResultHandler resultHandler = (CropResultHandler) this.extra;
                    Uri savedUri = (Uri) this.secondary;
                    ((CropImageView) this.target).mainHandler.post(() -> resultHandler.onCropSaved(savedUri));
                    return;
                }
                // For any other target, payload is the file, and secondary and extra are passed on
                // unchanged with target.
                com.applovin.impl.sdk.c_2.c_3 fileTask = (com.applovin.impl.sdk.c_2.c_3) this.secondary;
                com.applovin.impl.sdk.c_2.a_2 fileCallback = (com.applovin.impl.sdk.c_2.a_2) this.extra;
                com.applovin.impl.sdk.c_2.b((com.applovin.impl.sdk.c_2) this.target, (File) this.payload, fileTask, fileCallback);
                return;

            case 9:
                String imageKey = (String) this.payload;
                com.applovin.impl.sdk.j_2 sdk = (com.applovin.impl.sdk.j_2) this.target;
                ImageView imageView = (ImageView) this.secondary;
                Uri uri = (Uri) this.extra;
                ImageViewUtils.c(imageKey, sdk, imageView, uri);
                return;

            case 10:
                z1_2.a((z1_2) this.target, (String) this.payload, (y1_2) this.secondary, (JSONObject) this.extra);
                return;

            case 11:
                // The same Context goes both to init and into the completion wrapper built around
                // the callback.
                MintegralMediationAdapter.b.init((Map) this.secondary, (Context) this.payload, new Dg(29, (Context) this.payload, (InitializationCompleteCallback) this.extra));
                return;

            default:
                // Every selector outside 0 to 11 lands here; the callback receives null on success
                // or the error otherwise.
                EventTarget eventTarget = (EventTarget) this.payload;
                ScheduleCallback callback = (ScheduleCallback) this.secondary;
                TransportEvent event = (TransportEvent) this.extra;
                EventScheduler scheduler = (EventScheduler) this.target;
                Logger logger = EventScheduler.LOGGER;
                try {
                    // A backend name with no registration is reported through the callback as an
                    // IllegalArgumentException instead of being thrown.
                    TransportBackend backend = scheduler.backends.getBackend(eventTarget.backendName);
                    if (backend == null) {
                        String message = String.format("Transport backend '%s' is not registered", eventTarget.backendName);
                        logger.warning(message);
                        callback.onComplete(new IllegalArgumentException(message));
                        return;
                    }
                    // The backend transforms the event before dispatch; the cast assumes the
                    // registered backend is a DefaultBackend, and a failed cast lands in the catch
                    // below.
                    TransportEvent prepared = ((DefaultBackend) backend).prepare(event);
                    SyncGuard guard = scheduler.syncGuard;
                    DispatchTask dispatchTask = new DispatchTask(scheduler, eventTarget, prepared, 14);
                    // Dispatch runs through the scheduler's sync guard, and success is reported
                    // only after runGuarded returns.
                    guard.runGuarded(dispatchTask);
                    callback.onComplete(null);
                    return;
                } catch (Exception e) {
                    // Any exception from lookup, preparation or dispatch is logged and passed to
                    // the callback instead of propagating to the executing thread.
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onComplete(e);
                    return;
                }
        }
    }
}
