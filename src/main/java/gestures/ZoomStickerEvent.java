/*
 * Drives the zoom icon: each move rescales and turns the selected sticker from its touch-down
 * state, and release reports onStickerZoomFinished.
 */
package gestures;

import android.view.MotionEvent;

import com.torlazo.photoidmaker.CustomUis.StickersView.StickerView;

import stickericons.StickerIconEvent;

/**
 * The zoom icon: dragging it scales and turns the selected sticker about its centre.
 */
public class ZoomStickerEvent implements StickerIconEvent {
    public final int kind;

    public ZoomStickerEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        // Scale and angle are measured against the centre, distance and angle that the StickerView
        // stored at touch-down.
        view.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        // The callback fires only when both a listener and a selection exist.
        if (view.stickerListener != null && view.currentSticker != null) {
            view.stickerListener.onStickerZoomFinished(view.currentSticker);
        }
    }
}
