package stickericons;

import android.view.MotionEvent;

import com.torlazo.photoidmaker.CustomUis.StickersView.StickerView;

/**
 * What a sticker's corner icon does while it is pressed, dragged and released.
 */
public interface StickerIconEvent {
    /**
     * Down, move and up of one touch on the icon; an implementation may leave any of them empty.
     */
    void onActionDown(StickerView view, MotionEvent event);

    void onActionMove(StickerView view, MotionEvent event);

    void onActionUp(StickerView view, MotionEvent event);
}
