/*
 * Deletes the selected sticker when the finger lifts off the delete icon; down and move are
 * ignored, so nothing changes before release.
 */
package events;

import android.view.MotionEvent;

import com.torlazo.photoidmaker.CustomUis.StickersView.StickerView;

import stickericons.StickerIconEvent;

/**
 * The delete icon: releasing it removes the selected sticker.
 */
public class RemoveStickerEvent implements StickerIconEvent {
    public final int kind;

    public RemoveStickerEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        // The boolean result is dropped, and with no selection this does nothing.
        view.removeCurrentSticker();
    }
}
