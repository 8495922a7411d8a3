/*
 * Hosts the app's main screen and also offers static photo helpers that other screens call without
 * an instance. The helpers run a bitmap through one of many RenderScript colour-matrix or 3x3
 * convolution filters, capture a view as a bitmap and trim its transparent border, write bitmaps
 * to the external cache, keep the media store in step with a path, format byte counts and load
 * photo-size presets from a raw JSON resource. On the instance side, onCreate reads colours and
 * strings and starts billing, setupPremiumDialog builds a full-screen paged dialog, and
 * resumeAutoSlide posts its auto-slide task and shows the dialog. Those steps share handler,
 * autoSlideTask, pageLayoutIds and premiumDialog, so setupPremiumDialog has to run first:
 * updatePageIndicators reads pageLayoutIds, resumeAutoSlide does nothing while its fields are
 * null, and onDestroy removes any pending auto-slide run.
 */
package com.torlazo.photoidmaker;

import app.filters.FilterCache;
import app.providers.ImageSaveTask;

import app.providers.DispatchRunnable;

import app.providers.AdFlowHandler;

import app.databinding.OnboardingBinding;

import app.listeners.ActionClickListener;
import app.listeners.AdDisplayCallback;
import app.listeners.CancelDialogClickListener;
import app.listeners.CenterSmoothScroller;
import app.listeners.DismissListener;
import app.listeners.HighFloorAdCallback;
import app.listeners.IndexedClickListener;
import app.listeners.PageChangeListener;
import app.listeners.SettingsDialogClickListener;
import app.listeners.ToastRunnable;

import app.adapter.LayoutPagerAdapter;

import app.billing.BillingHelper;
import app.billing.BillingManager;

import app.dialogs.ProgressDialogFragment;

