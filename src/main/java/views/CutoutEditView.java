/*
 * Edits an alpha mask laid over a source bitmap. A one-finger stroke is drawn into the mask
 * through maskCanvas with the paint for the current mode. Two fingers scale and move the view
 * matrix. Each finished stroke snapshots the mask into history. onDraw and getCutoutBitmap both
 * combine source and mask through maskPaint. Paths, paints, mask canvas, history and mode are
 * static, so all instances share them and they must be set before the first touch.
 */
package views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.torlazo.photoidmaker.Activities.RemoveBgManualActivity;

import java.util.ArrayList;

/**
 * Eraser view of RemoveBgManualActivity: the source drawn through an editable alpha mask. One
 * finger erases (mode 0) or restores (mode 1) the mask at pointerOffset above the finger; two
 * fingers zoom and pan. Each stroke is pushed on the history.
 */
public class CutoutEditView extends View {
    public static Path erasePath, restorePath;
    public static Paint erasePaint, restorePaint;
    public static Canvas maskCanvas;
    /**
     * history holds mask snapshots and historyIndex points at the current one. flipHistory gets a
     * false entry for each snapshot and is trimmed along with it, so both lists keep the same
     * length.
     */
    public static ArrayList<int[]> history;
    public static ArrayList<Boolean> flipHistory;
    public static int historyIndex;
    public static int pointerOffset;
    public static int mode;

    public int brushSize, touchState, imageWidth, imageHeight;
    public String logTag;
    public PointF startPoint, midPoint, touchPoint, cursorPoint, lastCursorPoint;
    public float oldDistance, scaleFactor;
    public Matrix matrix, savedMatrix;
    public RemoveBgManualActivity activity;
    public Paint maskPaint, bitmapPaint;
    public Bitmap sourceBitmap, maskBitmap, pointerBitmap;
    public int[] sourcePixels, maskPixels;

    public CutoutEditView(Context context) {
        super(context);
    }

    /**
     * Drops snapshots past historyIndex first, so a stroke made after undo discards the redo
     * states. With three snapshots and index 0, two are removed, the new one is added and the
     * index becomes 1.
     */
    public static void addHistory(Bitmap mask) {
        while (history.size() > historyIndex + 1) {
            history.remove(history.size() - 1);
            flipHistory.remove(flipHistory.size() - 1);
        }
        // One int per pixel, so a 1000x1000 mask adds four million bytes to history for each
        // stroke.
        int[] pixels = new int[mask.getWidth() * mask.getHeight()];
        mask.getPixels(pixels, 0, mask.getWidth(), 0, 0, mask.getWidth(), mask.getHeight());
        history.add(pixels);
        flipHistory.add(false);
        historyIndex = history.size() - 1;
    }

    public static void resetPaths() {
        erasePath.reset();
        restorePath.reset();
    }

    // Keeps a copy of the current mask pixels.
    public void copyMaskPixels() {
        // maskPixels must hold at least imageWidth*imageHeight ints and the mask must be that
        // large, or getPixels throws.
        maskBitmap.getPixels(maskPixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
    }

    public void setMode(int mode) {
        CutoutEditView.mode = mode;
    }

    // The slider value is the brush width.
    public void setBrushSize(int size) {
        brushSize = size;
        erasePaint.setStrokeWidth(size);
        restorePaint.setStrokeWidth(size);
        invalidate();
    }

    // The source kept only where the mask is opaque.
    public Bitmap getCutoutBitmap() {
        // Drawn without the view matrix, so zoom and pan do not affect the result, which has the
        // source's size.
        Bitmap out = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(sourceBitmap, 0, 0, bitmapPaint);
        canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sourceBitmap == null) return;
        // The layer confines maskPaint's blending to source and mask and leaves what lies under
        // the view alone. The cursor is drawn after the layer, so it is never masked.
        int layer = canvas.saveLayer(null, null);
        canvas.drawBitmap(sourceBitmap, matrix, bitmapPaint);
        canvas.drawBitmap(maskBitmap, matrix, maskPaint);
        canvas.restoreToCount(layer);
        if (pointerBitmap != null) {
            canvas.drawBitmap(pointerBitmap, lastCursorPoint.x - pointerBitmap.getWidth() / 2f,
                    lastCursorPoint.y - pointerBitmap.getHeight() / 2f, null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // touchState is 1 during a stroke, 2 during a pinch and 0 after the last finger lifts. A
        // second finger resets the paths, and a lift in state 2 saves no snapshot.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchState = 1;
                startPoint.set(event.getX(), event.getY());
                mapToImage(event);
                (mode == 0 ? erasePath : restorePath).moveTo(touchPoint.x, touchPoint.y);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                touchState = 2;
                resetPaths();
                oldDistance = distance(event);
                midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                savedMatrix.set(matrix);
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchState == 1) {
                    mapToImage(event);
                    (mode == 0 ? erasePath : restorePath).lineTo(touchPoint.x, touchPoint.y);
                    // Redraws the whole path on each move, so the stroke shows while dragging.
                    maskCanvas.drawPath(mode == 0 ? erasePath : restorePath, mode == 0 ? erasePaint : restorePaint);
                } else if (touchState == 2 && event.getPointerCount() > 1) {
                    // Starting from savedMatrix keeps successive moves from compounding. Fingers
                    // 100 px apart when the pinch starts and 150 px apart now give a scale of 1.5,
                    // plus a pan by the midpoint's shift.
                    scaleFactor = distance(event) / oldDistance;
                    matrix.set(savedMatrix);
                    matrix.postScale(scaleFactor, scaleFactor, midPoint.x, midPoint.y);
                    matrix.postTranslate((event.getX(0) + event.getX(1)) / 2 - midPoint.x,
                            (event.getY(0) + event.getY(1)) / 2 - midPoint.y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchState == 1) {
                    maskCanvas.drawPath(mode == 0 ? erasePath : restorePath, mode == 0 ? erasePaint : restorePaint);
                    resetPaths();
                    // The snapshot is taken after the last draw, so it holds the whole stroke.
                    addHistory(maskBitmap);
                    activity.updateUndoState();
                    activity.updateRedoState();
                }
                touchState = 0;
                break;
        }
        invalidate();
        return true;
    }

    // Sets lastCursorPoint (view) and touchPoint (image) to the spot pointerOffset above the finger.
    private void mapToImage(MotionEvent event) {
        // A finger at (200, 500) with pointerOffset 100 puts the cursor at (200, 400), which the
        // inverted view matrix maps to bitmap coordinates.
        lastCursorPoint.set(event.getX(), event.getY() - pointerOffset);
        float[] p = {lastCursorPoint.x, lastCursorPoint.y};
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        inverse.mapPoints(p);
        touchPoint.set(p[0], p[1]);
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
