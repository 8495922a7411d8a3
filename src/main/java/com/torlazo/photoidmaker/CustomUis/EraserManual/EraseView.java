/*
 * Edits a mutable copy of the bitmap it is given, once setEditEnabled installs the touch listener.
 * Each touch is mapped from view to bitmap pixels, and the stroke since touch-down is drawn into
 * the copy: it clears pixels in mode 1 and paints ManualRemoveBgActivity.backgroundShader in mode
 * 4. Lifting the finger reports the mode to the ActionListener.
 */
package com.torlazo.photoidmaker.CustomUis.EraserManual;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.torlazo.photoidmaker.Activities.ManualRemoveBgActivity;

/**
 * Eraser image view of ManualRemoveBgActivity. While editing is enabled a finger stroke clears
 * pixels (mode 1, erase) or paints the original image back through
 * ManualRemoveBgActivity.backgroundShader (mode 4, restore). Other modes do not draw.
 */
public class EraseView extends AppCompatImageView implements View.OnTouchListener {

    public interface ActionListener {
        void onActionCompleted(int mode);
    }

    private int mode;
    private ActionListener actionListener;
    private Canvas bitmapCanvas;
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EraseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The width is in bitmap pixels, since strokes are drawn on the bitmap's canvas, so on
        // screen it changes with the image's display scale.
        paint.setStrokeWidth(40 * getResources().getDisplayMetrics().density);
    }

    // Works on a mutable copy, so the loaded bitmap stays untouched.
    @Override
    public void setImageBitmap(Bitmap bm) {
        // A Canvas needs a mutable bitmap, and ARGB_8888 keeps an alpha channel for the cleared
        // pixels.
        Bitmap copy = bm.copy(Bitmap.Config.ARGB_8888, true);
        bitmapCanvas = new Canvas(copy);
        super.setImageBitmap(copy);
    }

    public void setEditEnabled(boolean enabled) {
        // Passing null removes the listener, so touches stop editing.
        setOnTouchListener(enabled ? this : null);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so in other modes this view gets no further
        // events of that gesture.
        if (bitmapCanvas == null || (mode != 1 && mode != 4)) return false;
        Matrix inverse = new Matrix();
        // The inverse image matrix maps view points into bitmap pixels; padding is taken off first
        // because that matrix starts at the padded origin.
        getImageMatrix().invert(inverse);
        float[] p = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        inverse.mapPoints(p);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            path.reset();
            path.moveTo(p[0], p[1]);
        }
        // The whole path since touch-down is redrawn on every event, not only the new segment.
        path.lineTo(p[0], p[1]);
        // One paint serves both modes, so its shader and xfermode are switched on each event.
        if (mode == 1) {
            paint.setShader(null);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setXfermode(null);
            paint.setShader(ManualRemoveBgActivity.backgroundShader);
        }
        bitmapCanvas.drawPath(path, paint);
        invalidate();
        if (event.getActionMasked() == MotionEvent.ACTION_UP && actionListener != null) {
            actionListener.onActionCompleted(mode);
        }
        return true;
    }
}
