/*
 * Hosts a manual background-removal editor: the activity binds its layout, loads the image named
 * by the imgPath intent extra, and builds a CutoutEditView whose mask the user erases or paints
 * back. showCutout scales the bitmap to the space between the toolbar and the bottom bar, crops it
 * to its non-transparent pixels, and sets up the view, its brushes and the first undo entry. The
 * undo history, flip flags, mask canvas and brush paints are static fields of CutoutEditView, so
 * this activity and the view work on the same objects. onClick routes the bottom-bar buttons: undo
 * and redo copy a stored mask back into the view and mirror the source when that step recorded a
 * flip, and save hands the work to ImageSaveTask on a background thread. updateModeButtons
 * highlights the chosen tool, while updateUndoState and updateRedoState enable the history buttons
 * from historyIndex.
 */
package com.torlazo.photoidmaker.Activities;

import app.providers.ImageSaveTask;

import app.listeners.IndexedClickListener;

import app.ads.FilterSeekListener;
import app.ads.ImageBitmapTarget;
import app.ads.DialogDismissListener;
import app.util.ViewBindings;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.torlazo.photoidmaker.Ads.AppController;
import com.torlazo.photoidmaker.MainActivity;
import com.torlazo.photoidmaker.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import views.CutoutEditView;

import bindings.RemoveBgManualBinding;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements View.OnClickListener so one onClick handles the five bottom-bar buttons and the save
 * button; onCreate registers the activity itself as their listener.
 */
public class RemoveBgManualActivity extends MainActivity implements View.OnClickListener {

    /**
     * Read from the imgPath intent extra in onCreate; the image is loaded only when it is not
     * null.
     */
    public String imagePath;
    /**
     * Assigned in onCreate only after every required view is found; the methods below use it
     * without null checks, so they must not run before onCreate has bound it.
     */
    public RemoveBgManualBinding binding;

    public static final int MODE_NONE = 0;
    /**
     * The editor built by showCutout; it stays null until a bitmap with at least one visible pixel
     * is shown, and the history, erase and restore handlers skip their editor work while it is
     * null.
     */
    public CutoutEditView cutoutView;
    /**
     * The Reset button passes this field back into showCutout and does nothing while it is null.
     */
    public Bitmap originalBitmap;
    // Height of the bottom bar
    public int bottomBarHeight;

    // Height of the top container (toolbar)
    public int topBarHeight;

    // Height-to-width ratio of the editing area
    public double aspectRatio;
    /**
     * Editor height in pixels, the screen height minus both bars, set by showCutout.
     */
    public int viewHeight;
    /**
     * Full display width in pixels; the editor view is given this width.
     */
    public int screenWidth;

    // Size of the scaled image
    public int scaledWidth;
    /**
     * Both are computed before cropping, so the cropped bitmap the view finally gets can be
     * smaller than scaledWidth by scaledHeight.
     */
    public int scaledHeight;
    /**
     * The same object as this, passed where an activity reference is needed, such as ad loading
     * and the options dialog.
     */
    public final RemoveBgManualActivity activityRef = RemoveBgManualActivity.this;

