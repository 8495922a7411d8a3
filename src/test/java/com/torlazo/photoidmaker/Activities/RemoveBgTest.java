/*
 * Covers three background-removal screens with real native graphics. One is an automatic screen,
 * one a manual cutout editor with erase, restore, undo, redo and reset, and one a screen built on
 * an erase view. Each screen receives a red PNG that cropped() writes to the cache. waitFor polls
 * a condition while pumping the main looper, so work that finishes off the main thread is awaited.
 * Results are checked by decoding the PNG passed on to EditFilterActivity, or by reading bitmaps
 * held by the views, and testing alpha or colour at fixed pixels.
 */
package com.torlazo.photoidmaker.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.torlazo.photoidmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import views.CutoutEditView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoveBgTest {

    /**
     * A border of 0 gives a fully opaque red photo.
     */
    private static Intent cropped(Class<?> screen) throws Exception {
        return cropped(screen, 0);
    }

    // A red 100x100 photo; border columns at the left and right are left transparent.
    private static Intent cropped(Class<?> screen, int border) throws Exception {
        // Every call overwrites the same crop.png. The 35 and 45 ratios are passed so the
        // automatic test can check they are forwarded unchanged.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.png");
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        // With a border of 25, columns 0 to 24 and 75 to 99 become transparent, leaving an opaque
        // red band 50 px wide in the middle.
        for (int y = 0; y < 100; y++) for (int x = 0; x < border; x++) { b.setPixel(x, y, 0); b.setPixel(99 - x, y, 0); }
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("imgPath", f.getAbsolutePath()).putExtra("widthRatio", 35f).putExtra("heightRatio", 45f);
    }

    /**
     * The condition is checked before each step, so one that is already true returns at once. Each
     * step moves the looper clock by 16 ms and sleeps 10 ms of real time so background threads can
     * progress. After 500 steps, about 5 s of sleep, the test fails.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500; i++) {
            if (done.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(10);
        }
        fail("timed out");
    }

    private static Bitmap png(String path) throws Exception {
        byte[] b = Files.readAllBytes(Paths.get(path));
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    // A finger stroke through (x, y): down, move, up.
    private static void stroke(View v, float x, float y) {
        // All three events share timestamp t. Math.min(i, 1) * 20 puts the down event at x - 10
        // and the move and up events at x + 10, so the stroke crosses (x, y) over 20 px.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], x - 10 + Math.min(i, 1) * 20, y, 0));
    }

    @Test
    public void autoScreenShowsResultAndGoesOn() throws Exception {
        RemoveBgAutoActivity act = Robolectric.buildActivity(RemoveBgAutoActivity.class, cropped(RemoveBgAutoActivity.class)).setup().get();
        // A non-null sourceBitmap marks the photo as loaded. The manual button must then pass on
        // the same crop.png path.
        waitFor(() -> act.sourceBitmap != null);
        act.binding.manualEditButton.performClick();
        Intent manual = shadowOf(act).getNextStartedActivity();
        assertEquals(RemoveBgManualActivity.class.getName(), manual.getComponent().getClassName());
        assertTrue(manual.getStringExtra("imgPath").endsWith("crop.png"));

        // The done button becoming visible marks the end of segmentation. By then the manual
        // button is INVISIBLE and no fragment tagged "ProgressDialog" is left.
        act.binding.segmentButton.performClick();
        waitFor(() -> act.binding.doneButton.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, act.binding.manualEditButton.getVisibility());
        assertNull(act.getSupportFragmentManager().findFragmentByTag("ProgressDialog"));
        act.binding.doneButton.performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(EditFilterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(35f, next.getFloatExtra("widthRatio", 0), 0);
        assertEquals(45f, next.getFloatExtra("heightRatio", 0), 0);
        // The centre pixel of the forwarded image must still be opaque red.
        assertEquals(Color.RED, png(next.getStringExtra("imgPath")).getPixel(50, 50));
    }

    // Saves through the Save button and returns the alpha at the image centre of the written PNG.
    private static int savedCentreAlpha(RemoveBgManualActivity act) throws Exception {
        // The one-element array lets the lambda keep the intent it pulled from the queue. Pixel
        // (2, 2) lies far from the centre stroke and must stay fully opaque.
        act.binding.btnSave.performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(act).getNextStartedActivity()) != null);
        assertEquals(EditFilterActivity.class.getName(), next[0].getComponent().getClassName());
        Bitmap png = png(next[0].getStringExtra("imgPath"));
        assertEquals(255, Color.alpha(png.getPixel(2, 2)));
        return Color.alpha(png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
    }

    @Test
    public void manualEraseUndoRedoAndSave() throws Exception {
        RemoveBgManualActivity act = Robolectric.buildActivity(RemoveBgManualActivity.class, cropped(RemoveBgManualActivity.class)).setup().get();
        waitFor(() -> act.cutoutView != null);
        CutoutEditView v = act.cutoutView;
        assertFalse(act.binding.btnUndo.isEnabled());
        // The image centre is mapped from bitmap coordinates to view coordinates through the
        // view's matrix. The touch y is then shifted by pointerOffset so the edit lands on that
        // centre.
        float[] c = {v.sourceBitmap.getWidth() / 2f, v.sourceBitmap.getHeight() / 2f};
        v.matrix.mapPoints(c);
        float y = c[1] + CutoutEditView.pointerOffset;
        act.binding.btnErase.performClick();
        stroke(v, c[0], y);
        assertTrue(act.binding.btnUndo.isEnabled());
        // Erasing gives a saved centre alpha of 0. One undo restores 255, disables undo because
        // only one step exists, and enables redo. Redo brings 0 back.
        assertEquals(0, savedCentreAlpha(act));

        act.binding.btnUndo.performClick();
        assertFalse(act.binding.btnUndo.isEnabled());
        assertTrue(act.binding.btnRedo.isEnabled());
        assertEquals(255, savedCentreAlpha(act));

        act.binding.btnRedo.performClick();
        assertFalse(act.binding.btnRedo.isEnabled());
        assertEquals(0, savedCentreAlpha(act));

        // w and h are the image-centre pixel in the mask. Restore over the erased centre sets
        // alpha 255, erase sets 0 again, and reset brings the whole mask back to 255.
        int w = v.sourceBitmap.getWidth() / 2, h = v.sourceBitmap.getHeight() / 2;
        act.binding.btnRestore.performClick();
        stroke(v, c[0], y);
        assertEquals(255, Color.alpha(v.maskBitmap.getPixel(w, h)));
        act.binding.btnErase.performClick();
        stroke(v, c[0], y);
        assertEquals(0, Color.alpha(v.maskBitmap.getPixel(w, h)));
        act.binding.btnReset.performClick();
        assertEquals(255, Color.alpha(v.maskBitmap.getPixel(w, h)));
    }

    @Test
    public void manualScreenCentresAPhotoCroppedToItsOpaquePart() throws Exception {
        RemoveBgManualActivity act = Robolectric.buildActivity(RemoveBgManualActivity.class, cropped(RemoveBgManualActivity.class, 25)).setup().get();
        waitFor(() -> act.cutoutView != null);
        CutoutEditView v = act.cutoutView;
        // The mask keeps the source's width. Even with 25-px transparent borders, the source
        // centre must land within 1 px of the middle of the editing area.
        assertEquals(v.sourceBitmap.getWidth(), v.maskBitmap.getWidth());
        float[] c = {v.sourceBitmap.getWidth() / 2f, v.sourceBitmap.getHeight() / 2f};
        v.matrix.mapPoints(c);
        assertEquals(act.screenWidth / 2f, c[0], 1);
        assertEquals(act.viewHeight / 2f, c[1], 1);
    }

    @Test
    public void eraseViewErasesAndRestores() throws Exception {
        ManualRemoveBgActivity act = Robolectric.buildActivity(ManualRemoveBgActivity.class, cropped(ManualRemoveBgActivity.class)).setup().get();
        // A width above 0 means the erase view is laid out, so its image matrix is final before it
        // is used to map (50, 50).
        waitFor(() -> act.sourceBitmap != null && act.eraseView.getWidth() > 0);
        // The drawable's bitmap is kept because the strokes change it in place, so reading it
        // after a stroke shows the result.
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) act.eraseView.getDrawable()).getBitmap();
        float[] c = {50, 50};
        act.eraseView.getImageMatrix().mapPoints(c);
        // The mode buttons mark the active mode by alpha: 1 when active, 0.5 for the other.
        act.findViewById(R.id.btn_erase).performClick();
        assertEquals(1f, act.binding.btnErase.getAlpha(), 0);
        assertEquals(0.5f, act.binding.btnRecover.getAlpha(), 0);
        stroke(act.eraseView, c[0], c[1]);
        assertEquals(0, Color.alpha(shown.getPixel(50, 50)));

        // Recover over the erased centre brings pixel (50, 50) back to opaque red.
        act.findViewById(R.id.btn_recover).performClick();
        assertEquals(1f, act.binding.btnRecover.getAlpha(), 0);
        stroke(act.eraseView, c[0], c[1]);
        assertEquals(Color.RED, shown.getPixel(50, 50));
    }
}
