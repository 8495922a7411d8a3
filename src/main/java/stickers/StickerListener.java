/*
 * Reacts to StickerView events for EditFilterActivity. Adding, clicking or touching down on a
 * sticker turns on the view's border and icons and redraws it. Deleting a sticker clears the
 * activity's stickerPlaced flag.
 */
package stickers;

import com.torlazo.photoidmaker.Activities.EditFilterActivity;
import com.torlazo.photoidmaker.CustomUis.StickersView.StickerView;

/**
 * The editor's sticker events (kind 3): touching a shirt shows its frame and icons again, and
 * deleting it lets the next shirt be added anew.
 */
public final class StickerListener implements StickerView.OnStickerOperationListener {
    public final EditFilterActivity activity;
    public final int kind;

    public StickerListener(EditFilterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Border and icon visibility are settings of the whole view, so invalidate is needed for the
     * change to show at once.
     */
    private void showControls() {
        StickerView view = activity.viewBinding.stickerView;
        view.setShowBorder(true);
        view.setShowIcons(true);
        view.invalidate();
    }

    @Override
    public void onStickerAdded(Sticker sticker) {
        showControls();
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
        showControls();
    }

    @Override
    public void onStickerTouchedDown(Sticker sticker) {
        showControls();
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
        activity.stickerPlaced = false;
    }

    /**
     * Nothing happens when a drag or zoom ends; these empty bodies only satisfy the listener
     * interface.
     */
    @Override
    public void onStickerDragFinished(Sticker sticker) {
    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {
    }
}