    /**
     * Fits the bitmap to the editing area and crops it to its opaque pixels. With reset true it
     * swaps the bitmap into the existing view and makes the mask opaque again. Otherwise it builds
     * a new editor view. originalBitmap shadows the field of the same name, so the reassignments
     * below never change the field.
     */
    public final void showCutout(Bitmap originalBitmap, boolean reset) {

        // Every dp size below is multiplied by density; at density 3.0 the bars come to 330 and
        // 180 px and each side margin to 60 px.
        double density = getResources().getDisplayMetrics().density;

        bottomBarHeight = (int) (110.0 * density); // 110dp bottom bar
        topBarHeight = (int) (60.0 * density);     // approx toolbar height
        int sideMargin = (int) (density * 20.0); // margin on both sides of the editor

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        // Final usable editing area
        viewHeight = screenHeight - bottomBarHeight - topBarHeight;
        // Example: a 1080 by 2340 px screen at density 3.0 gives viewHeight 2340 - 330 - 180 =
        // 1830 and aspectRatio 1830 / 1080, about 1.69.
        aspectRatio = (double) viewHeight / screenWidth;

        // Scale image while maintaining aspect ratio
        double imgAspectRatio = (double) originalBitmap.getHeight() / originalBitmap.getWidth();
        // A picture flatter than the area fills the width, otherwise the height. With the area
        // above, a 2000 by 1000 image (ratio 0.5) becomes 1080 by 540, and a 1000 by 2000 image
        // (ratio 2.0) becomes 915 by 1830.
        if (imgAspectRatio < aspectRatio) {
            scaledWidth = screenWidth;
            scaledHeight = (int) ((double) originalBitmap.getHeight() / originalBitmap.getWidth() * scaledWidth);
        } else {
            scaledHeight = viewHeight;
            scaledWidth = (int) ((double) originalBitmap.getWidth() / originalBitmap.getHeight() * scaledHeight);
        }

        // With filter false the scaling skips bilinear filtering, so pixels are sampled rather
        // than blended.
        originalBitmap = Bitmap.createScaledBitmap(originalBitmap, scaledWidth, scaledHeight, false);

        // Crop to the bounds of the non-transparent pixels
        if (originalBitmap != null) {
            // Bounds start inverted, minimums at the size and maximums at -1, so the first visible
            // pixel sets all four; if none is found the maximums stay below the minimums.
            int minX = originalBitmap.getWidth();
            int minY = originalBitmap.getHeight();
            int maxX = -1, maxY = -1;

            // Reads pixel by pixel with getPixel, so the cost grows with width times height, about
            // 1.67 million calls for a 915 by 1830 bitmap.
            for (int y = 0; y < originalBitmap.getHeight(); y++) {
                for (int x = 0; x < originalBitmap.getWidth(); x++) {
                    // The top byte of the ARGB colour is alpha; any value above 0 counts, so even
                    // faint semi-transparent pixels stay inside the crop.
                    int alpha = (originalBitmap.getPixel(x, y) >> 24) & 0xFF;
                    if (alpha > 0) { // Non-transparent pixel
                        if (x < minX) minX = x;
                        if (x > maxX) maxX = x;
                        if (y < minY) minY = y;
                        if (y > maxY) maxY = y;
                    }
                }
            }

            if (maxX >= minX && maxY >= minY) {
                // The spans are inclusive: visible pixels from x 10 to x 99 give a width of 99 -
                // 10 + 1 = 90.
                originalBitmap = Bitmap.createBitmap(originalBitmap, minX, minY, maxX - minX + 1, maxY - minY + 1);
            } else {
                // A fully transparent image ends up null, so neither branch below does anything
                // and no editor is built or updated.
                originalBitmap = null;
            }
        }
        if (reset) {
            if (originalBitmap != null && cutoutView != null) {
                cutoutView.sourceBitmap = originalBitmap;
                // Reset clears the erasures as a new history step, so it can be undone.
                CutoutEditView.maskCanvas.drawARGB(255, 255, 255, 255);
                // The button updates come after addHistory, so they read the history as it leaves
                // it.
                CutoutEditView.addHistory(cutoutView.maskBitmap);
                updateUndoState();
                updateRedoState();
                cutoutView.invalidate();
            }
            // Reset always returns here and never builds a second view, even when the bitmap or
            // the view is null.
            return;
        }
        if (originalBitmap != null) {
            // The cropped bitmap's size, so the image is centred and the mask matches it.
            int imageWidth = originalBitmap.getWidth();
            int imageHeight = originalBitmap.getHeight();
            // The view takes the whole editing area rather than the image size; the image is
            // placed inside it through the matrix.
            int wWidth = screenWidth;
            int wHeight = viewHeight;

            // Works out the UI positions
            float x = (wWidth - imageWidth) / 2f;
            float y = (wHeight - imageHeight) / 2f;

            // Creates the CutoutEditView
            CutoutEditView editView = new CutoutEditView(this);
            // Starts at 30, the same value onCreate gives the size seek bar, so the slider and
            // both stroke widths agree at first.
            editView.brushSize = 30;
            editView.touchState = 0;
            editView.logTag = "HoverView";
            editView.startPoint = new PointF();
            editView.midPoint = new PointF();
            editView.touchPoint = new PointF();
            editView.oldDistance = 1.0f;
            // The local refers to the same Matrix object as the view's field, so the translation
            // added further down lands in the view's matrix.
            Matrix matrix = editView.matrix = new Matrix();
            editView.savedMatrix = new Matrix();
            editView.scaleFactor = 1.0f;
            editView.activity = this;
            editView.imageWidth = imageWidth;
            editView.imageHeight = imageHeight;
            editView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Paths, paints, mask canvas and history are static, so they are replaced here for
            // each new view and every CutoutEditView instance sees the newest ones.
            CutoutEditView.erasePath = new Path();
            CutoutEditView.restorePath = new Path();

            // Brush that clears the mask
            CutoutEditView.erasePaint = new Paint();
            // CLEAR turns each mask pixel under the stroke fully transparent.
            CutoutEditView.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            CutoutEditView.erasePaint.setAntiAlias(true);
            CutoutEditView.erasePaint.setStyle(Paint.Style.STROKE);
            CutoutEditView.erasePaint.setStrokeJoin(Paint.Join.ROUND);
            CutoutEditView.erasePaint.setStrokeCap(Paint.Cap.ROUND);
            CutoutEditView.erasePaint.setStrokeWidth(editView.brushSize);

            // Brush that paints the mask back
            CutoutEditView.restorePaint = new Paint();
            // Restore strokes use SRC_OVER, so they make erased (transparent) mask pixels opaque
            // again; SRC_ATOP would draw only where the mask still has pixels.
            CutoutEditView.restorePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            CutoutEditView.restorePaint.setAntiAlias(true);
            CutoutEditView.restorePaint.setStyle(Paint.Style.STROKE);
            CutoutEditView.restorePaint.setStrokeJoin(Paint.Join.ROUND);
            CutoutEditView.restorePaint.setStrokeCap(Paint.Cap.ROUND);
            CutoutEditView.restorePaint.setStrokeWidth(editView.brushSize);

            matrix.postTranslate(x, y);

            editView.maskPaint = new Paint();
            // With DST_IN a drawn bitmap keeps the destination pixels only where that bitmap has
            // alpha, so an opaque-or-clear mask can hide parts of an image.
            editView.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            editView.maskPaint.setAntiAlias(true);
            editView.bitmapPaint = new Paint();
            editView.bitmapPaint.setAntiAlias(true);

            editView.sourceBitmap = originalBitmap;
            // copy returns a new mutable ARGB_8888 bitmap, so the view's source is separate from
            // the cropped bitmap and has a fixed 32-bit format.
            editView.sourceBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
            // The mask has the cropped image's size, so each mask pixel lines up with one source
            // pixel.
            editView.maskBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            CutoutEditView.maskCanvas = new Canvas(editView.maskBitmap);
            CutoutEditView.maskCanvas.save();
            // An all-opaque white mask means nothing is erased yet; erase strokes clear it and
            // restore strokes fill it again.
            CutoutEditView.maskCanvas.drawARGB(255, 255, 255, 255);

            // Both arrays hold one int per pixel in row order; a 915 by 1830 image needs 1,674,450
            // entries in each.
            int pixelCount = imageWidth * imageHeight;
            editView.sourcePixels = new int[pixelCount];
            Bitmap source = editView.sourceBitmap;
            // The stride equals the bitmap width, so rows are packed with no gaps between them.
            source.getPixels(editView.sourcePixels, 0, source.getWidth(), 0, 0, editView.sourceBitmap.getWidth(), editView.sourceBitmap.getHeight());
            editView.maskPixels = new int[pixelCount];
            editView.pointerBitmap = BitmapFactory.decodeResource(editView.getResources(), 2131231041);

            float centerX = imageWidth / 2.0f;
            float centerY = imageHeight / 2.0f;
            // The cursor and the last cursor both start at the centre of the image size.
            editView.cursorPoint = new PointF(centerX, centerY);
            editView.lastCursorPoint = new PointF(centerX, centerY);
            editView.copyMaskPixels();

            // History is recreated here, so building a new view drops the undo steps of any
            // earlier one; undo and redo read flipHistory at the same index as history.
            CutoutEditView.history = new ArrayList<>();
            CutoutEditView.flipHistory = new ArrayList<>();
            CutoutEditView.addHistory(editView.maskBitmap);
            // 50 dp, which is 150 px at density 3.0.
            CutoutEditView.pointerOffset = (int) (getResources().getDisplayMetrics().density * 50.0f);
            cutoutView = editView;

            // The view fills the editing area, and the side margins are set on its layout params.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(wWidth, wHeight);
            params.setMargins(sideMargin, 0, sideMargin, 0);
            cutoutView.setLayoutParams(params);
            // Adds the view to the parent layout
            binding.editorContainer.addView(cutoutView);
            // History holds only the first mask, so Undo and Redo start disabled.
            updateUndoState();
            updateRedoState();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Look up every required view in order, failing on the first missing one
        View rootView = getLayoutInflater().inflate(2131492905, null, false);
        // Stays null unless every lookup inside the labeled block succeeds.
        RemoveBgManualBinding boundViews = null;
        // After a break it still holds the id whose lookup failed, which the exception message
        // reports.
        int missingId;
        // A labeled block lets each failed lookup jump straight to the null check below with
        // break.
        bind:
        {
            missingId = 2131296357;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(missingId, rootView);
            if (adContainer == null) break bind;
            missingId = 2131296454;
            LinearLayout btnReset = (LinearLayout) ViewBindings.findChildViewById(missingId, rootView);
            if (btnReset == null) break bind;
            missingId = 2131296455;
            LinearLayout btnUndo = (LinearLayout) ViewBindings.findChildViewById(missingId, rootView);
            if (btnUndo == null) break bind;
            missingId = 2131296456;
            LinearLayout btnRedo = (LinearLayout) ViewBindings.findChildViewById(missingId, rootView);
            if (btnRedo == null) break bind;
            missingId = R.id.btnErase;
            LinearLayout btnErase = (LinearLayout) ViewBindings.findChildViewById(missingId, rootView);
            if (btnErase == null) break bind;
            missingId = R.id.btnRestore;
            LinearLayout btnRestore = (LinearLayout) ViewBindings.findChildViewById(missingId, rootView);
            if (btnRestore == null) break bind;
            missingId = 2131296520;
            // These views are only checked for presence; they are not passed to the binding.
            if ((ConstraintLayout) ViewBindings.findChildViewById(missingId, rootView) == null) break bind;
            missingId = 2131296542;
            if ((CardView) ViewBindings.findChildViewById(missingId, rootView) == null) break bind;
            missingId = 2131296681;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(missingId, rootView);
            if (imageView == null) break bind;
            missingId = 2131297038;
            MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(missingId, rootView);
            if (btnSave == null) break bind;
            missingId = 2131297127;
            RelativeLayout editorContainer = (RelativeLayout) ViewBindings.findChildViewById(missingId, rootView);
            if (editorContainer == null) break bind;
            missingId = 2131297169;
            AppCompatSeekBar sizeSeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(missingId, rootView);
            if (sizeSeekBar == null) break bind;
            missingId = 2131297275;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(missingId, rootView);
            if (toolbar == null) break bind;
            missingId = 2131297333;
            if ((TextView) ViewBindings.findChildViewById(missingId, rootView) == null) break bind;
            missingId = 2131297303;
            TextView sizeText = (TextView) ViewBindings.findChildViewById(missingId, rootView);
            if (sizeText == null) break bind;
            // The root is cast to ConstraintLayout, so the inflated layout's top-level view has to
            // be of that type.
            boundViews = new RemoveBgManualBinding((ConstraintLayout) rootView, adContainer, btnReset, btnUndo,
                    btnRedo, btnErase, btnRestore, imageView, btnSave, editorContainer, sizeSeekBar, toolbar, sizeText);
        }
        if (boundViews == null) {
            // getResourceName turns the numeric id into its resource name for the message.
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = boundViews;

        imagePath = getIntent().getStringExtra("imgPath");


        setContentView(binding.root);

        AppController.loadAdaptiveBanner(activityRef, binding.adContainer, AppController.buildCollapsibleRequest(1), AppController.removeBgBannerUnitId);
        // The interstitial appears only when ads are not removed and selectedIndex is a
        // positive multiple of 4, for example 4, 8 or 12.
        if (!AppController.adsRemoved && MainActivity.selectedIndex > 0 && MainActivity.selectedIndex % 4 == 0) {
            showInterstitialAd(activityRef, null);
        }
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new IndexedClickListener(this, 9));

        // All six buttons share this activity's onClick, which tells them apart by view id.
        binding.btnReset.setOnClickListener(this);
        binding.btnUndo.setOnClickListener(this);
        binding.btnRedo.setOnClickListener(this);
        binding.btnErase.setOnClickListener(this);
        binding.btnRestore.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);

        if (imagePath != null) {
            // Glide loads the bitmap asynchronously and hands it to ImageBitmapTarget; onCreate
            // does not wait for the result.
            Glide.with(getApplicationContext()).asBitmap().load(imagePath).into(new ImageBitmapTarget(this, 3));
        }
        int defaultSize = 30;
        // 30 matches the brushSize given to a newly built editor view.
        binding.sizeSeekBar.setProgress(defaultSize);
        // The label shows the seek bar's current value as text.
        binding.sizeText.setText(String.valueOf(binding.sizeSeekBar.getProgress()));
        binding.sizeSeekBar.setOnSeekBarChangeListener(new FilterSeekListener(this, 5));

        // The options dialog is checked with the same lookup pattern as the main layout.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_edit_options_2, null, false);
        int missingDialogId;
        // The block ends in return once the dialog is shown, so the throw below runs only when a
        // dialog view was not found.
        showDialog:
        {
            missingDialogId = R.id.btnErase;
            LinearLayout btnErase = (LinearLayout) ViewBindings.findChildViewById(R.id.btnErase, dialogView);
            if (btnErase == null) break showDialog;
            missingDialogId = R.id.btnRestore;
            LinearLayout btnRestore = (LinearLayout) ViewBindings.findChildViewById(R.id.btnRestore, dialogView);
            if (btnRestore == null) break showDialog;
            missingDialogId = R.id.btnClose;
            MaterialButton btnClose = (MaterialButton) ViewBindings.findChildViewById(R.id.btnClose, dialogView);
            if (btnClose == null) break showDialog;

            // The dialog is built and shown on each onCreate, including when the activity is
            // recreated.
            Dialog dialog = new Dialog(activityRef);
            dialog.setContentView((RelativeLayout) dialogView);
            dialog.setCancelable(true);
            // Guarded because getWindow can return null.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            btnClose.setOnClickListener(new DialogDismissListener(dialog, 0));
            dialog.show();
            return;
        }
        String resourceName = dialogView.getResources().getResourceName(missingDialogId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    // 1 reset, 2 undo, 3 redo, 4 erase, 5 restore, 6 erase/restore both off
    public final void updateModeButtons(int mode) {
        // Values outside 1 to 6 change nothing. Each case gives the chosen button alpha 1.0 and
        // colorPrimary and the others 0.5 and colorAccent; cases 4 to 6 touch only Erase and
        // Restore, so the other three keep their current look.
        switch (mode) {
            case 1:
                // Each button needs an ImageView as child 0 and a TextView as child 1, or the
                // casts below fail.
                binding.btnReset.setAlpha(1.0f);
                binding.btnUndo.setAlpha(0.5f);
                binding.btnRedo.setAlpha(0.5f);
                binding.btnErase.setAlpha(0.5f);
                binding.btnRestore.setAlpha(0.5f);

                // Only this case sets scale, Reset at full size and the other four at 0.9.
                binding.btnReset.setScaleX(1.0f);
                binding.btnReset.setScaleY(1.0f);
                binding.btnUndo.setScaleX(0.9f);
                binding.btnUndo.setScaleY(0.9f);
                binding.btnRedo.setScaleX(0.9f);
                binding.btnRedo.setScaleY(0.9f);
                binding.btnErase.setScaleX(0.9f);
                binding.btnErase.setScaleY(0.9f);
                binding.btnRestore.setScaleX(0.9f);
                binding.btnRestore.setScaleY(0.9f);

                ((ImageView) binding.btnReset.getChildAt(0)).setColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnReset.getChildAt(1)).setTextColor(colorPrimary);

                ((ImageView) binding.btnUndo.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnUndo.getChildAt(1)).setTextColor(colorAccent);

                ((ImageView) binding.btnRedo.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnRedo.getChildAt(1)).setTextColor(colorAccent);

                ((ImageView) binding.btnErase.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnErase.getChildAt(1)).setTextColor(colorAccent);

                ((ImageView) binding.btnRestore.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnRestore.getChildAt(1)).setTextColor(colorAccent);
                break;

            case 2:
                binding.btnReset.setAlpha(0.5f);
                // updateUndoState and updateRedoState also set the Undo and Redo alpha, so
                // whichever runs last decides how those two buttons look.
                binding.btnUndo.setAlpha(1.0f);
                binding.btnRedo.setAlpha(0.5f);
                binding.btnErase.setAlpha(0.5f);
                binding.btnRestore.setAlpha(0.5f);

                ((ImageView) binding.btnReset.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnReset.getChildAt(1)).setTextColor(colorAccent);

                ((ImageView) binding.btnUndo.getChildAt(0)).setColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnUndo.getChildAt(1)).setTextColor(colorPrimary);

                ((ImageView) binding.btnRedo.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnRedo.getChildAt(1)).setTextColor(colorAccent);

                ((ImageView) binding.btnErase.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnErase.getChildAt(1)).setTextColor(colorAccent);

                ((ImageView) binding.btnRestore.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnRestore.getChildAt(1)).setTextColor(colorAccent);
                break;

            case 3:
                binding.btnReset.setAlpha(0.5f);
                binding.btnUndo.setAlpha(0.5f);
                binding.btnRedo.setAlpha(1.0f);
                binding.btnErase.setAlpha(0.5f);
                binding.btnRestore.setAlpha(0.5f);

                ((ImageView) binding.btnReset.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnReset.getChildAt(1)).setTextColor(colorAccent);

                ((ImageView) binding.btnUndo.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnUndo.getChildAt(1)).setTextColor(colorAccent);

                ((ImageView) binding.btnRedo.getChildAt(0)).setColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnRedo.getChildAt(1)).setTextColor(colorPrimary);

                ((ImageView) binding.btnErase.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnErase.getChildAt(1)).setTextColor(colorAccent);

                ((ImageView) binding.btnRestore.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnRestore.getChildAt(1)).setTextColor(colorAccent);
                break;

            case 4:
                binding.btnErase.setAlpha(1.0f);
                binding.btnRestore.setAlpha(0.5f);

                ((ImageView) binding.btnErase.getChildAt(0)).setColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnErase.getChildAt(1)).setTextColor(colorPrimary);

