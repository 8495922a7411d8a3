/*
 * Checks MainActivity's premium dialog, interstitial gate and static helpers for the size
 * catalogue, file size text, view capture and filters. The premium test drives the dialog's auto
 * slide through the main looper clock and presses its buttons. The gate test runs once with no ad
 * and once with AppController.adsRemoved set, restoring that static flag afterwards. The remaining
 * tests call the static helpers directly on small inputs whose results can be worked out by hand.
 */
package com.torlazo.photoidmaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.filters.FilterCache;
import app.models.PhotoSize;

import com.torlazo.photoidmaker.Ads.AppController;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics makes drawing produce real pixels, which the capture test reads back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void premiumDialogSlidesClosesAndPurchaseStaysUnpaid() {
        MainActivity activity = start();
        activity.setupPremiumDialog(activity);
        activity.resumeAutoSlide();
        Dialog dialog = activity.premiumDialog;
        assertTrue(dialog.isShowing());
        ViewPager pager = dialog.findViewById(0x7f090443);
        assertEquals(4, ((LinearLayout) dialog.findViewById(0x7f0901d3)).getChildCount());

        // Advancing the clock by 5 s must fire exactly one slide step, moving the pager from page
        // 0 to page 1.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Adjust Image Light", ((TextView) dialog.findViewById(0x7f090416)).getText().toString());

        dialog.findViewById(0x7f0901a5).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertTrue(store.getData().toString().endsWith("id=com.as.digital.signaturemaker.docusing"));

        // The billing helper records the flow parameters and answers USER_CANCELED, so nothing is
        // bought and adsRemoved stays false.
        dialog.findViewById(0x7f09010d).performClick();
        assertNotNull(activity.billingHelper.lastFlowParams);
        assertFalse(AppController.adsRemoved);

        dialog.findViewById(0x7f0900f1).performClick();
        assertFalse(dialog.isShowing());
        // After closing, 15 more seconds pass with the pager still on page 1, so closing also
        // stops the auto slide.
        ShadowLooper.idleMainLooper(15000, TimeUnit.MILLISECONDS);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void interstitialGateWithNoAdLetsTheScreenGoOn() {
        MainActivity activity = start();
        activity.showInterstitialAd(activity, null);
        Dialog processing = ShadowDialog.getLatestDialog();
        assertTrue(processing.isShowing());
        // With no ad loaded, the posted work dismisses the processing dialog, shows a toast and
        // leaves the activity open.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(processing.isShowing());
        assertEquals("No Ad Available", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // adsRemoved is static, so it is set back in finally even if the assertion fails.
        AppController.adsRemoved = true;
        try {
            activity.showInterstitialAd(activity, null);
            // The latest dialog is still the earlier one, so with ads removed the gate opens no
            // processing dialog.
            assertSame(processing, ShadowDialog.getLatestDialog());
        } finally {
            AppController.adsRemoved = false;
        }
    }

    @Test
    public void loadPhotoSizesParsesTheShippedCatalogue() throws Exception {
        MainActivity activity = start();
        ArrayList<PhotoSize> sizes = MainActivity.loadPhotoSizes(activity);
        assertTrue(sizes.size() >= 8);
        PhotoSize first = sizes.get(0);
        assertEquals("35 x 45 mm", first.size);
        assertEquals(35, first.width);
        assertEquals(45f, first.heightRatio, 0f);
        for (PhotoSize item : sizes) {
            // Each icon is an asset URI; stripping the prefix gives the asset path, and open
            // throws if that file is missing.
            activity.getAssets().open(item.icon.replace("file:///android_asset/", "")).close();
        }
    }

    @Test
    public void formatFileSizeSteps() {
        // 1023 stays in bytes; 1536 / 1024 gives 1.5 KB and 1048576 = 1024 × 1024 gives 1.0 MB,
        // each with one decimal.
        assertEquals("1023 B", MainActivity.formatFileSize(1023));
        assertEquals("1.5 KB", MainActivity.formatFileSize(1536));
        assertEquals("1.0 MB", MainActivity.formatFileSize(1048576));
    }

    @Test
    public void captureViewBitmapTrimsToTheContent() {
        MainActivity activity = start();
        FrameLayout root = new FrameLayout(activity);
        View box = new View(activity);
        box.setBackgroundColor(Color.RED);
        root.addView(box, new FrameLayout.LayoutParams(4, 6));
        // The translation moves only where the box is drawn, to x 5–8 and y 3–8, while its layout
        // bounds stay at the origin; the trimmed 4x6 result shows trimming follows drawn pixels,
        // and (3, 5) is the box's bottom-right pixel.
        box.setTranslationX(5);
        box.setTranslationY(3);
        root.measure(View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 20, 20);
        Bitmap trimmed = MainActivity.captureViewBitmap(root, true);
        assertEquals(4, trimmed.getWidth());
        assertEquals(6, trimmed.getHeight());
        assertEquals(Color.RED, trimmed.getPixel(3, 5));
        FrameLayout empty = new FrameLayout(activity);
        empty.layout(0, 0, 20, 20);
        // With nothing drawn there is nothing to trim to, and the full 20-pixel width comes back.
        assertEquals(20, MainActivity.captureViewBitmap(empty, true).getWidth());
    }

    // RenderScript runs no kernels under Robolectric (its output stays 0), so only the routing by
    // name is checked here: a named filter renders into a new bitmap, "None" or unknown gives the input.
    @Test
    public void applyFilterRoutesByName() {
        MainActivity activity = start();
        Bitmap input = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        FilterCache holder = new FilterCache();
        assertSame(input, MainActivity.applyFilter(activity, holder, input, "None"));
        // Vintage is routed like an unknown name and returns the input.
        assertSame(input, MainActivity.applyFilter(activity, holder, input, "Vintage"));
        Bitmap sepia = MainActivity.applyFilter(activity, holder, input, "Sepia");
        assertNotSame(input, sepia);
        // The result is the bitmap held by the FilterCache passed in, not a separate copy.
        assertSame(holder.outputBitmap, sepia);
        assertEquals(3, sepia.getWidth());
    }
}
