package com.torlazo.photoidmaker.CustomUis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.torlazo.photoidmaker.R;

/**
 * Draws nothing until blurredBitmap is set; from then on sourceRect, blurRect and clearRect must be
 * non-null.
 */
public class BlurAndDimView extends View {

    public Bitmap blurredBitmap;
    public int blurWidth;
    public Rect sourceRect, blurRect, clearRect;
    public Paint bitmapPaint, outerPaint, dimPaint;
    public int scale;

    public BlurAndDimView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initPaints();
    }

    public final void initPaints() {
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        outerPaint = new Paint();

        dimPaint = new Paint();
        dimPaint.setColor(getResources().getColor(R.color.dimLayer));
        // The alpha of 10 out of 255 replaces the alpha of the dimLayer color, so the tint stays
        // faint.
        dimPaint.setAlpha(10);

        blurWidth = getResources().getDimensionPixelSize(R.dimen.dim_overlay_padding);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (blurredBitmap != null) {
            canvas.drawBitmap(blurredBitmap, sourceRect, blurRect, bitmapPaint);
            // The dim layer goes after the bitmap so it tints it, and clearRect is drawn last, on
            // top of both.
            canvas.drawRect(blurRect, dimPaint);
            canvas.drawRect(clearRect, outerPaint);
        }
    }
}