                ((ImageView) binding.btnRestore.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnRestore.getChildAt(1)).setTextColor(colorAccent);
                break;

            case 5:
                binding.btnErase.setAlpha(0.5f);
                binding.btnRestore.setAlpha(1.0f);
                ((ImageView) binding.btnErase.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnErase.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnRestore.getChildAt(0)).setColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnRestore.getChildAt(1)).setTextColor(colorPrimary);
                break;

            case 6:
                binding.btnErase.setAlpha(0.5f);
                binding.btnRestore.setAlpha(0.5f);
                ((ImageView) binding.btnErase.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnErase.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnRestore.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnRestore.getChildAt(1)).setTextColor(colorAccent);
                break;
        }
    }

    /**
     * Redo is possible only while historyIndex is below the last entry: with 3 entries, index 0 or
     * 1 enables it and index 2 disables it, shown with 0.3 alpha.
     */
    public final void updateRedoState() {
        // With no editor nothing changes, so the button keeps whatever state it had.
        if (cutoutView != null) {
            if (CutoutEditView.history != null && CutoutEditView.history.size() > 0 && CutoutEditView.historyIndex < CutoutEditView.history.size() - 1) {
                binding.btnRedo.setEnabled(true);
                binding.btnRedo.setAlpha(1.0f);
            } else {
                binding.btnRedo.setEnabled(false);
                binding.btnRedo.setAlpha(0.3f);
            }
        }
    }

    public final void updateUndoState() {
        if (cutoutView != null) {
            // Undo needs a step before the current one, so index 0 disables it even when history
            // holds entries.
            if (CutoutEditView.history != null && CutoutEditView.history.size() > 0 && CutoutEditView.historyIndex > 0) {
                binding.btnUndo.setEnabled(true);
                binding.btnUndo.setAlpha(1.0f);
            } else {
                binding.btnUndo.setEnabled(false);
                binding.btnUndo.setAlpha(0.3f);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The numeric ids are the same ones bound in onCreate to Reset, Undo, Redo and Save.
        int id = view.getId();
        // Reset redraws the current field bitmap into the existing view with an opaque mask,
        // without rebuilding the view.
        if (id == 2131296454) {
            // Mode 6 shows neither tool selected; the view's own mode is not changed here.
            updateModeButtons(6);
            if (originalBitmap != null) {
                showCutout(originalBitmap, true);
            }
        } else if (id == 2131296455) {
            if (cutoutView != null) {
                Log.d(cutoutView.logTag, "Undo");
                CutoutEditView.resetPaths();
                if (CutoutEditView.history != null && CutoutEditView.history.size() > 0) {
                    // Keeps the index of the step being undone: its flipHistory flag decides
                    // whether to mirror back, and the mask then comes from the entry before it.
                    // Example: at index 2, flipHistory[2] is checked and history[1] is shown.
                    int index = CutoutEditView.historyIndex;
                    if (index > 0) {
                        CutoutEditView.historyIndex = index - 1;
                        // The undone step mirrored the image, so mirror it back
                        if ((Boolean) CutoutEditView.flipHistory.get(index)) {
                            Matrix matrix = new Matrix();
                            // preScale(-1, 1) mirrors across the vertical axis; createBitmap with
                            // this matrix returns a new bitmap of the same size.
                            matrix.preScale(-1.0f, 1.0f);
                            if (cutoutView.sourceBitmap.getWidth() >= 0 && cutoutView.sourceBitmap.getHeight() >= 0) {
                                Bitmap current = cutoutView.sourceBitmap;
                                cutoutView.sourceBitmap = Bitmap.createBitmap(current, 0, 0, current.getWidth(), cutoutView.sourceBitmap.getHeight(), matrix, true);
                                Bitmap source = cutoutView.sourceBitmap;
                                // sourcePixels are read after the flip, as in redo.
                                source.getPixels(cutoutView.sourcePixels, 0, source.getWidth(), 0, 0, cutoutView.sourceBitmap.getWidth(), cutoutView.sourceBitmap.getHeight());
                            }
                        }
                        // History entries are int arrays of imageWidth times imageHeight pixels,
                        // copied into the mask with imageWidth as the row stride.
                        int[] pixels = (int[]) CutoutEditView.history.get(CutoutEditView.historyIndex);
                        int width = cutoutView.imageWidth;
                        cutoutView.maskBitmap.setPixels(pixels, 0, width, 0, 0, width, cutoutView.imageHeight);
                        cutoutView.invalidate();
                    }
                }
                // The undo refresh sits inside the null check; the redo refresh below runs in both
                // cases and checks cutoutView itself.
                updateUndoState();
            }
            updateRedoState();
        } else if (id == 2131296456) {
            if (cutoutView != null) {
                Log.d(cutoutView.logTag, "Redo");
                CutoutEditView.resetPaths();
                if (CutoutEditView.history != null && CutoutEditView.history.size() > 0 && CutoutEditView.historyIndex < CutoutEditView.history.size() - 1) {
                    // The pre-increment moves to the step being redone before its flip flag is
                    // read: from index 0 with 2 entries it becomes 1 and checks flipHistory[1].
                    int index = ++CutoutEditView.historyIndex;
                    // The redone step mirrored the image
                    if ((Boolean) CutoutEditView.flipHistory.get(index)) {
                        Matrix matrix = new Matrix();
                        matrix.preScale(-1.0f, 1.0f);
                        Bitmap source = cutoutView.sourceBitmap;
                        Bitmap flipped = Bitmap.createBitmap(source, 0, 0, source.getWidth(), cutoutView.sourceBitmap.getHeight(), matrix, true);
                        cutoutView.sourceBitmap = flipped;
                        // sourcePixels is refilled from the mirrored bitmap so the array matches
                        // the bitmap now shown.
                        flipped.getPixels(cutoutView.sourcePixels, 0, flipped.getWidth(), 0, 0, cutoutView.sourceBitmap.getWidth(), cutoutView.sourceBitmap.getHeight());
                    }
                    int[] pixels = (int[]) CutoutEditView.history.get(CutoutEditView.historyIndex);
                    int width = cutoutView.imageWidth;
                    cutoutView.maskBitmap.setPixels(pixels, 0, width, 0, 0, width, cutoutView.imageHeight);
                    cutoutView.invalidate();
                }
            }
            // Both buttons are refreshed after every redo click, even when nothing was redone.
            updateUndoState();
            updateRedoState();
        } else if (id == R.id.btnErase) {
            updateModeButtons(4);
            if (this.cutoutView != null) {
                // Erase passes mode 0 and Restore mode 1; the button highlight changes even when
                // no editor exists yet.
                this.cutoutView.setMode(0);
            }
        } else if (id == R.id.btnRestore) {
            updateModeButtons(5);
            if (this.cutoutView != null) {
                this.cutoutView.setMode(1);
            }
        } else if (id == 2131297038) {
            // Save clears the tool highlight before the work starts.
            updateModeButtons(6);
            // The save work runs on its own thread. The handler is bound to the main looper so the
            // task can post results back to the UI thread. Each click creates a new executor,
            // shut down once its task is done.
            final ExecutorService executor = Executors.newSingleThreadExecutor();
            final Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new ImageSaveTask(15, this, handler));
            // shutdown returns at once and takes no new tasks; the save already handed over still
            // runs to the end.
            executor.shutdown();
        }

    }
}
