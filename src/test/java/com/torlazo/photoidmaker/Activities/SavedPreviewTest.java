/*
 * Tests the saved-photo preview screen and the print-sheet screen. It also holds helpers that
 * MyCreationsTest imports: creationsDir, savePhoto, idle and assertSharesContentUri. Photos are
 * real PNGs written under a temporary external-storage root, so FileProvider can map them to
 * content Uris. The tests check that the preview image loads, that share targets produce chooser
 * intents carrying content Uris, and that the print sheet adds copies, widens spacing and saves
 * and shares its image.
 */
package com.torlazo.photoidmaker.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.flexbox.FlexboxLayout;
import com.torlazo.photoidmaker.CustomUis.AspectRatioImageView;
import com.torlazo.photoidmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedPreviewTest {

    /**
     * Created lazily on the first call and reused for the rest of the run.
     */
    static Path root;

    /** Pictures/<title>/, where the editor saves. */
    static File creationsDir() throws Exception {
        // As on a device, Pictures/ lies under external storage (the provider's external-path root);
        // one root per run, as FileProvider keeps the roots it first resolved.
        if (root == null) root = Files.createTempDirectory("storage");
        // Both storage paths point at the same root, so the public Pictures folder lies under the
        // external-storage directory.
        ShadowEnvironment.setExternalStorageDirectory(root);
        ShadowEnvironment.setExternalStoragePublicDirectory(root);
        // The folder name comes from a string resource looked up by its numeric id.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(2131886126));
        dir.mkdirs();
        return dir;
    }

    /**
     * Writes a 70x90 opaque red PNG. The given modified time makes the newest-first order fixed
     * even for files written within the same instant.
     */
    static File savePhoto(String name, long time) throws Exception {
        File file = new File(creationsDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(70, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(time);
        return file;
    }

    /**
     * Runs only the main-looper tasks due now, without moving the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The chooser's inner ACTION_SEND must carry a content Uri of the given file. */
    static void assertSharesContentUri(Intent started, File file) {
        // Besides the chooser and ACTION_SEND actions, the Uri must use the content scheme and the
        // app's provider authority, and end in the file's name.
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        Intent send = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.torlazo.photoidmaker.provider", uri.getAuthority());
        assertEquals(file.getName(), uri.getLastPathSegment());
    }

    @Test
    public void savedPhotoIsShownAndSharedAsContentUri() throws Exception {
        File photo = savePhoto("pid01012026_101010.png", 1000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavedPreviewActivity.class)
                .putExtra("imgPath", photo.getPath()).putExtra("iaShowAd", false);
        SavedPreviewActivity activity = Robolectric.buildActivity(SavedPreviewActivity.class, intent).setup().get();
        ImageView image = activity.findViewById(R.id.saved_image);
        // The image loads asynchronously, so the loop polls up to 100 times with 20 ms sleeps,
        // about 2 s in all, until a drawable appears.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            idle();
            Thread.sleep(20);
        }
        assertNotNull(image.getDrawable());

        RecyclerView shareList = activity.findViewById(R.id.share_list);
        idle();
        // The share list holds seven targets. Position 0 is expected to produce the chooser
        // intent.
        assertEquals(7, shareList.getAdapter().getItemCount());
        shareList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertSharesContentUri(shadowOf(activity).getNextStartedActivity(), photo);

        // A target app that is not installed gets a toast, not an intent.
        shareList.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void printSheetLaysOutCopiesAndWritesItsImage() throws Exception {
        File photo = savePhoto("pid01012026_111111.png", 2000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavedPreviewActivity.class)
                .putExtra("imgPath", photo.getPath()).putExtra("iaShowAd", false);
        SavedPreviewActivity preview = Robolectric.buildActivity(SavedPreviewActivity.class, intent).setup().get();
        preview.findViewById(R.id.btn_print).performClick();
        Intent next = shadowOf(preview).getNextStartedActivity();
        assertEquals(PrintViewActivity.class.getName(), next.getComponent().getClassName());

        PrintViewActivity print = Robolectric.buildActivity(PrintViewActivity.class, next).setup().get();
        FlexboxLayout grid = print.binding.photoGrid;
        // The sheet starts with INITIAL_COPIES photos, and each add-copy click adds one more.
        assertEquals(PrintViewActivity.INITIAL_COPIES, grid.getChildCount());
        print.findViewById(R.id.btn_add_copy).performClick();
        assertEquals(PrintViewActivity.INITIAL_COPIES + 1, grid.getChildCount());
        AspectRatioImageView copy = (AspectRatioImageView) grid.getChildAt(0);

        // Spacing widens every copy's margin by the same step.
        int before = ((FlexboxLayout.LayoutParams) copy.getLayoutParams()).leftMargin;
        print.findViewById(R.id.btn_spacing).performClick();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // One spacing click adds exactly 2 to every copy's left margin, the new one included.
            assertEquals(before + 2, ((FlexboxLayout.LayoutParams) grid.getChildAt(i).getLayoutParams()).leftMargin);
        }

        // Draining the looper lets the grid lay out, so its width and child positions are set
        // before the sheet is saved.
        idle();
        print.findViewById(R.id.btn_save_sheet).performClick();
        // The sheet is saved in the same folder as the photo and is as wide as the grid. The pixel
        // 3 px inside the first copy's top-left corner is red, the photo's colour.
        File sheet = print.sheetFile;
        assertEquals(photo.getParentFile(), sheet.getParentFile());
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(sheet));
        assertEquals(grid.getWidth(), saved.getWidth());
        View first = grid.getChildAt(0);
        assertEquals(Color.RED, saved.getPixel(first.getLeft() + 3, first.getTop() + 3));

        // Sharing the saved sheet must also go through a chooser with a content Uri for sheetFile.
        print.findViewById(R.id.btn_share_sheet).performClick();
        assertSharesContentUri(shadowOf(print).getNextStartedActivity(), print.sheetFile);
    }
}
