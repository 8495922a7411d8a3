package app.providers;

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
                com.torlazo.photoidmaker.MainActivity act = (com.torlazo.photoidmaker.MainActivity) this.first;
                androidx.viewpager.widget.ViewPager vp = ((app.databinding.OnboardingBinding) this.second).viewPager;
                vp.setCurrentItem((vp.getCurrentItem() + 1) % act.pageLayoutIds.length, true);
                act.handler.postDelayed(this, act.delayMillis);
                return;
            }
            case 15: { // RemoveBgManual save: the cut-out PNG goes on to the editor
                com.torlazo.photoidmaker.Activities.RemoveBgManualActivity act = (com.torlazo.photoidmaker.Activities.RemoveBgManualActivity) this.first;
                if (act.cutoutView == null) return;
                String path = com.torlazo.photoidmaker.MainActivity.saveBitmapToCache(act, act.cutoutView.getCutoutBitmap());
                ((android.os.Handler) this.second).post(() -> {
                    android.content.Intent intent = new android.content.Intent(act, com.torlazo.photoidmaker.Activities.EditFilterActivity.class);
                    intent.putExtra("imgPath", path);
                    intent.putExtra("widthRatio", act.getIntent().getFloatExtra("widthRatio", 1.0f));
                    intent.putExtra("heightRatio", act.getIntent().getFloatExtra("heightRatio", 1.0f));
                    act.startActivity(intent);
                });
                return;
            }
            case 25: // the editor's first shirt, once its StickerView is laid out
                ((com.torlazo.photoidmaker.CustomUis.StickersView.StickerView) this.first).addSticker((stickers.Sticker) this.second);
                return;
            default:
                return;
        }
    }
}
