package app.filters;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;

/**
 * Holder for the last filter run: its RenderScript context, input and output allocations and output
 * bitmap.
 */
public final class FilterCache {
    /**
     * All fields are null until a filter run fills them in.
     */
    public RenderScript renderScript;
    public Allocation input;
    public Allocation output;
    public Bitmap outputBitmap;
}
