/*
 * Draws a list of stickers over the layout's children and lets the selected one be moved or
 * handled through corner icons. A touch-down picks an icon of the selected sticker, or else the
 * topmost sticker under the finger. It then records that sticker's matrix, centre, and the
 * finger's distance and angle from that centre. Moves rebuild the matrix from that record, either
 * by translation here or through the icon's StickerIconEvent, which may call
 * zoomAndRotateCurrentSticker. On release the listener learns whether a drag or a click ended.
 */
package com.torlazo.photoidmaker.CustomUis.StickersView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import stickericons.StickerIcon;
import stickers.Sticker;

/**
 * Shows stickers over its children; the selected one (currentSticker) can be dragged, and its
 * corner icons delete it or zoom and turn it. Border and icons can be hidden (e.g. for a snapshot).
 */
public class StickerView extends FrameLayout {

    /** The sticker events the screen listens to. */
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);
    }

    public Sticker currentSticker;
    /**
     * A raw list in draw order: the last element is drawn on top and is found first by a touch.
     */
    public final ArrayList stickers = new ArrayList();
    public OnStickerOperationListener stickerListener;
    public List<StickerIcon> icons = new ArrayList<>();
    public boolean showBorder = true;
    public boolean showIcons = true;
    private final Paint borderPaint = new Paint();
    /**
     * The sticker matrix at touch-down; each move starts again from it, so offsets and scales are
     * measured from the down point and do not compound.
     */
    private final Matrix downMatrix = new Matrix();
    private StickerIcon activeIcon;
    private PointF midPoint = new PointF();
    /**
     * The finger position at down, plus its distance and angle in degrees from the sticker's
     * centre.
     */
    private float downX, downY, oldDistance, oldRotation;
    private boolean moved;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setAlpha(160);
        borderPaint.setStrokeWidth(2f);
        setWillNotDraw(false);
    }

    public void setIcons(List<StickerIcon> icons) {
        // The list itself is kept, not copied, so later changes to the caller's list show up too.
        this.icons = icons;
        invalidate();
    }

    public void setShowBorder(boolean show) {
        showBorder = show;
    }

    public void setShowIcons(boolean show) {
        showIcons = show;
    }

    /** Adds a sticker across the lower part of the view, as wide as the view, and selects it. */
    public void addSticker(Sticker sticker) {
        // Fits the sticker to the view's width and puts its bottom edge on the view's bottom: a
        // 540x300 sticker in a 1080x1920 view gets scale 2 and moves down 1920 - 600 = 1320.
        float scale = (float) getWidth() / sticker.getWidth();
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate(0, getHeight() - sticker.getHeight() * scale);
        stickers.add(sticker);
        currentSticker = sticker;
        if (stickerListener != null) stickerListener.onStickerAdded(sticker);
        invalidate();
    }

    public boolean removeCurrentSticker() {
        Sticker removed = currentSticker;
        // Returns false when nothing is selected or the sticker is no longer in the list, so the
        // listener hears only real removals.
        if (removed == null || !stickers.remove(removed)) return false;
        currentSticker = null;
        if (stickerListener != null) stickerListener.onStickerDeleted(removed);
        invalidate();
        return true;
    }

    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        // An oldDistance of 0, from a touch-down exactly on the centre, would divide by zero, so
        // such a gesture does nothing.
        if (currentSticker == null || oldDistance == 0) return;
        float dx = event.getX() - midPoint.x, dy = event.getY() - midPoint.y;
        // The scale is the finger's distance from the centre over that at touch-down, and the
        // rotation is the change in angle. Moving from 100 px at 0 degrees to 150 px at 90 degrees
        // gives scale 1.5 and a 90-degree turn, both about the centre.
        float scale = (float) Math.hypot(dx, dy) / oldDistance;
        float rotation = (float) Math.toDegrees(Math.atan2(dy, dx)) - oldRotation;
        currentSticker.matrix.set(downMatrix);
        currentSticker.matrix.postScale(scale, scale, midPoint.x, midPoint.y);
        currentSticker.matrix.postRotate(rotation, midPoint.x, midPoint.y);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Stickers are drawn after the children, so they sit above them.
        for (Object o : stickers) {
            ((Sticker) o).draw(canvas);
        }
        if (currentSticker == null) return;
        // Eight values are read as four x, y points, and the border joins points 0, 1, 3, 2 and
        // back to 0.
        float[] p = currentSticker.getMappedPoints();
        if (showBorder) {
            canvas.drawLines(new float[]{p[0], p[1], p[2], p[3], p[2], p[3], p[6], p[7],
                    p[6], p[7], p[4], p[5], p[4], p[5], p[0], p[1]}, borderPaint);
        }
        if (showIcons) {
            for (StickerIcon icon : icons) {
                // gravity is clamped to 0..3 and picks which of the four points the icon is drawn
                // at.
                int corner = Math.max(0, Math.min(3, icon.gravity));
                icon.draw(canvas, p[corner * 2], p[corner * 2 + 1]);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                activeIcon = null;
                // Icons are hit-tested only when a sticker is selected and icons are shown; if
                // several hit, the last in the list wins.
                if (currentSticker != null && showIcons) {
                    for (StickerIcon icon : icons) {
                        if (icon.hit(x, y)) activeIcon = icon;
                    }
                }
                if (activeIcon == null) {
                    // A tap beside every sticker keeps the selection (the next shirt replaces it).
                    Sticker hit = null;
                    // The search runs from the end, so the topmost sticker at the point wins.
                    for (int i = stickers.size() - 1; i >= 0 && hit == null; i--) {
                        if (((Sticker) stickers.get(i)).contains(x, y)) hit = (Sticker) stickers.get(i);
                    }
                    // Returning false on a down with nothing hit means this view gets no more
                    // events of that gesture.
                    if (hit == null) return false;
                    currentSticker = hit;
                }
                // currentSticker is non-null here either way, because an icon can only be active
                // when a sticker was already selected.
                downMatrix.set(currentSticker.matrix);
                midPoint = currentSticker.getMappedCenter();
                oldDistance = (float) Math.hypot(x - midPoint.x, y - midPoint.y);
                oldRotation = (float) Math.toDegrees(Math.atan2(y - midPoint.y, x - midPoint.x));
                if (activeIcon != null) {
                    if (activeIcon.iconEvent != null) activeIcon.iconEvent.onActionDown(this, event);
                } else if (stickerListener != null) {
                    stickerListener.onStickerTouchedDown(currentSticker);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // More than 4 px of combined x and y travel marks the gesture as a drag for good,
                // and later small moves do not undo it.
                moved |= Math.abs(x - downX) + Math.abs(y - downY) > 4;
                if (activeIcon != null) {
                    if (activeIcon.iconEvent != null) activeIcon.iconEvent.onActionMove(this, event);
                } else if (currentSticker != null) {
                    currentSticker.matrix.set(downMatrix);
                    // The sticker moves by the total offset from the down point, applied to the
                    // down matrix.
                    currentSticker.matrix.postTranslate(x - downX, y - downY);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (activeIcon != null) {
                    if (activeIcon.iconEvent != null) activeIcon.iconEvent.onActionUp(this, event);
                } else if (currentSticker != null && stickerListener != null) {
                    if (moved) stickerListener.onStickerDragFinished(currentSticker);
                    else stickerListener.onStickerClicked(currentSticker);
                }
                activeIcon = null;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
