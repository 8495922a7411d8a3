/*
 * Checks ImageSelectionActivity: it shows the chosen size, lists the sample photos, and hands
 * either a gallery pick or a camera capture to CropImageActivity with the size extras. A refused
 * camera permission leads to a dialog instead. start() builds the intent extras every test depends
 * on. assertCropIntent checks the extras that both the gallery and the camera paths must forward.
 */
package com.torlazo.photoidmaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.SampleItem;
import app.adapter.TemplateAdapter;

import com.karumi.dexter.DexterActivity;
import com.torlazo.photoidmaker.CropPlugin.CropImageActivity;
import com.torlazo.photoidmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ImageSelectionTest {

    private ImageSelectionActivity start() {
        // The width, height and ratio extras here are the exact values that assertCropIntent
        // expects to find forwarded to the crop screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSelectionActivity.class)
                .putExtra("country", "USA").putExtra("type", "Passport").putExtra("unit", "inch").putExtra("size", "2 x 2 inch")
                .putExtra("width", 600).putExtra("height", 600).putExtra("widthRatio", 1f).putExtra("heightRatio", 1f);
        ImageSelectionActivity activity = Robolectric.buildActivity(ImageSelectionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Checks the image Uri both as the intent data and as the imgPath string, plus the four size
     * extras. A float delta of 0 demands exact equality, which holds for 1f.
     */
    private static void assertCropIntent(Intent crop, Uri uri) {
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(uri, crop.getData());
        assertEquals(uri.toString(), crop.getStringExtra("imgPath"));
        assertEquals(600, crop.getIntExtra("width", 0));
        assertEquals(600, crop.getIntExtra("height", 0));
        assertEquals(1f, crop.getFloatExtra("widthRatio", 0f), 0f);
        assertEquals(1f, crop.getFloatExtra("heightRatio", 0f), 0f);
    }

    @Test
    public void showsChosenSizeAndTheThirteenSamples() {
        ImageSelectionActivity activity = start();
        // The title joins country and type with a space: "USA" and "Passport" give "USA Passport".
        assertEquals("USA Passport", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2 x 2 inch", ((TextView) activity.findViewById(R.id.tvSize)).getText().toString());
        TemplateAdapter adapter = (TemplateAdapter) ((RecyclerView) activity.findViewById(R.id.samplesList)).getAdapter();
        // Only the ends of the 13-item list are checked. The last item's image is an asset path
        // under samples/.
        assertEquals(13, adapter.getItemCount());
        assertEquals("Too much distance", ((SampleItem) adapter.items.get(0)).title);
        SampleItem last = (SampleItem) adapter.items.get(12);
        assertEquals("Correct Photo", last.title);
        assertEquals("file:///android_asset/samples/13_Correct_Photo.png", last.image);
    }

    @Test
    public void pickedGalleryImageStartsCropWithSize() {
        ImageSelectionActivity activity = start();
        activity.findViewById(R.id.galleryBtn).performClick();
        // The gallery click starts an activity for result with code 100. The inner
        // ACTION_GET_CONTENT intent is wrapped under EXTRA_INTENT, so the test unpacks it.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        Intent inner = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, inner.getAction());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // receiveResult calls the activity's result handler with RESULT_OK and the picked Uri as
        // data, which must start the crop screen at once. On top of the common extras, the gallery
        // path also forwards the size and unit strings.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertCropIntent(crop, picked);
        assertEquals("2 x 2 inch", crop.getStringExtra("size"));
        assertEquals("inch", crop.getStringExtra("unit"));
    }

    @Test
    public void cameraCaptureStartsCrop() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting CAMERA on the application shadow before start lets the permission check pass,
        // so the click goes straight to capture. Idling afterwards lets the permission callback
        // run.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ImageSelectionActivity activity = start();
        activity.findViewById(R.id.camBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // Capture uses request code 1911. Its output Uri comes from the app's FileProvider
        // authority under camera/, with cameraImageName as the last segment.
        assertEquals(1911, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://com.torlazo.photoidmaker.provider/camera/" + activity.cameraImageName, output.toString());

        // The camera result carries null data, so the crop intent must use the output Uri the
        // activity created earlier, which is what assertCropIntent compares.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertCropIntent(shadowOf(activity).getNextStartedActivity(), output);
    }

    @Test
    public void refusedCameraShowsPermissionDialog() {
        ImageSelectionActivity activity = start();
        // Without the grant, the permission library starts its own DexterActivity. The test builds
        // that activity from the captured intent and feeds it a CAMERA denial.
        activity.findViewById(R.id.camBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dexter = shadowOf(activity).getNextStartedActivity();
        DexterActivity ask = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        ask.onRequestPermissionsResult(42, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // After the denial is handled, the latest AlertDialog must carry the "Grant Permissions"
        // title.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("Grant Permissions", shadowOf(dialog).getTitle().toString());
    }
}
