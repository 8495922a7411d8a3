/*
 * Sizes an image view so its height follows its width in a fixed integer ratio. The ratio comes
 * from XML attributes in the two-argument constructor or from the setters. onMeasure applies it
 * after the superclass has settled the width, so a layout that fixes only the width gets a
 * matching height.
 */
package com.torlazo.photoidmaker.CustomUis;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import com.google.android.material.imageview.ShapeableImageView;
import com.torlazo.photoidmaker.R;

/**
 * Keeps the measured height tied to the measured width by widthRatio:heightRatio; the measured
 * height from super is discarded. A ShapeableImageView, so the editor can draw the photo's border.
 */
public class AspectRatioImageView extends ShapeableImageView {

    /**
     * Read by onMeasure on every measure pass; a change shows on the next layout, since the
     * setters do not request one.
     */
    public int widthRatio = 1;
    public int heightRatio = 1;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.AspectRatioImageView,
                    0, 0);
            // Both ratios default to 1.
            widthRatio = typedArray.getInteger(R.styleable.AspectRatioImageView_widthRatio, 1);
            heightRatio = typedArray.getInteger(R.styleable.AspectRatioImageView_heightRatio, 1);
            typedArray.recycle();

            // Checked after recycle, only on the XML path; a zero width ratio would give onMeasure
            // a float division by zero.
            if (widthRatio <= 0) {
                throw new IllegalArgumentException("ratio > 0");
            }

            if (heightRatio <= 0) {
                throw new IllegalArgumentException("ratio > 0");
            }
        }
    }

    public int getHeightRatio() {
        return heightRatio;
    }

    public int getWidthRatio() {
        return widthRatio;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        // Float math avoids integer truncation: width 300 at 3:4 gives 300 / 3 * 4 = 400, and
        // width 100 at 3:4 gives 133.33, rounded to 133.
        final int height = Math.round((float) width / widthRatio * heightRatio);
        setMeasuredDimension(width, height);
    }

    public void setHeightRatio(int heightRatio) {
        if (heightRatio <= 0) {
            throw new IllegalArgumentException("ratio > 0");
        }
        this.heightRatio = heightRatio;
    }

    public void setWidthRatio(int widthRatio) {
        if (widthRatio <= 0) {
            throw new IllegalArgumentException("ratio > 0");
        }
        this.widthRatio = widthRatio;
    }
}
