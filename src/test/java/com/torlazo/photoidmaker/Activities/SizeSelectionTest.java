/*
 * Drives the size picker and the photo guide under Robolectric and checks what they show and which
 * screen they open. The first test compares the size list with the catalogue that
 * MainActivity.loadPhotoSizes reads and checks how row 1 is bound. It then taps that row and reads
 * every field back from the started intent. Finally it waits for the row's flag image and checks
 * that destroying the screen clears it. The second test counts the guide's cards and taps the
 * first one.
 */
package com.torlazo.photoidmaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.models.PhotoSize;

import com.torlazo.photoidmaker.MainActivity;
import com.torlazo.photoidmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SizeSelectionTest {

    @Test
    public void listShowsShippedSizesAndTapHandsThemOn() throws Exception {
        ActivityController<SizeSelectionActivity> controller = Robolectric.buildActivity(SizeSelectionActivity.class, new Intent()).setup();
        SizeSelectionActivity activity = controller.get();
        // Runs work posted to the main looper during setup, so the list's rows exist before they
        // are looked up below.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList sizes = MainActivity.loadPhotoSizes(activity);
        // At least two entries are needed because row index 1 is tapped;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        assertTrue(sizes.size() > 1);
        RecyclerView list = activity.findViewById(R.id.sizeList);
        assertEquals(sizes.size(), list.getAdapter().getItemCount());

        PhotoSize second = (PhotoSize) sizes.get(1);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        // The tvSize view holds country and type joined by one space, while tvTitle holds the size
        // text.
        assertEquals(second.country + " " + second.type, ((TextView) row.itemView.findViewById(R.id.tvSize)).getText().toString());
        assertEquals(second.size, ((TextView) row.itemView.findViewById(R.id.tvTitle)).getText().toString());

        // The click goes to the card view inside the row, not to itemView itself.
        row.itemView.findViewById(R.id.mcvItem).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(second.country, next.getStringExtra("country"));
        assertEquals(second.type, next.getStringExtra("type"));
        assertEquals(second.unit, next.getStringExtra("unit"));
        assertEquals(second.icon, next.getStringExtra("icon"));
        assertEquals(second.size, next.getStringExtra("size"));
        // Each default is chosen so that a missing extra is unlikely to match; for the booleans
        // the default is the negation of the expected flag, so a missing boolean always fails.
        assertEquals(second.width, next.getIntExtra("width", -1));
        assertEquals(second.height, next.getIntExtra("height", -1));
        assertEquals(second.widthRatio, next.getFloatExtra("widthRatio", -1f), 0f);
        assertEquals(second.heightRatio, next.getFloatExtra("heightRatio", -1f), 0f);
        assertEquals(second.isLocked, next.getBooleanExtra("isLocked", !second.isLocked));
        assertEquals(second.isSelected, next.getBooleanExtra("isSelected", !second.isSelected));

        // A cleared load leaves the row's flag image without the bitmap Glide takes back.
        ImageView flag = row.itemView.findViewById(R.id.image);
        // Polls for up to 500 rounds of 10 ms, about 5 s of real time, idling the main looper each
        // round so a finished load can be delivered.
        for (int i = 0; i < 500 && flag.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The image must be present here, or the null check after destroy would pass without
        // proving anything.
        assertNotNull(flag.getDrawable());
        controller.pause().stop().destroy();
        assertNull(flag.getDrawable());
    }

    @Test
    public void guideShowsSampleCardsAndACardLeadsToSizes() {
        PhotoGuideActivity guide = Robolectric.buildActivity(PhotoGuideActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = guide.findViewById(R.id.guideList);
        // The guide must hold exactly 13 cards.
        assertEquals(13, list.getAdapter().getItemCount());
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Too much distance", ((TextView) card.findViewById(R.id.tvTemplateTitle)).getText().toString());
        card.performClick();
        assertEquals(SizeSelectionActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
