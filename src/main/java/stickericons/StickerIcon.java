package stickericons;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import stickers.DrawableSticker;

/**
 * A control drawn at one corner of the selected sticker; gravity 0 left-top, 1 right-top,
 * 2 left-bottom, 3 right-bottom.
 */
public class StickerIcon extends DrawableSticker {
    public static final float RADIUS = 30f;
    public final int gravity;
    public StickerIconEvent iconEvent;
    public float x;
    public float y;

    public StickerIcon(Drawable drawable, int gravity) {
        super(drawable);
        this.gravity = gravity;
    }

    /** Draws the icon centred on (x, y). */
    public void draw(Canvas canvas, float x, float y) {
        // Remembers the last drawn centre. hit tests against it, so hit is meaningful only after a
        // draw.
        this.x = x;
        this.y = y;
        // This is a 60-pixel square about the centre: for (100, 100) it spans 70 to 130 on both
        // axes.
        drawable.setBounds((int) (x - RADIUS), (int) (y - RADIUS), (int) (x + RADIUS), (int) (y + RADIUS));
        drawable.draw(canvas);
    }

    public boolean hit(float px, float py) {
        // The hit radius is RADIUS·√2, about 42 px, so the drawn square's corners still count as
        // hits.
        return (px - x) * (px - x) + (py - y) * (py - y) <= RADIUS * RADIUS * 2;
    }
}