import app.models.PhotoSize;
import app.util.ViewBindings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.Matrix4f;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicColorMatrix;
import android.renderscript.ScriptIntrinsicConvolve3x3;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.torlazo.photoidmaker.Ads.AppController;
import com.google.android.gms.internal.ads.Dg;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.CharacterIterator;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import me.grantland.widget.AutofitTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity
{
    /**
     * Static, so every instance shares one value and it outlives activity recreation within the
     * process; it starts at -1 and nothing in this class assigns it.
     */
    public static int selectedIndex = -1;
    /**
     * Read from colour resources in onCreate; each is 0 until then.
     */
    public int colorPrimary, colorAccent, colorSurface, colorBackground;
    public Dg languagePrefs;
    /**
     * Built by setupPremiumDialog and null until then, which resumeAutoSlide checks before showing
     * it.
     */
    public Dialog premiumDialog;
    public LayoutPagerAdapter pagerAdapter;
    /**
     * Replaced on every updatePageIndicators call, with one dot per entry of pageLayoutIds.
     */
    public TextView[] pageIndicators;
    /**
     * Set to four layout IDs in setupPremiumDialog; its length fixes both the page count and the
     * number of dots.
     */
    public int[] pageLayoutIds;
    /**
     * Created in setupPremiumDialog, posted on handler by resumeAutoSlide, and removed from
     * handler in onDestroy.
     */
    public ImageSaveTask autoSlideTask;
    /**
     * Made in setupPremiumDialog, so it is bound to the looper of the thread that ran that method.
     */
    public Handler handler;
    /**
     * Set together with billingManager by initBilling, which onCreate calls.
     */
    public BillingHelper billingHelper;
    public BillingManager billingManager;
    public Purchase purchase;
    public Dg purchasePrefs;
    public String title;
    /**
     * Wait of 5000 ms between resumeAutoSlide and the run of autoSlideTask.
     */
    public final int delayMillis;
    public boolean permissionsGranted;
    /**
     * 300 ms, shared by the show and hide slides in toggleGroupVisibility.
     */
    public final int animationDurationMs;
    public final String billingLogPrefix;

    /**
     * Gives the final fields their fixed values; permissionsGranted starts false.
     */
    public MainActivity()
    {
        delayMillis = 5000;
        permissionsGranted = false;
        animationDurationMs = 300;
        billingLogPrefix = "BillingInit_Main_";
    }

    /**
     * Measures the encoded size by compressing the whole bitmap into memory and counting the
     * bytes, so nothing is written to disk but memory use grows with the output. quality runs from
     * 0 to 100 and is ignored by lossless formats such as PNG.
     */
    public static long getBitmapByteSize(Bitmap bitmap, Bitmap.CompressFormat format, int quality)
    {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(format, quality, outputStream);
        return outputStream.toByteArray().length;
    }

    /**
     * Only builds a content URI; the file itself is not created here. The authority is the package
     * name plus ".provider", which must match a FileProvider declared for the app.
     */
    public static Uri getCameraFileUri(Activity activity, String fileName)
    {
        File cameraDir = new File(activity.getExternalCacheDir(), "camera");
        // mkdirs is tried only when the folder is missing, and a false result there means it could
        // not be made, so null is returned.
        if (!cameraDir.exists() && !cameraDir.mkdirs())
        {
            return null;
        }
        File file = new File(cameraDir, fileName);
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
    }

    // Renders the bitmap through a RenderScript intrinsic chosen by the filter name
    public static Bitmap applyFilter(Context context, FilterCache filterHolder, Bitmap bitmap, String filterName)
    {
        // The previous call's allocations and context are destroyed before new ones are made.
        if (filterHolder.renderScript != null) {
            // Only renderScript is tested, so input and output must be set whenever it is; each
            // filtered case below assigns them right after creating renderScript.
            filterHolder.input.destroy();
            filterHolder.output.destroy();
            filterHolder.renderScript.destroy();
            // With renderScript cleared, a following "None" or unknown name skips this block;
            // outputBitmap is not cleared and still refers to the last filtered result.
            filterHolder.renderScript = null;
        }
        switch (filterName)
        {
            case "Auto Fix":
            {
                // Every filtered case creates a new RenderScript context and new allocations. The
                // holder's fields are overwritten and always hold the objects from the latest
                // call, which the next call destroys.
                filterHolder.renderScript = RenderScript.create(context);
                filterHolder.outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                Allocation input = Allocation.createFromBitmap(filterHolder.renderScript, bitmap);
                filterHolder.input = input;
                // The output allocation takes the input's type, so it has the same size and
                // element as the source bitmap.
                filterHolder.output = Allocation.createTyped(filterHolder.renderScript, input.getType());
                RenderScript renderScript = filterHolder.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                // The matrix is diagonal, so red, green and blue are each scaled by 1.44 and alpha
                // is kept: a channel of 100 becomes 144, while 200 would reach 288 and saturates
                // at 255 in the 8-bit output.
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{1.44F, 0.0F, 0.0F, 0.0F, 0.0F, 1.44F, 0.0F, 0.0F,
                        0.0F, 0.0F, 1.44F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F}));
                colorMatrix.forEach(filterHolder.input, filterHolder.output);
                // copyTo moves the result from the allocation into outputBitmap, which is what the
                // caller receives; the input bitmap itself is left as it was.
                filterHolder.output.copyTo(filterHolder.outputBitmap);
                return filterHolder.outputBitmap;
            }
            case "Grayscale":
            {
                filterHolder.renderScript = RenderScript.create(context);
                filterHolder.outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                Allocation input = Allocation.createFromBitmap(filterHolder.renderScript, bitmap);
                filterHolder.input = input;
                filterHolder.output = Allocation.createTyped(filterHolder.renderScript, input.getType());
                RenderScript renderScript = filterHolder.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                // setGreyscale gives every colour channel the same weighted mix of input red,
                // green and blue, so the output keeps four channels but has no colour.
                colorMatrix.setGreyscale();
                colorMatrix.forEach(filterHolder.input, filterHolder.output);
                filterHolder.output.copyTo(filterHolder.outputBitmap);
                return filterHolder.outputBitmap;
            }
            case "Negative":
            {
                filterHolder.renderScript = RenderScript.create(context);
                filterHolder.outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                Allocation input = Allocation.createFromBitmap(filterHolder.renderScript, bitmap);
                filterHolder.input = input;
                filterHolder.output = Allocation.createTyped(filterHolder.renderScript, input.getType());
                RenderScript renderScript = filterHolder.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{-0.33F, -0.33F, -0.33F, 1.0F, -0.59F, -0.59F, -0.59F,
                        1.0F, -0.11F, -0.11F, -0.11F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F}));
                colorMatrix.forEach(filterHolder.input, filterHolder.output);
                filterHolder.output.copyTo(filterHolder.outputBitmap);
                return filterHolder.outputBitmap;
            }
            case "Sepia":
            {
                filterHolder.renderScript = RenderScript.create(context);
                filterHolder.outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                Allocation input = Allocation.createFromBitmap(filterHolder.renderScript, bitmap);
                filterHolder.input = input;
                filterHolder.output = Allocation.createTyped(filterHolder.renderScript, input.getType());
                RenderScript renderScript = filterHolder.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{0.309F, 0.409F, 0.309F, 0.0F, 0.609F, 0.309F, 0.409F,
                        0.0F, 0.42F, 0.42F, 0.2F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F}));
                colorMatrix.forEach(filterHolder.input, filterHolder.output);
                filterHolder.output.copyTo(filterHolder.outputBitmap);
                return filterHolder.outputBitmap;
            }
            case "Documentary":
            {
                filterHolder.renderScript = RenderScript.create(context);
                filterHolder.outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                Allocation input = Allocation.createFromBitmap(filterHolder.renderScript, bitmap);
                filterHolder.input = input;
                filterHolder.output = Allocation.createTyped(filterHolder.renderScript, input.getType());
                RenderScript renderScript = filterHolder.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{1.0F, 0.0F, 0.1F, -0.1F, 0.0F, 1.0F, 0.2F, 0.0F,
                        0.0F, 0.0F, 1.3F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F}));
                colorMatrix.forEach(filterHolder.input, filterHolder.output);
                filterHolder.output.copyTo(filterHolder.outputBitmap);
                return filterHolder.outputBitmap;
            }
            case "Contrast":
            {
                filterHolder.renderScript = RenderScript.create(context);
                filterHolder.outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                Allocation input = Allocation.createFromBitmap(filterHolder.renderScript, bitmap);
                filterHolder.input = input;
                filterHolder.output = Allocation.createTyped(filterHolder.renderScript, input.getType());
                RenderScript renderScript = filterHolder.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{2.1027913F, -0.29821262F, 0.42128146F, 0.0F,
                        0.22289757F, 1.687012F, -0.8834213F, 0.0F, -0.7656889F, 0.17120072F, 2.0221398F, 0.0F, 0.0F,
                        0.0F, 0.0F, 1.0F}));
                colorMatrix.forEach(filterHolder.input, filterHolder.output);
                filterHolder.output.copyTo(filterHolder.outputBitmap);
                return filterHolder.outputBitmap;
            }
            case "Low Tune":
            {
                filterHolder.renderScript = RenderScript.create(context);
                filterHolder.outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                Allocation input = Allocation.createFromBitmap(filterHolder.renderScript, bitmap);
                filterHolder.input = input;
                filterHolder.output = Allocation.createTyped(filterHolder.renderScript, input.getType());
                RenderScript renderScript = filterHolder.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                // Diagonal scaling again: a pixel of (200, 200, 200) comes out as (60, 130, 98)
                // with alpha unchanged, so every colour darkens and red most of all.
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{0.3F, 0.0F, 0.0F, 0.0F, 0.0F, 0.65F, 0.0F, 0.0F,
                        0.0F, 0.0F, 0.49F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F}));
                colorMatrix.forEach(filterHolder.input, filterHolder.output);
                filterHolder.output.copyTo(filterHolder.outputBitmap);
                return filterHolder.outputBitmap;
            }
            case "Tint":
            {
                filterHolder.renderScript = RenderScript.create(context);
                filterHolder.outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                Allocation input = Allocation.createFromBitmap(filterHolder.renderScript, bitmap);
                filterHolder.input = input;
                filterHolder.output = Allocation.createTyped(filterHolder.renderScript, input.getType());
                RenderScript renderScript = filterHolder.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                // Red is multiplied by 0, green by 0.78 and blue by 1, so (100, 200, 50) becomes
                // (0, 156, 50).
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.78F, 0.0F, 0.0F,
                        0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F}));
                colorMatrix.forEach(filterHolder.input, filterHolder.output);
                filterHolder.output.copyTo(filterHolder.outputBitmap);
                return filterHolder.outputBitmap;
            }
            case "Sharpen":
            {
                filterHolder.renderScript = RenderScript.create(context);
                filterHolder.outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                Allocation input = Allocation.createFromBitmap(filterHolder.renderScript, bitmap);
                filterHolder.input = input;
                filterHolder.output = Allocation.createTyped(filterHolder.renderScript, input.getType());
                RenderScript renderScript = filterHolder.renderScript;
                // The convolution intrinsic takes its source through setInput and writes with
                // forEach(output), unlike the colour-matrix cases that pass both allocations to
                // forEach.
                ScriptIntrinsicConvolve3x3 convolve = ScriptIntrinsicConvolve3x3.create(renderScript, Element.U8_4(renderScript));
                convolve.setInput(filterHolder.input);
                // The nine weights sum to 1, so a flat area of 120 stays 120 and only edges
                // change; negative weights toward the top-left corner and positive ones toward the
                // bottom-right stress one diagonal direction.
                convolve.setCoefficients(new float[]{-2.0F, -1.0F, 0.0F, -1.0F, 1.0F, 1.0F, 0.0F, 1.0F, 2.0F});
                convolve.forEach(filterHolder.output);
                filterHolder.output.copyTo(filterHolder.outputBitmap);
                return filterHolder.outputBitmap;
            }
            case "Brightness":
            {
                filterHolder.renderScript = RenderScript.create(context);
                filterHolder.outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                Allocation input = Allocation.createFromBitmap(filterHolder.renderScript, bitmap);
                filterHolder.input = input;
                filterHolder.output = Allocation.createTyped(filterHolder.renderScript, input.getType());
                RenderScript renderScript = filterHolder.renderScript;
                ScriptIntrinsicConvolve3x3 convolve = ScriptIntrinsicConvolve3x3.create(renderScript, Element.U8_4(renderScript));
                convolve.setInput(filterHolder.input);
                // These weights sum to 1.7, so a flat area of 100 becomes 170 and one of 160 would
                // reach 272 and saturate at 255, while the spread weights also soften fine detail.
                convolve.setCoefficients(new float[]{0.2F, 0.3F, 0.2F, 0.1F, 0.1F, 0.1F, 0.2F, 0.3F, 0.2F});
                convolve.forEach(filterHolder.output);
                filterHolder.output.copyTo(filterHolder.outputBitmap);
                return filterHolder.outputBitmap;
            }
            case "Temperature":
            {
                filterHolder.renderScript = RenderScript.create(context);
                filterHolder.outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                Allocation input = Allocation.createFromBitmap(filterHolder.renderScript, bitmap);
                filterHolder.input = input;
                filterHolder.output = Allocation.createTyped(filterHolder.renderScript, input.getType());
                RenderScript renderScript = filterHolder.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{1.2F, 0.1F, 0.2F, 0.7F, 0.7F, 1.0F, 0.0F, -0.5F,
                        -0.7F, 0.2F, 0.5F, 1.3F, 0.0F, -0.1F, 0.0F, 0.9F}));
                colorMatrix.forEach(filterHolder.input, filterHolder.output);
                filterHolder.output.copyTo(filterHolder.outputBitmap);
                return filterHolder.outputBitmap;
            }
            case "Due Tone":
            {
                filterHolder.renderScript = RenderScript.create(context);
                filterHolder.outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                Allocation input = Allocation.createFromBitmap(filterHolder.renderScript, bitmap);
                filterHolder.input = input;
                filterHolder.output = Allocation.createTyped(filterHolder.renderScript, input.getType());
                RenderScript renderScript = filterHolder.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{-0.3597053F, 0.37725273F, 0.66384166F, 0.0F,
                        1.5668082F, 0.4566682F, 1.1261392F, 0.0F, -0.14710288F, 0.22607906F, -0.7299808F, 0.0F,
                        0.0F, 0.0F, 0.0F, 1.0F}));
                colorMatrix.forEach(filterHolder.input, filterHolder.output);
                filterHolder.output.copyTo(filterHolder.outputBitmap);
                return filterHolder.outputBitmap;
            }
            case "Lomoish":
            {
                filterHolder.renderScript = RenderScript.create(context);
                filterHolder.outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                Allocation input = Allocation.createFromBitmap(filterHolder.renderScript, bitmap);
                filterHolder.input = input;
                filterHolder.output = Allocation.createTyped(filterHolder.renderScript, input.getType());
                RenderScript renderScript = filterHolder.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{1.728147F, -0.412105F, 0.541145F, 0.0F, 0.28937826F,
                        1.1883553F, -1.1763717F, 0.0F, -1.0175253F, 0.22374965F, 1.6352267F, 0.0F, 0.0F, 0.0F, 0.0F,
                        1.0F}));
                colorMatrix.forEach(filterHolder.input, filterHolder.output);
                filterHolder.output.copyTo(filterHolder.outputBitmap);
                return filterHolder.outputBitmap;
            }
            case "Cross Process":
            {
                filterHolder.renderScript = RenderScript.create(context);
                filterHolder.outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                Allocation input = Allocation.createFromBitmap(filterHolder.renderScript, bitmap);
                filterHolder.input = input;
                filterHolder.output = Allocation.createTyped(filterHolder.renderScript, input.getType());
                RenderScript renderScript = filterHolder.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{-2.0F, -1.0F, 1.0F, -2.0F, 0.0F, -2.0F, 0.0F, 1.0F,
                        0.0F, 0.0F, -1.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F}));
                colorMatrix.forEach(filterHolder.input, filterHolder.output);
                filterHolder.output.copyTo(filterHolder.outputBitmap);
                return filterHolder.outputBitmap;
            }
            case "Fill Light":
            {
                filterHolder.renderScript = RenderScript.create(context);
                filterHolder.outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                Allocation input = Allocation.createFromBitmap(filterHolder.renderScript, bitmap);
                filterHolder.input = input;
                filterHolder.output = Allocation.createTyped(filterHolder.renderScript, input.getType());
                RenderScript renderScript = filterHolder.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{1.229946F, 0.020952377F, 0.38324407F, 0.0F,
                        0.4501389F, 1.1873742F, -0.10693325F, -0.34008488F, 0.13167344F, 1.0636892F, 0.0F, 0.0F,
                        0.0F, 0.0F, 11.91F, 11.91F, 11.91F, 0.0F}));
                colorMatrix.forEach(filterHolder.input, filterHolder.output);
                filterHolder.output.copyTo(filterHolder.outputBitmap);
                return filterHolder.outputBitmap;
            }
            case "Balanced":
            {
                filterHolder.renderScript = RenderScript.create(context);
                filterHolder.outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                Allocation input = Allocation.createFromBitmap(filterHolder.renderScript, bitmap);
                filterHolder.input = input;
                filterHolder.output = Allocation.createTyped(filterHolder.renderScript, input.getType());
                RenderScript renderScript = filterHolder.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{1.2748853F, -0.22851132F, 0.44108868F, 0.0F,
                        0.32366425F, 0.9551408F, -0.7059358F, 0.0F, -0.6985495F, 0.17337048F, 1.164847F, 0.0F, 0.0F,
                        0.0F, 0.0F, 1.0F}));
                colorMatrix.forEach(filterHolder.input, filterHolder.output);
                filterHolder.output.copyTo(filterHolder.outputBitmap);
                return filterHolder.outputBitmap;
            }
            // Unknown names fall through here as well, so a misspelt filter returns the input
            // bitmap itself rather than a copy, after the block above has already destroyed any
            // earlier allocations.
            case "None":
            default:
                return bitmap;
        }
    }

    /**
     * Keeps the media store in step with a single path: an existing file is sent to the scanner,
     * and a missing one has its row removed.
     */
    public static void notifyMediaScanner(Activity activity, String path)
    {
        if (new File(path).exists())
        {
            // The scan request is a broadcast, so this returns before any scanning has happened.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(new File(path)));
            activity.sendBroadcast(intent);
        }
        else
        {
            // The file is gone, so drop its stale media store entry
            try
            {
                // Rows are matched on the _data column against the exact path string, so a path
                // spelt differently from the stored one deletes nothing; any failure, such as a
                // missing permission, is only printed.
                activity.getContentResolver()
                        .delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?",
                                new String[]{new File(path).getPath()});
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a blocking loading dialog and starts an interstitial load. HighFloorAdCallback
     * receives this activity, the dialog, the context, the request and adLoadCallback, which wraps
     * afterAd; closing the dialog and running afterAd are left to those callbacks.
     */
    public void showInterstitialAd(Activity context, AdFlowHandler afterAd)
    {
        // Nothing is shown once ads have been removed, and afterAd is then never called
        // from here.
        if (!AppController.adsRemoved)
        {
            View dialogView = context.getLayoutInflater().inflate(2131492948, null, false);
            int id = 2131297095;
            // The inflated layout must contain the progress bar, or a NullPointerException naming
            // the missing ID is thrown before any dialog appears.
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(id,dialogView);
            if (progressBar == null)
            {
                throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources()
                        .getResourceName(id)));
            }
            ConstraintLayout rootLayout = (ConstraintLayout) dialogView;
            Dialog processingDialog = new Dialog(context);
            processingDialog.setContentView(rootLayout);
            // Neither the back button nor a tap outside can close this dialog, so it stays up
            // until code dismisses it.
            processingDialog.setCancelable(false);
            processingDialog.setCanceledOnTouchOutside(false);
            if (processingDialog.getWindow() != null)
            {
                // The transparent dialog covers the whole window.
                processingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                processingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Shown before the load starts, so the user sees progress during the request.
            processingDialog.show();

            AdDisplayCallback adLoadCallback = new AdDisplayCallback(afterAd, 0);
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest request = requestBuilder.build();
            // The ad unit ID comes from a string resource, and the load reports back
            // asynchronously after this method has returned.
            InterstitialAd.load(context,   context.getString(2131886275), request ,new HighFloorAdCallback(this, adLoadCallback, processingDialog, context, request));
        }
    }

    // Draws the view and optionally trims the fully transparent border around its content
    public static Bitmap captureViewBitmap(View view, boolean neededContentOnly)
    {
        // The bitmap takes the view's current laid-out size; a view with zero width or height,
        // such as one not yet laid out, makes createBitmap throw.
        Bitmap fullViewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(fullViewBitmap);
        view.draw(canvas);

        if (!neededContentOnly)
        {
            return fullViewBitmap;
        }

        // right and bottom are inclusive and default to the last column and row, so a fully
        // transparent capture keeps the whole bitmap.
        int left = 0, right = fullViewBitmap.getWidth() - 1, top = 0, bottom = fullViewBitmap.getHeight() - 1;

        // All pixels are copied once into a row-major array, so pixel (x, y) is at index x + y *
        // width.
        int[] pixels = new int[fullViewBitmap.getWidth() * fullViewBitmap.getHeight()];
        fullViewBitmap.getPixels(pixels, 0, fullViewBitmap.getWidth(), 0, 0, fullViewBitmap.getWidth(), fullViewBitmap.getHeight());

        // Columns are scanned left to right, each from the top down, and the first column with any
        // pixel other than exactly 0 gives left; only 0 counts as empty, so a clear pixel with
        // colour bits set still counts as content.
        outer:
        for (int x = 0; x < fullViewBitmap.getWidth(); x++)
        {
            for (int y = 0; y < fullViewBitmap.getHeight(); y++)
            {
                if (pixels[x + y * fullViewBitmap.getWidth()] != Color.TRANSPARENT)
                {
                    left = x;
                    break outer;
                }
            }
        }

        // Rows are scanned from the top, each starting at left, because no content lies to the
        // left of it.
        outer:
        for (int y = 0; y < fullViewBitmap.getHeight(); y++)
        {
            for (int x = left; x < fullViewBitmap.getWidth(); x++)
            {
                if (pixels[x + y * fullViewBitmap.getWidth()] != Color.TRANSPARENT)
                {
                    top = y;
                    break outer;
                }
            }
        }

        // Columns are scanned from the right, only down to top and across to left, since the box
        // found so far already bounds the content.
        outer:
        for (int x = fullViewBitmap.getWidth() - 1; x >= left; x--)
        {
            for (int y = fullViewBitmap.getHeight() - 1; y >= top; y--)
            {
                if (pixels[x + y * fullViewBitmap.getWidth()] != Color.TRANSPARENT)
                {
                    right = x;
                    break outer;
                }
            }
        }

        // Rows from the bottom complete the box in the same way, limited to the area already
        // found.
        outer:
        for (int y = fullViewBitmap.getHeight() - 1; y >= top; y--)
        {
            for (int x = fullViewBitmap.getWidth() - 1; x >= left; x--)
            {
                if (pixels[x + y * fullViewBitmap.getWidth()] != Color.TRANSPARENT)
                {
                    bottom = y;
                    break outer;
                }
            }
        }

        // Example: in a 5 by 4 capture whose only non-empty pixels are (1, 2) and (3, 1), the
        // scans give left 1, top 1, right 3 and bottom 2, so a 3 by 2 crop starting at (1, 1) is
        // returned.
        return  Bitmap.createBitmap(fullViewBitmap, left, top, right - left + 1, bottom - top + 1);
    }

    public final void setupPremiumDialog(Activity activity)
    {
        View view = activity.getLayoutInflater().inflate(2131492951, null, false);

        // Holds the ID of the latest lookup, so when a lookup fails the throw at the end can name
        // exactly that view.
        int missedId;
        // Each path through this labelled block either returns after full set-up or breaks out to
        // the throw, and premiumDialog is only assigned after every lookup has passed, so no
        // half-built dialog is stored.
        bindViews:
        {
            missedId = 2131296497;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(missedId, view);
            if (ivClose == null)
            {
                break bindViews;
            }

            // Some views are only checked for presence and not kept; the layout must still contain
            // them or set-up fails.
            missedId = 2131296511;
            if ((ConstraintLayout) ViewBindings.findChildViewById(missedId, view) == null)
            {
                break bindViews;
            }

            missedId = 2131296525;
            LottieAnimationView startBtn = (LottieAnimationView) ViewBindings.findChildViewById(missedId, view);
            if (startBtn == null)
            {
                break bindViews;
            }

            // The inflated root is cast to ConstraintLayout, so the layout's root must be that
            // type or a ClassCastException is thrown.
            ConstraintLayout rootLayout = (ConstraintLayout) view;

            missedId = 2131296676;
            ImageView btnWatermark = (ImageView) ViewBindings.findChildViewById(missedId, view);
            if (btnWatermark == null)
            {
                break bindViews;
            }

            missedId = 2131296677;
            ImageView btnESignature = (ImageView) ViewBindings.findChildViewById(missedId, view);
            if (btnESignature == null)
            {
                break bindViews;
            }

            missedId = 2131296678;
            ImageView btnCompressor = (ImageView) ViewBindings.findChildViewById(missedId, view);
            if (btnCompressor == null)
            {
                break bindViews;
            }

            missedId = 2131296679;
            ImageView btnScreenshot = (ImageView) ViewBindings.findChildViewById(missedId, view);
            if (btnScreenshot == null)
            {
                break bindViews;
            }

            missedId = 2131296705;
            ImageView ivBanner = (ImageView) ViewBindings.findChildViewById(missedId, view);
            if (ivBanner == null)
            {
                break bindViews;
            }

            missedId = 2131296723;
            LinearLayout slideTextLay = (LinearLayout) ViewBindings.findChildViewById(missedId, view);
            if (slideTextLay == null)
            {
                break bindViews;
            }

            missedId = 2131296734;
            if ((LinearLayout) ViewBindings.findChildViewById(missedId, view) == null)
            {
                break bindViews;
            }

            missedId = 2131297293;
            if ((AutofitTextView) ViewBindings.findChildViewById(missedId, view) == null)
            {
                break bindViews;
            }

            missedId = 2131297313;
            if ((TextView) ViewBindings.findChildViewById(missedId, view) == null)
            {
                break bindViews;
            }

            missedId = 2131297314;
            if ((AutofitTextView) ViewBindings.findChildViewById(missedId, view) == null)
            {
                break bindViews;
            }

            missedId = 2131297315;
            if ((AutofitTextView) ViewBindings.findChildViewById(missedId, view) == null)
            {
                break bindViews;
            }

            missedId = 2131297316;
            if ((AutofitTextView) ViewBindings.findChildViewById(missedId, view) == null)
            {
                break bindViews;
            }

            missedId = 2131297317;
            if ((AutofitTextView) ViewBindings.findChildViewById(missedId, view) == null)
            {
                break bindViews;
            }

            missedId = 2131297302;
            TextView title = (TextView) ViewBindings.findChildViewById(missedId, view);
            if (title == null)
            {
                break bindViews;
            }

            missedId = 2131297347;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(missedId, view);
            if (viewPager == null)
            {
                break bindViews;
            }

            // The binding gathers the looked-up views so the page-change listener and the
            // auto-slide task work on the same set.
            OnboardingBinding binding = new OnboardingBinding(0);

            binding.ivClose = ivClose;
            binding.btnWatermark = btnWatermark;
            binding.btnESignature = btnESignature;
            binding.btnCompressor = btnCompressor;
            binding.btnScreenshot = btnScreenshot;
            binding.ivBanner = ivBanner;
            binding.dotsContainer = slideTextLay;
            binding.titleText = title;
            binding.viewPager = viewPager;

            premiumDialog = new Dialog(activity);
            premiumDialog.setContentView(rootLayout);
            // Unlike the ad loading dialog, this one can be closed with the back button.
            premiumDialog.setCancelable(true);

            if (premiumDialog.getWindow() != null)
            {
                premiumDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                premiumDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            // Made on the calling thread's looper; resumeAutoSlide posts to it and onDestroy
            // clears it.
            handler = new Handler();

            // Four pages, so updatePageIndicators builds four dots and its page argument must be 0
            // to 3.
            pageLayoutIds = new int[]{2131492952, 2131492953, 2131492954, 2131492955};
            PageChangeListener pageChangeListener = new PageChangeListener(this, activity, binding);
            pagerAdapter = new LayoutPagerAdapter(pageLayoutIds);
            // One page on each side of the current one stays built.
            viewPager.setOffscreenPageLimit(1);
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(pageChangeListener);
            // Draws the dots for page 0 once, so the first page is marked before any swipe.
            updatePageIndicators(activity, slideTextLay, 0);
            // Only created here; nothing runs until resumeAutoSlide posts it.
            autoSlideTask = new ImageSaveTask(12, this, binding);

            // Close, start and dismiss handling go to listener classes that receive this activity;
            // the start listener also receives the activity passed in.
            ivClose.setOnClickListener(new IndexedClickListener(this, 0));
            startBtn.setOnClickListener(new ActionClickListener(0, this, activity));
            premiumDialog.setOnDismissListener(new DismissListener(this, 0));
            return;
        }
        // Reached only through a break, with missedId naming the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missedId)));
    }

    /**
     * page must be a valid index into pageLayoutIds and into both color arrays, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public final void updatePageIndicators(Activity context, LinearLayout slideTextLay, int page)
    {
        // A new array replaces the old one on each call, and the container is emptied just below,
        // so old dots never pile up.
        pageIndicators = new TextView[pageLayoutIds.length];
        // Both colour arrays are indexed by page, not by dot position.
        int[] selectedColors = getResources().getIntArray(2130903041);
        int[] unselectedColors = getResources().getIntArray(2130903042);
        slideTextLay.removeAllViews();

        for (int i = 0; i < pageIndicators.length; i++)
        {
            pageIndicators[i] = new TextView(context);
            pageIndicators[i].setText(Html.fromHtml("&#8226;"));
            pageIndicators[i].setTextSize(35);
            // Every dot first takes the unselected colour of the current page, so all inactive
            // dots change colour together as pages change.
            pageIndicators[i].setTextColor(unselectedColors[page]);
            slideTextLay.addView(pageIndicators[i]);
        }
        // With no layouts there are no dots and the selection step is skipped. Example: page 2 of
        // 4 gives four dots, all unselectedColors[2] except dot 2, which takes selectedColors[2].
        if (pageIndicators.length > 0)
        {
            pageIndicators[page].setTextColor(selectedColors[page]);
        }
    }

    /**
     * Returns how far the child's centre lies past the centre of the visible area along the
     * helper's axis, which is the distance a scroll must cover to centre it. Example with padding
     * clipped: left padding 16 and total space 300 give a centre of 166; a child starting at 100
     * and measuring 60 has centre 130, so the result is -36.
     */
    public static int computeCenterOffset(RecyclerView.LayoutManager layoutManager, View child, OrientationHelper orientationHelper)
    {
        int childStart = orientationHelper.getDecoratedStart(child);
        int childCenter = childStart + orientationHelper.getDecoratedMeasurement(child) / 2;
        int containerStart, containerCenter;
        RecyclerView.LayoutManager helperLayoutManager = orientationHelper.getLayoutManager();

        // With clipToPadding the centre is measured inside the padding, from the left padding plus
        // half the space between the paddings.
        if (layoutManager.getClipToPadding())
        {
            containerStart = helperLayoutManager.getPaddingLeft();
            containerCenter = containerStart + orientationHelper.getTotalSpace() / 2;
        }
        else
        {
            // Without clipping the centre is half the full width, padding included.
            containerCenter = helperLayoutManager.getWidth() / 2;
        }
        return childCenter - containerCenter;
    }

    /**
     * Scrolls the list smoothly to position through a CenterSmoothScroller built with this
     * activity and the layout manager; the call returns before the scroll ends.
     */
    public void smoothScrollToPosition(final LinearLayoutManager layoutManager, final RecyclerView recyclerView, int position)
    {
        LinearSmoothScroller linearSmoothScroller = new CenterSmoothScroller(this, recyclerView.getContext(), layoutManager, 0);
        linearSmoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(linearSmoothScroller);
    }

    /**
     * Each call queues another delayed run of autoSlideTask, so two calls before the first run
     * fires make the task run twice. Both steps are skipped until setupPremiumDialog has set the
     * fields.
     */
    public final void resumeAutoSlide() {
        if (handler != null && autoSlideTask != null) {
            handler.postDelayed(autoSlideTask, delayMillis);
        }
        if (premiumDialog != null) {
            premiumDialog.show();
        }
    }

    // EditFilterActivity sets its own navigation click after this.
    public final void setupToolbar(Toolbar toolbar)
    {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the bar just set from the toolbar, so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // Billing set-up: the client and the premium product's details that the purchase button uses.
    public final void initBilling()
    {
        billingHelper = new BillingHelper(getApplicationContext());
        // The product is queried on each initBilling call, and billingManager holds whatever
        // queryProduct returns for the "remove_ads" ID.
        billingManager = billingHelper.queryProduct("remove_ads");
    }

    /**
     * Shows a plain dialog with a settings button and a cancel button; it requests no permission
     * itself, and the positive action is in SettingsDialogClickListener.
     */
    public final void showPermissionDialog(Activity activity)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Grant Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new SettingsDialogClickListener(this, activity));
        builder.setNegativeButton("Cancel", new CancelDialogClickListener());
        builder.show();
    }

    public final void showToast(String message)
    {
        // Uses the application context, so the toast does not depend on this activity staying
        // alive.
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        // ToastRunnable receives the toast and runs 1500 ms later on a handler of the calling
        // thread, which must have a looper; show still runs straight away.
        new Handler().postDelayed(new ToastRunnable(toast, 0), 1500L);
        if (toast != null)
        {
            toast.show();
        }
    }

    /**
     * Writes the bitmap as a full-quality PNG into the uploads folder of the external cache and
     * returns the file's absolute path.
     */
    public static String saveBitmapToCache(Activity activity, Bitmap bitmap)
    {
        // The name has one-second resolution, so two saves in the same second write the same file
        // and the second replaces the first.
        String fileName = "sm" + new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.US).format(new Date()) + ".png";
        File appCacheDir = new File(activity.getExternalCacheDir(), "uploads");
        if (!appCacheDir.exists())
        {
            // The result of mkdirs is not checked; if the folder cannot be made, opening the
            // stream fails and is caught below.
            appCacheDir.mkdirs();
        }
        File file = new File(appCacheDir, fileName);
        // try-with-resources closes the stream even when compress throws.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // The same path is returned whether or not the write worked, because failures are only
        // printed.
        return file.getAbsolutePath();
    }

    /**
     * A null group is ignored.
     */
    public final void toggleGroupVisibility(ViewGroup viewGroup, boolean isVisible) {
        if (viewGroup != null)
        {
            if (isVisible)
            {
                viewGroup.setVisibility(View.VISIBLE);
                // Showing makes the group visible first, then slides it to 12 pixels above its
                // layout position over animationDurationMs.
                viewGroup.animate().translationY(-12).setDuration(animationDurationMs).start();
            }
            else
            {
                // Hiding is skipped unless the group is currently visible.
                if (viewGroup.getVisibility() == View.VISIBLE)
                {
                    // The group slides down by its own height, and DispatchRunnable runs with the
                    // group when the animation ends.
                    viewGroup.animate().translationY(viewGroup.getHeight()).setDuration(animationDurationMs).withEndAction(new DispatchRunnable(viewGroup, 10)).start();
                }
            }
        }
    }

    /**
     * Picks a store package from the clicked view's ID; the three IDs tested are those of the
     * signature, compressor and screenshot buttons bound in setupPremiumDialog, and any other
     * view, including the watermark button, gets the default package.
     */
    public void adsButtonOnClick(View view) {
        String packageName = "com.ggi.watermarkphoto.texteditor.photoeditor";
        int viewId = view.getId();
        if (viewId == 2131296677) {
            packageName = "com.as.digital.signaturemaker.docusing";
        } else if (viewId == 2131296678) {
            packageName = "com.as.compressor.imagecompress.mbtokb.freeapp";
        } else if (viewId == 2131296679) {
            packageName = "com.as.screenshot.capture.longshot.newapp";
        }

        try {
            // Opens the store details page through a view intent, with the package as the id
            // parameter of the URL.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName))));
        } catch (Exception e) {
            // Failures, such as no installed app being able to open the link, are only logged.
            Log.e("MainAct_Oth_Click", e.toString());
        }
    }

    /**
     * The locale is applied to the context's resources and to the JVM default, so later
     * Locale.getDefault calls also see the new locale.
     */
    public static void changeLocale(Context context, int position, String language)
    {
        // Logs the display name of the old default language, read before anything changes.
        Log.e("Main_ChangeLocale_1", "Main_ChangeLocale_2- " + Locale.getDefault().getDisplayLanguage());
        SharedPreferences.Editor editor = context.getSharedPreferences("language", MODE_PRIVATE).edit();
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // The language string is used as the locale's language code, with no country.
        configuration.setLocale(new Locale(language));
        resources.updateConfiguration(configuration, displayMetrics);
        Locale myLocale = new Locale(language);
        Locale.setDefault(myLocale);
        // A second, empty Configuration holding only the new locale is applied as well, so the
        // resources are updated twice.
        Configuration config = new Configuration();
        config.setLocale(myLocale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        // Language and list position are each written and committed synchronously to the
        // "language" preferences, under "lang" and "index".
        editor.putString("lang", language);
        editor.commit();
        editor.putInt("index", position);
        editor.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before anything else in onCreate runs.
        setContentView(2131492899);
        // Called for its set-up side effect; the returned instance is not kept.
        FirebaseAnalytics.getInstance(MainActivity.this);

        Context context = getApplicationContext();

        languagePrefs = new Dg(context, "language");
        // Colours are read through the application context's resources.
        colorPrimary = getApplicationContext().getResources().getColor(2131100867);
        getApplicationContext().getResources().getColor(2131100959);
        colorAccent = getApplicationContext().getResources().getColor(2131100034);
        colorBackground = getApplicationContext().getResources().getColor(2131099777);
        colorSurface = getApplicationContext().getResources().getColor(2131099670);
        getApplicationContext().getResources().getColor(android.R.color.transparent);
        getApplicationContext().getResources().getColor(2131100883);
        // Holds a string resource read once here.
        title = getApplicationContext().getResources().getString(2131886126);
        Context context1 = getApplicationContext();
        String app_name = AppController.appName;
        purchasePrefs = new Dg(context1, "in_app_purchased");
        // Billing starts last, after both preference helpers have been built.
        initBilling();
    }

    @Override
    public void onDestroy()
    {
        // Pending auto-slide runs are removed before destruction so the task cannot run after the
        // activity is gone.
        if (autoSlideTask != null && handler != null)
        {
            handler.removeCallbacks(autoSlideTask);
        }
        super.onDestroy();
    }

    /**
     * Removes the progress dialog fragment held under the "ProgressDialog" tag; if none is
     * attached, nothing happens.
     */
    public static void removeProgressDialog(FragmentManager fragmentManager)
    {
        ProgressDialogFragment prev = (ProgressDialogFragment) fragmentManager.findFragmentByTag("ProgressDialog");
        if (prev != null)
        {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(prev);
            // Allowing state loss lets this run after the activity has saved its state without
            // throwing, but the change may be lost if that state is restored.
            ft.commitAllowingStateLoss();
        }
    }
    /**
     * Adds a new ProgressDialogFragment under the "ProgressDialog" tag without checking for one
     * already shown, so two calls add two fragments and one remove call takes away only one.
     */
    public static void showProgressDialog(FragmentManager fragmentManager) {
        Fragment frag = new ProgressDialogFragment();
        frag.setArguments(new Bundle());
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(frag, "ProgressDialog");
        // The commit runs asynchronously, so a remove made straight after this call may not yet
        // find the fragment.
        ft.commitAllowingStateLoss();
    }

    /**
     * Reads a raw JSON resource into one string and turns each entry of its "PhotoSizes" array
     * into a PhotoSize, in file order.
     */
    public static ArrayList loadPhotoSizes(Context context) {
        ArrayList<PhotoSize> sizesArrayList = new ArrayList<>(); //ArrayList to contain the sizes
        try {
            // A missing resource throws Resources.NotFoundException, which is not caught here.
            InputStream is = context.getResources().openRawResource(2131820548);

            Writer writer = new StringWriter();
            char[] buffer = new char[1024];
            try {
                // The resource is decoded as UTF-8 and copied in chunks of up to 1024 characters.
                Reader reader = new BufferedReader(
                        new InputStreamReader(is, StandardCharsets.UTF_8));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            String jsonStr = writer.toString();

            // After a read error only the text gathered so far reaches the parser.
            JSONObject jObj = new JSONObject(jsonStr);
            JSONArray pSizes = jObj.getJSONArray("PhotoSizes");

            for (int i = 0; i < pSizes.length(); i++) {
                PhotoSize photoSize = new PhotoSize();
                JSONObject obj = pSizes.getJSONObject(i);

                // Each entry must carry all eleven keys read here; the getters throw JSONException
                // on a missing or unconvertible value.
                photoSize.country = obj.getString("country");
                photoSize.icon = obj.getString("icon");
                photoSize.size = obj.getString("size");
                photoSize.type = obj.getString("type");
                photoSize.unit = obj.getString("unit");
                photoSize.width = obj.getInt("width");
                photoSize.height = obj.getInt("height");
                photoSize.widthRatio = (float) obj.getDouble("widthRatio");
                photoSize.heightRatio = (float) obj.getDouble("heightRatio");
                photoSize.isSelected = obj.getBoolean("isSelected");
                photoSize.isLocked = obj.getBoolean("isLocked");
                sizesArrayList.add(photoSize);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Never null; an empty list stands for no usable data.
        return sizesArrayList;
    }

    /**
     * Formats a byte count in binary units, 1024 per step, with one decimal and a K, M, G, T, P or
     * E prefix; counts below 1024 are shown whole in bytes.
     */
    public static String formatFileSize(long size) {
        // Math.abs(Long.MIN_VALUE) overflows and stays negative, so that one value is mapped to
        // Long.MAX_VALUE.
        long absB = size == Long.MIN_VALUE ? Long.MAX_VALUE : Math.abs(size);
        // The sign is kept here, so -5 gives "-5 B".
        if (absB < 1024) {
            return size + " B";
        }
        long value = absB;
        // The iterator starts on K; each loop step moves it to the next prefix.
        CharacterIterator ci = new StringCharacterIterator("KMGTPE");
        // Each step divides by 1024 and moves up one prefix while the value is too big for the
        // current one. For 1536 the first test compares with the constant shifted right by 40,
        // 1048524; 1536 is smaller, so value stays 1536 with prefix K. For 2097152 that test
        // passes, value becomes 2048 with prefix M, and the next test fails.
        for (int i = 40; i >= 0 && absB > 0xfffccccccccccccL >> i; i -= 10) {
            value >>= 10;
            ci.next();
        }
        // The sign is restored only after the shifts, which work on the positive magnitude.
        value *= Long.signum(size);
        // The final division by 1024 gives the decimal: 1536 with K gives "1.5 KB", and 2048 with
        // M gives "2.0 MB". String.format uses the default locale, so the decimal separator can be
        // a comma.
        return String.format("%.1f %cB", value / 1024.0f, ci.current());
    }

}
