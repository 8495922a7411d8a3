/*
 * Packs one deferred call into a Runnable: opcode picks one of twenty numbered cases or the
 * default, and target, argument and extra are cast to that case's types. Cases handle an intent
 * and complete a task, crop an image, save the crop, forward to ad library static helpers, deliver
 * HTTP callbacks, or, by default, start emoji font metadata loading. Case 1 runs off the main
 * thread and posts a case 2 instance to the main handler, passing the cropped bitmap along. Any
 * throwable leaving a case is rethrown unwrapped, checked or not.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdCallback;
import app.emoji.EmojiLoader;
import app.fonts.FontConfigs;
import app.fonts.FontRequestConfig;
import app.http.HttpCall;
import app.http.HttpCallback;
import app.http.HttpResponse;
import app.loading.LoaderCallback;
import app.metadata.ExecutorLoaderCallback;
import app.metadata.FontMetadataLoader;
import app.selection.CropResultHandler;
import app.internal.BackgroundTask;

import com.applovin.impl.a1_2;
import com.applovin.impl.d5_2;
import com.applovin.impl.g4_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.q0_2;
import com.applovin.impl.q4_2;
import com.applovin.impl.r4_2;
import com.applovin.impl.s3_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.u0_2;
import com.applovin.impl.x7;
import com.applovin.impl.y1_2;
import com.applovin.impl.z1_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinPostbackListener;
import com.torlazo.photoidmaker.CropPlugin.CropImageActivity;
import com.torlazo.photoidmaker.CropPlugin.CropImageView;
import com.google.android.gms.internal.ads.Fk;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchRunnable implements Runnable {
    /**
     * Values outside 0 to 19 fall to the default emoji loading branch, so a mistyped opcode does
     * not fail fast.
     */
    public final int opcode;

    /**
     * The meaning of these three fields depends on opcode. A value of the wrong type throws
     * ClassCastException at the cast, and rethrow passes it on.
     */
    public final Object target;
    public final Object argument;
    public final Object extra;

    public DispatchRunnable(Object target, Object argument, Object extra, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Shortcut for case 1. Argument is null, so no new imageUri is set and the view's current
     * image is cropped.
     */
    public DispatchRunnable(CropImageView cropper, CropResultHandler callback) {
        this.opcode = 1;
        this.target = cropper;
        this.argument = null;
        this.extra = callback;
    }

    @Override
    public void run() {
        try {
            switch (opcode) {
                case 0:
                    Intent intent = (Intent) argument;
                    TaskCompletionSource<Void> source = (TaskCompletionSource<Void>) extra;
                    IntentHandlerService service = (IntentHandlerService) target;
                    // getClass() throws NullPointerException early when the service is null.
                    service.getClass();
                    try {
                        service.handleIntent(intent);
                    } finally {
                        // Runs in finally so the task completes even when handleIntent throws,
                        // releasing anything waiting on it. The exception still reaches the outer
                        // catch.
                        source.setResult(null);
                    }
                    break;
                case 1:
                    CropResultHandler callback = (CropResultHandler) extra;
                    CropImageView cropViewRef = (CropImageView) target;

                    AtomicBoolean isCropping = cropViewRef.cropInProgress;
                    Handler mainHandler = cropViewRef.mainHandler;

                    // The flag stays true only while the crop runs. It is cleared right after the
                    // save is posted, before case 2 has run on the main thread.
                    isCropping.set(true);
                    try {
                        Uri resultSourceUri = (Uri) argument;
                        try {
                            // A null uri keeps the image already set on the view.
                            if (resultSourceUri != null) {
                                cropViewRef.imageUri = resultSourceUri;
                            }

                            // The result goes to case 2 as extra, with callback as argument,
                            // matching the casts there. A null bitmap is allowed and handled in
                            // case 2.
                            Bitmap cropped = cropViewRef.getCroppedBitmap();

                            // Saving the cropped bitmap continues on the main thread
                            mainHandler.post(new DispatchRunnable(cropViewRef, callback, cropped, 2));

                        } catch (Exception e) {
                            // With a null callback the error is dropped. Otherwise the callback
                            // runs on the main thread, called directly when already there and
                            // posted when not.
                            if (callback != null) {
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    callback.onCropError();
                                } else {
                                    mainHandler.post(new app.providers.DispatchRunnable(callback, e));
                                }
                            }
                        }
                    } finally {
                        isCropping.set(false);
                    }
                    break;
                case 2:
                    CropImageView cropViewForSave = (CropImageView) target;
                    CropResultHandler resultCallback = (CropResultHandler) argument;
                    Bitmap croppedBitmap = (Bitmap) extra;

                    if (croppedBitmap != null) {
                        // The callback's activity must be a CropImageActivity, or this cast
                        // throws.
                        CropImageActivity activityContext = (CropImageActivity) resultCallback.activity;

                        Context cropFileContext = activityContext.appContext;
                        Uri saveUri = null;
                        String timeStamp = String.valueOf(System.currentTimeMillis());

                        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                        // The format is fixed to JPEG, so the extension is always jpeg. A time of
                        // 123 ms gives "123.jpeg".
                        String fileName = timeStamp + "." + (compressFormat == Bitmap.CompressFormat.JPEG ? "jpeg" : "png");

                        File folder = new File(cropFileContext.getExternalCacheDir(), "crop");
                        boolean success = true;
                        if (!folder.exists()) {
                            // mkdir creates only the last folder level. If it fails, nothing is
                            // written and saveUri stays null.
                            success = folder.mkdir();
                        }
                        if (success) {
                            File file = new File(folder, fileName);
                            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                                // Quality 75 of 100. The uri is set only when compress returns
                                // true; the stream is closed either way.
                                if (croppedBitmap.compress(compressFormat, 75, outputStream)) {
                                    outputStream.flush();
                                    saveUri = Uri.fromFile(file);
                                }
                            } catch (Exception e) {
                                // Write errors are logged, not thrown. A failure before compress
                                // returns leaves saveUri null, so the failure message appears.
                                Log.e("getCroppedImageUri_1", "Error while cropping - " + e.getMessage());
                            }
                        }

                        if (saveUri != null) {
                            // The view comes from the activity's binding and may not be the same
                            // instance as target. The bitmap and uri are handed to its executor.
                            CropImageView croppedImageView = activityContext.binding.cropImageView;
                            croppedImageView.setCompressFormat(Bitmap.CompressFormat.JPEG);
                            BackgroundTask setCroppedBitmapAsyncTask = new BackgroundTask(croppedImageView, croppedBitmap, saveUri, activityContext.cropResultHandler, 8);
                            croppedImageView.executor.submit(setCroppedBitmapAsyncTask);
                        } else {
                            activityContext.showMessage("Failed! Please Try again.");
                        }

                        System.out.println("bbbbbbbbbbbbbbbbbbbbbpo01-=" + saveUri);
                    } else {
                        // With no bitmap, nothing is saved and no message is shown. getClass()
                        // only fails fast on a null callback.
                        resultCallback.getClass();
                    }

                    // Invalidation runs whether or not the save worked.
                    if (cropViewForSave.invalidateOnCrop) {
                        cropViewForSave.invalidate();
                    }
                    break;
                // Cases 3 to 17 each cast the three fields and pass them unchanged to one static
                // helper, target first, adding no logic of their own.
                case 3:
                    com.applovin.impl.sdk.ad.b_2 ad = (com.applovin.impl.sdk.ad.b_2) argument;
                    AdCallback parent = (AdCallback) extra;
                    a1_2.c((a1_2) target, ad, parent);
                    break;
                case 4:
                    List list = (List) argument;
                    AdCallback service2 = (AdCallback) extra;
                    a1_2.a((a1_2) target, list, service2);
                    break;
                case 5:
                    String val = (String) argument;
                    String key = (String) extra;
                    com.applovin.impl.adview.a_2.m((com.applovin.impl.adview.a_2) target, val, key);
                    break;
                case 6:
                    r4_2 preclickXY = (r4_2) argument;
                    q4_2.a_2 callback2 = (q4_2.a_2) extra;
                    d5_2.e((d5_2) target, preclickXY, callback2);
                    break;
                case 7:
                    Executor executor = (Executor) argument;
                    g4_2.b_2 callback3 = (g4_2.b_2) extra;
                    g4_2.a((g4_2) target, executor, callback3);
                    break;
                case 8:
                    String adUnitId = (String) argument;
                    MaxAd maxAd = (MaxAd) extra;
                    // Here target is cast to the listener interface, not to a concrete class.
                    l2_2.B((MaxAdReviewListener) target, adUnitId, maxAd);
                    break;
                case 9:
                    com.applovin.impl.mediation.ads.a_2.a_3 parameters = (com.applovin.impl.mediation.ads.a_2.a_3) argument;
                    com.applovin.impl.mediation.d_2.b_2 adapter = (com.applovin.impl.mediation.d_2.b_2) extra;
                    MaxAdViewImpl.m((MaxAdViewImpl) target, parameters, adapter);
                    break;
                case 10:
                    String codeStr = (String) argument;
                    MaxError err = (MaxError) extra;
                    MaxFullscreenAdImpl.b_2.a((MaxFullscreenAdImpl.b_2) target, codeStr, err);
                    break;
                case 11:
                    String url = (String) argument;
                    Runnable pre = (Runnable) extra;
                    s3_2.d((s3_2) target, url, pre);
                    break;
                case 12:
                    View view = (View) argument;
                    List friendlyOverlays = (List) extra;
                    s3_2.g((s3_2) target, view, friendlyOverlays);
                    break;
                case 13:
                    com.applovin.impl.sdk.network.d_2 request = (com.applovin.impl.sdk.network.d_2) argument;
                    AppLovinPostbackListener postbackListener = (AppLovinPostbackListener) extra;
                    com.applovin.impl.sdk.network.b_2.e((com.applovin.impl.sdk.network.b_2) target, request, postbackListener);
                    break;
                case 14:
                    Bitmap bitmap = (Bitmap) argument;
                    ImageView iv = (ImageView) extra;
                    ImageViewUtils.g((com.applovin.impl.sdk.j_2) target, bitmap, iv);
                    break;
                case 15:
                    q0_2 vc = (q0_2) argument;
                    Activity activity = (Activity) extra;
                    u0_2.b((u0_2) target, vc, activity);
                    break;
                case 16:
                    com.applovin.impl.sdk.network.e_2 req = (com.applovin.impl.sdk.network.e_2) argument;
                    AppLovinPostbackListener pbListener = (AppLovinPostbackListener) extra;
                    x7.f((x7) target, req, pbListener);
                    break;
                case 17:
                    y1_2 adReq = (y1_2) argument;
                    List token = (List) extra;
                    z1_2.b((z1_2) target, adReq, token);
                    break;
                case 18:
                    // The call comes from field c of target. If its engine was cancelled, the
                    // callback gets an IOException "Canceled" instead of the response, even though
                    // a response exists.
                    HttpCall call = (HttpCall) ((Fk) target).c;

                    if (call.engine.isCanceled()) {
                        ((HttpCallback) argument).onFailure(call, new IOException("Canceled"));
                    } else {
                        ((HttpCallback) argument).onResponse(call, (HttpResponse) extra);
                    }
                    break;
                case 19:
                    // Extra is delivered as the failure cause exactly as given.
                    HttpCall errCall = (HttpCall) ((Fk) target).c;
                    ((HttpCallback) argument).onFailure(errCall, (Throwable) extra);
                    break;
                default:
                    EmojiLoader emojiCompat = (EmojiLoader) target;
                    LoaderCallback loaderCallback = (LoaderCallback) argument;
                    ThreadPoolExecutor loaderExecutor = (ThreadPoolExecutor) extra;

                    try {
                        // Checks that the EmojiCompat font provider is available on the device
                        FontRequestConfig fontRequest = FontConfigs.create(emojiCompat.context);
                        // A missing config throws into the catch below, so it is reported through
                        // onFailed, not to the caller.
                        if (fontRequest == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }

                        // Sets the loader's executor and starts the load
                        FontMetadataLoader metadataRepoLoader = (FontMetadataLoader) fontRequest.metadataLoader;
                        // The executor is set under the loader's lock before load starts, so the
                        // load can use it.
                        synchronized (metadataRepoLoader.lock) {
                            metadataRepoLoader.executor = loaderExecutor;
                        }

                        // The callback is wrapped together with the executor before it is handed
                        // to the loader.
                        fontRequest.metadataLoader.load(new ExecutorLoaderCallback(loaderCallback, loaderExecutor));
                    } catch (Throwable t) {
                        // Any failure while starting, including a null config, notifies the
                        // callback and shuts the executor down. On success the executor stays
                        // running.
                        loaderCallback.onFailed(t);
                        loaderExecutor.shutdown();
                    }
                    break;
            }
        } catch (Throwable thrown) {
            // Throwables from every case pass through unwrapped, so callers see the original
            // exception type.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at run time. T is inferred as RuntimeException
        // at the call site, so checked exceptions need no throws clause. The method never returns,
        // and its return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
