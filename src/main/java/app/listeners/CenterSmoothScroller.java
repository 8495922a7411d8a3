/*
 * Smooth scroller for a linear list that stops with the target item centred instead of snapped to
 * an edge, and scrolls at a fixed time per pixel that scales with screen density.
 */
package app.listeners;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.torlazo.photoidmaker.MainActivity;

/**
 * Smooth scroller that stops with the target item centred in the list.
 */
public final class CenterSmoothScroller extends LinearSmoothScroller {
    public final MainActivity activity;
    public final LinearLayoutManager layoutManager;
    public final int kind;

    public CenterSmoothScroller(MainActivity activity, Context context, LinearLayoutManager layoutManager, int kind) {
        super(context);
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Ignores snapPreference and returns the box centre minus the view centre: with box
        // 0..1000 (centre 500) and view 1200..1400 (centre 1300), it returns -800.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Returns the milliseconds taken per pixel, about 100 ms per inch: at 480 dpi each pixel
        // takes 100/480, about 0.21 ms.
        return 100f / displayMetrics.densityDpi;
    }
}
