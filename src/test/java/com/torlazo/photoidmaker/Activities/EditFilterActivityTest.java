/*
 * Robolectric tests that drive EditFilterActivity with native graphics. Each test writes a small
 * cut-out PNG, starts the editor on it and clicks tabs and list rows. It then checks pixels of a
 * capture of the photo container, or the bytes of saved files. Helpers idle the main looper until
 * a condition holds, open a list row and search a view tree. The save test also checks the size
 * labels on the save sheet.
 */
package com.torlazo.photoidmaker.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlazo.photoidmaker.CustomUis.FilterImageView;
import com.torlazo.photoidmaker.MainActivity;
import com.torlazo.photoidmaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditFilterActivityTest {
    private EditFilterActivity act;

    /** The editor as RemoveBgManual starts it: a 70x90 cut-out (grey figure on transparent). */
    private void start() throws Exception {
        // Opaque grey fills columns 15 to 54 of rows 20 to 89; everything else stays transparent.
        Bitmap cut = Bitmap.createBitmap(70, 90, Bitmap.Config.ARGB_8888);
        for (int y = 20; y < 90; y++) for (int x = 15; x < 55; x++) cut.setPixel(x, y, 0xFF808080);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cut.png");
        try (FileOutputStream out = new FileOutputStream(f)) { cut.compress(Bitmap.CompressFormat.PNG, 100, out); }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EditFilterActivity.class)
                .putExtra("imgPath", f.getPath()).putExtra("widthRatio", 35f).putExtra("heightRatio", 45f);
        act = Robolectric.buildActivity(EditFilterActivity.class, i).setup().get();
        // Waits for the items and for a laid-out photo view taller than 200 px, since later pixel
        // checks read rows down to 150.
        idleUntil(() -> act.items != null && act.viewBinding.photoView.getHeight() > 200);
    }

    private void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of idling plus a 10 ms sleep, about ten seconds, let work on other
        // threads post back. The final assert fails the test if the condition never holds.
        for (int n = 0; n < 1000 && !done.getAsBoolean(); n++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private int pixel(int x, int y) {
        return MainActivity.captureViewBitmap(act.viewBinding.photoContainer, false).getPixel(x, y);
    }

    private void tap(View tab, RecyclerView list, int position) throws InterruptedException {
        tab.performClick();
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        // Clicks the row's filter_image view when it has one, otherwise the row itself.
        View row = list.findViewHolderForAdapterPosition(position).itemView, swatch = row.findViewById(R.id.filter_image);
        (swatch != null ? swatch : row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first with the root included and returns the first match, or null.
     */
    private static View find(View v, java.util.function.Predicate<View> p) {
        if (p.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), p);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void backgroundBorderAndSliderChangeThePhoto() throws Exception {
        start();
        tap(act.viewBinding.backgroundTab, act.viewBinding.colorScrollList, 2);
        assertEquals(0xFF1E88E5, pixel(10, 20));
        // Swatch 0 opens the colour picker; the colour chosen there becomes the background.
        tap(act.viewBinding.backgroundTab, act.viewBinding.colorScrollList, 0);
        // The picker is a window of its own, so its root is the last view the window manager
        // holds.
        java.util.List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(act.getWindowManager())).getViews();
        View popup = windows.get(windows.size() - 1);
        find(popup, v -> v.getBackground() instanceof ColorDrawable && ((ColorDrawable) v.getBackground()).getColor() == Color.GREEN).performClick();
        find(popup, v -> v instanceof TextView && "Choose".contentEquals(((TextView) v).getText())).performClick();
        assertEquals(Color.GREEN, pixel(10, 20));
        act.viewBinding.borderTab.performClick();
        act.viewBinding.borderWidthSeekBar.setProgress(20);
        tap(act.viewBinding.borderTab, act.viewBinding.colorList, 3);
        assertEquals(0xFFE53935, pixel(3, 120));
        act.viewBinding.adjustTab.performClick();
        act.viewBinding.brightnessSeekBar.setProgress(190);
        // The expected red of 128 + 90 = 218, within 2, treats progress 190 as brightening the
        // grey figure by 90.
        assertEquals(128 + 90, Color.red(pixel(90, 150)), 2);
    }

    @Test
    public void filterAndShirtChangeThePhoto() throws Exception {
        start();
        int before = pixel(90, 150);
        tap(act.viewBinding.moreTab, act.viewBinding.filterList, 2);
        assertNotEquals(before, pixel(90, 150));
        // A blurred filter preview goes back to its own image at radius 0.
        FilterImageView preview = act.viewBinding.filterList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.filterPreview);
        Bitmap own = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        // A positive radius swaps in a new bitmap. Radius 0 must restore the very same object,
        // which is checked by identity.
        preview.setBlur(10);
        assertNotSame(own, ((BitmapDrawable) preview.getDrawable()).getBitmap());
        preview.setBlur(0);
        assertSame(own, ((BitmapDrawable) preview.getDrawable()).getBitmap());
        // A point three pixels above the photo view's bottom, where adding the first shirt must
        // change the picture.
        int bottom = act.viewBinding.photoView.getHeight() - 3;
        int photo = pixel(20, bottom);
        tap(act.viewBinding.shirtTab, act.viewBinding.shirtList, 0);
        idleUntil(() -> act.viewBinding.stickerView.stickers.size() == 1);
        assertNotEquals(photo, pixel(20, bottom));
    }

    private Dialog openSheet() throws InterruptedException {
        act.viewBinding.saveButton.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The size label holds an ellipsis until its value is ready, so the sheet is used only
        // after the ellipsis is gone.
        idleUntil(() -> !((TextView) d.findViewById(R.id.optInfo2)).getText().toString().contains("…"));
        return d;
    }

    private byte[] save(Dialog d, int option, int format) throws Exception {
        d.findViewById(option).performClick();
        d.findViewById(format).performClick();
        d.findViewById(R.id.sheetSave).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(SavedPreviewActivity.class.getName(), next.getComponent().getClassName());
        String path = next.getStringExtra("imgPath");
        // The file must sit in a Pictures folder named after the activity's title.
        assertTrue(path.endsWith("Pictures/" + act.title + "/" + new File(path).getName()));
        // The file the MediaStore row reports (Robolectric adds a suffix to the name).
        return Files.readAllBytes(new File(path).toPath());
    }

    @Test
    public void saveSheetShowsSizesAndWritesPngAndJpeg() throws Exception {
        start();
        Dialog d = openSheet();
        Bitmap small = act.sourceBitmap;
        // The reduced size is a quarter of the preview width, truncated, so a 401 px preview gives
        // 100. Its labels show the PNG byte size at quality 25 and the width x height.
        assertEquals((int) (act.previewBitmap.getWidth() * 0.25f), small.getWidth());
        assertEquals("(" + MainActivity.formatFileSize(MainActivity.getBitmapByteSize(small, Bitmap.CompressFormat.PNG, 25)) + ")",
                ((TextView) d.findViewById(R.id.optInfo2)).getText().toString());
        assertEquals("(" + small.getWidth() + "x" + small.getHeight() + ")", ((TextView) d.findViewById(R.id.optDesc2)).getText().toString());

        byte[] jpeg = save(d, R.id.borderTab, R.id.rbJpeg);
        // Byte 1 is 0xD8 in a JPEG start marker and 'P' in the PNG signature, which tells the two
        // formats apart.
        assertEquals(0xD8, jpeg[1] & 0xFF);
        // This option gives the reduced width, while the backgroundTab option below gives the full
        // preview width.
        assertEquals(small.getWidth(), BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());

        Dialog d2 = openSheet();
        byte[] png = save(d2, R.id.backgroundTab, R.id.rbPng);
        assertEquals('P', png[1]);
        assertEquals(act.previewBitmap.getWidth(), BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
    }
}
