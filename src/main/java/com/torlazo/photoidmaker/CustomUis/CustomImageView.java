/*
 * Draws its image as a square with rounded corners and a stroked border, sized to the view's
 * width. onDraw takes the bitmap from sourceBitmap or else from the drawable, crops it to a square
 * from the top-left, scales it and masks it with a rounded rectangle. It then strokes the border
 * and paints the result at the view's origin, without calling the superclass drawing. The setters
 * only store values, which take effect on the next draw.
 */
package com.torlazo.photoidmaker.CustomUis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class CustomImageView extends AppCompatImageView {
    public Bitmap sourceBitmap;
    public int borderWidth;
    public int borderColor;
    public final int cornerRadius = 35;

    public CustomImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * First checks if there is a set bitmap, then if there is a drawable associated to its source,
     * and returns this instance as a bitmap if that's the case and the view has a size.
     */
    private Bitmap getBitmapResource() {
        // An explicit bitmap wins; the drawable fallback needs a laid-out view and a
        // BitmapDrawable, as any other drawable type fails the cast.
        if (sourceBitmap == null) {
            Drawable drawable = getDrawable();
            if (drawable == null) return null;
            if (getWidth() == 0 || getHeight() == 0) return null;
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return sourceBitmap;
    }

    /**
     * Returns a border paint with the specified color and width supplied by the user. If
     * otherwise or either border color or width is not supplied, it will default to white color as
     * border color and 0 border width.
     */
    private Paint getBorderPaint() {
        Paint borderPaint = new Paint();

        // A color of 0 (fully transparent) counts as unset and becomes white; a width of 0 gives
        // Android's one-pixel hairline stroke.
        if (this.borderColor != 0) {
            borderPaint.setColor(this.borderColor);
        } else {
            borderPaint.setColor(Color.WHITE);
        }

        if (this.borderWidth != 0) {
            borderPaint.setStrokeWidth(this.borderWidth);
        } else {
            borderPaint.setStrokeWidth(0);
        }

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);

        return borderPaint;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Bitmap bitmap = getBitmapResource();
        if (bitmap == null) return;

        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        int width = getWidth();
        // Crops the longer side from the top-left: a 400x300 bitmap becomes the 300x300 region at
        // (0,0), dropping the right 100 columns.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getHeight(), bitmap.getHeight());
        } else if (bitmap.getWidth() < bitmap.getHeight()) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getWidth());
        }
        // Uses the width for both sides, so the view's height is ignored: with width 200 the
        // 300x300 square becomes 200x200.
        if (bitmap.getWidth() != width || bitmap.getHeight() != width) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, width, false);
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasRounded = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvasRounded.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        // The white rounded rectangle is a mask; with SRC_IN the bitmap then keeps only the pixels
        // over it, leaving the corners transparent.
        canvasRounded.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), cornerRadius, cornerRadius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvasRounded.drawBitmap(bitmap, rect, rect, paint);

        // The stroke is centered on the bitmap edge, so half its width falls outside and is
        // clipped.
        canvasRounded.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), cornerRadius, cornerRadius, getBorderPaint());

        canvas.drawBitmap(output, 0, 0, null);
    }

    public void setBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }
}
