/*
 * Exercises the crop screen and its CropImageView. A helper writes a picked bitmap to a PNG in the
 * cache directory and starts the screen with the ratio 35:45, as the picker would. crop() taps the
 * crop button, waits for the next screen, checks the handed-on extras and returns that intent,
 * whose saved file aspect() measures. Other tests drag the frame of a bare CropImageView by
 * synthetic touches and tap crop with no image to reach the error toast.
 */
package com.torlazo.photoidmaker.CropPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;

import app.crop.CropMode;

import com.torlazo.photoidmaker.Activities.RemoveBgAutoActivity;
import com.torlazo.photoidmaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {

    /**
     * Checks the condition first, then up to 250 times idles the main looper and sleeps 20 ms,
     * about 5 s in all; idling delivers posted results while the sleep gives background threads
     * time to finish.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        boolean met = done.getAsBoolean();
        for (int i = 0; i < 250 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            met = done.getAsBoolean();
        }
        assertTrue(met);
    }

    /** Starts the screen as ImageSelectionActivity does, for a picked image file. */
    private static CropImageActivity start(Bitmap picked) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class).setData(uri)
                .putExtra("heightRatio", 45f).putExtra("widthRatio", 35f).putExtra("imgPath", uri.toString());
        return Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
    }

    private static Intent crop(CropImageActivity activity) throws Exception {
        activity.findViewById(R.id.crop_button).performClick();
        // A lambda may only capture effectively final locals, so the intent is kept in a
        // one-element array; it is stored inside the condition because getNextStartedActivity
        // removes the intent it returns.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(RemoveBgAutoActivity.class.getName(), next[0].getComponent().getClassName());
        // These extras stay 35 and 45 even after another crop ratio is chosen, so they carry the
        // ratio from the start intent, not the frame's.
        assertEquals(35f, next[0].getFloatExtra("widthRatio", 0), 0);
        assertEquals(45f, next[0].getFloatExtra("heightRatio", 0), 0);
        assertTrue(next[0].getStringExtra("imgPath").contains("/crop/"));
        return next[0];
    }

    private static float aspect(Intent next) {
        Bitmap saved = BitmapFactory.decodeFile(next.getStringExtra("imgPath"));
        return (float) saved.getWidth() / saved.getHeight();
    }

    @Test
    public void cropsAtTheIdRatioAndAtAnotherAndHandsTheFileOn() throws Exception {
        Bitmap picked = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.RED);
        CropImageActivity activity = start(picked);
        // The image loads asynchronously, so cropping waits until the view has a drawable.
        await(() -> activity.binding.cropImageView.getDrawable() != null);

        // 35 / 45 is about 0.778; the saved crop must match it within 0.01.
        assertEquals(35f / 45f, aspect(crop(activity)), 0.01f);

        // Row 3 of the ratio list is 1:1.
        activity.binding.ratioRecyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The second crop reuses the same screen and must come out square.
        assertEquals(1f, aspect(crop(activity)), 0.01f);
    }

    private static void touch(CropImageView view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void cornerDragResizesHoldingTheRatioAndInsideDragMoves() throws Exception {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        Bitmap image = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        // Paints columns 0 to 39 black so the left edge of a crop can be located by colour.
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 300; y++) {
                image.setPixel(x, y, Color.BLACK);
            }
        }
        view.setImageBitmap(image);
        view.setCropMode(CropMode.RATIO_16_9);
        // The view is laid out at the bitmap's own 400x300 size.
        view.layout(0, 0, 400, 300);

        // The 16:9 frame spans 400x225; its bottom-right corner is dragged to (200, 200).
        touch(view, MotionEvent.ACTION_DOWN, 399, 262);
        // A 400-wide 16:9 frame is 225 high, from y 37.5 to 262.5, so (399, 262) hits its
        // bottom-right corner; dragging that corner to x 200 leaves a frame 200 wide and about
        // 112.5 high.
        touch(view, MotionEvent.ACTION_MOVE, 200, 200);
        touch(view, MotionEvent.ACTION_UP, 200, 200);
        Bitmap cropped = view.getCroppedBitmap();
        assertEquals(200, cropped.getWidth());
        assertEquals(16f / 9f, (float) cropped.getWidth() / cropped.getHeight(), 0.02f);

        // (100, 100) lies inside the resized frame, which spans x 0 to 200 and y 37.5 to about
        // 150, so this drag moves the frame by 50 and 20 rather than resizing it.
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_MOVE, 150, 120);
        touch(view, MotionEvent.ACTION_UP, 150, 120);
        Bitmap moved = view.getCroppedBitmap();
        assertEquals(cropped.getWidth(), moved.getWidth());
        assertEquals(cropped.getHeight(), moved.getHeight());
        // The frame's left edge went from x 0 (the black band) to x 50.
        assertEquals(Color.BLACK, cropped.getPixel(0, 0));
        assertEquals(Color.BLUE, moved.getPixel(0, 0));
    }

    @Test
    public void cropWithNoImageReachesTheErrorCallback() throws Exception {
        // Started with no intent data, so there is no image to crop.
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        activity.findViewById(R.id.crop_button).performClick();
        await(() -> "Failed! Please Try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
