/*
 * Runnable whose kind picks one of three jobs, and first and second hold the objects that job
 * casts and uses. The jobs are: moving the premium dialog's pager on in a loop that reposts
 * itself, saving the manual cut-out and then opening the editor through a handler, or adding a
 * sticker to a view. Any other kind does nothing.
 */
package app.providers;

import android.content.Intent;
import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import app.databinding.OnboardingBinding;

import com.torlazo.photoidmaker.Activities.EditFilterActivity;
import com.torlazo.photoidmaker.Activities.RemoveBgManualActivity;
import com.torlazo.photoidmaker.CustomUis.StickersView.StickerView;
import com.torlazo.photoidmaker.MainActivity;

import stickers.Sticker;

/**
 * Runnable shared by several screens; the kind picks what it runs.
 */
public final class ImageSaveTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ImageSaveTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 12: { // premium dialog auto-slide: next page (wrapping), then again after delayMillis
                MainActivity act = (MainActivity) this.first;
                ViewPager vp = ((OnboardingBinding) this.second).viewPager;
                // The modulo wraps the last page back to the first: with 4 pages, page 3 goes to
                // (3+1)%4 = 0.
                vp.setCurrentItem((vp.getCurrentItem() + 1) % act.pageLayoutIds.length, true);
                // Reposting itself keeps the slide going until this runnable is removed from
                // act.handler.
                act.handler.postDelayed(this, act.delayMillis);
                return;
            }
            case 15: { // RemoveBgManual save: the cut-out PNG goes on to the editor
                RemoveBgManualActivity act = (RemoveBgManualActivity) this.first;
                if (act.cutoutView == null) return;
                // The bitmap is saved on whichever thread runs this task; only starting the editor
                // is passed to the handler in second.
                String path = MainActivity.saveBitmapToCache(act, act.cutoutView.getCutoutBitmap());
                ((Handler) this.second).post(() -> {
                    Intent intent = new Intent(act, EditFilterActivity.class);
                    intent.putExtra("imgPath", path);
                    // Both ratios come from this screen's own intent and default to 1.0 when
                    // missing.
                    intent.putExtra("widthRatio", act.getIntent().getFloatExtra("widthRatio", 1.0f));
                    intent.putExtra("heightRatio", act.getIntent().getFloatExtra("heightRatio", 1.0f));
                    act.startActivity(intent);
                });
                return;
            }
            case 25: // the editor's first shirt, once its StickerView is laid out
                ((StickerView) this.first).addSticker((Sticker) this.second);
                return;
            default:
                return;
        }
    }
}
