/*
 * Opens a full-screen preview of the photo grid when a row is tapped. onClick builds a Dialog on
 * the grid adapter's activity and fills its ViewPager2 with a CreationsAdapter over the grid's own
 * items list. It then jumps to the position captured when the listener was built, so a row needs a
 * listener made for its current index. The close icon is wired to a DialogDismissListener built on
 * the dialog.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import app.ads.DialogDismissListener;
import app.providers.ActivityHost;

import com.torlazo.photoidmaker.R;

import java.util.List;

public final class PreviewClickListener implements View.OnClickListener {

    public final PhotoGridAdapter adapter;
    public final int position;

    public PreviewClickListener(PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PhotoGridAdapter adapterLoc = this.adapter;

        Activity activity = adapterLoc.activity;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.preview_image);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog fills the window.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.black);

        View closeIcon = (ImageView) dialog.findViewById(R.id.iv_done);
        ViewPager2 viewPager = dialog.findViewById(R.id.vp_image_preview);

        // The host is built from the grid adapter and this dialog, and is handed to the pager
        // adapter below.
        ActivityHost host = new ActivityHost(15, adapterLoc, dialog);
        List items = adapterLoc.items;
        CreationsAdapter previewAdapter =
                new CreationsAdapter(activity, items, host);

        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setAdapter(previewAdapter);
        // Keeps one page on each side of the current one laid out, so a neighbour is ready before
        // a swipe reaches it.
        viewPager.setOffscreenPageLimit(1);
        viewPager.clearAnimation();
        // false jumps straight to the tapped page without a scroll animation (refused during a fake drag).
        viewPager.setCurrentItem(this.position, false);

        closeIcon.setOnClickListener(new DialogDismissListener(dialog, 1));
        dialog.show();
    }
}
