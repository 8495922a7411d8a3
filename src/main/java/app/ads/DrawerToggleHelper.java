/*
 * Listens to a DrawerLayout and drives two things from its slide offset: a DrawerArrowDrawable's
 * progress, and a BlurAndDimView that shows a blurred, dimmed snapshot of the layout over the part
 * the drawer covers. On the first positive offset of an opening, onDrawerSlide snapshots the
 * layout at one eighth size, blurs it with RenderScript and stores the bitmap and rects in the
 * view. Each later slide only moves the rect edges and the dim alpha. Closing, or an offset of 0,
 * drops the blurred bitmap, so the next opening builds a new snapshot, and the open and close
 * callbacks swap the toolbar's navigation content description.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.listeners.DrawerToggleClickListener;

import com.torlazo.photoidmaker.CustomUis.BlurAndDimView;

public final class DrawerToggleHelper implements DrawerLayout.DrawerListener {
    public final Toolbar toolbar;
    public final boolean animateEnabled = true;
    public Drawable indicatorDrawable;
    public boolean slideActive = true;
    public final DrawerArrowDrawable arrowDrawable;
    public View.OnClickListener navClickListener;
    public final ColorDrawable scrimColor;
    public boolean navWarned = false;
    public final int closeStringRes;
    public final int openStringRes;
    public final BlurAndDimView blurView;
    /**
     * Reused snapshot buffer at one eighth size; it is kept across openings and replaced only when
     * the scaled width or height changes.
     */
    public Bitmap blurBitmap;
    public final DrawerLayout drawerLayout;

    public DrawerToggleHelper(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, BlurAndDimView blurView) {
        this.toolbar = toolbar;
        toolbar.setNavigationOnClickListener(new DrawerToggleClickListener(this, 4));
        this.drawerLayout = drawerLayout;
        this.openStringRes = 2131886450;
        int closeRes = 2131886449;
        this.closeStringRes = closeRes;
        this.arrowDrawable = new DrawerArrowDrawable(toolbar.getContext());
        Drawable drawable = toolbar.getNavigationIcon();
        this.indicatorDrawable = drawable;
        this.scrimColor = new ColorDrawable(activity.getResources().getColor(2131100068));
        this.blurView = blurView;
    }

    /**
     * When the drawer closes, the blur is dropped and hidden so the next slide builds a fresh one,
     * and the open description is set again.
     */
    @Override
    public final void onDrawerClosed(View view) {
        BlurAndDimView blurAndDimView = blurView;
        blurAndDimView.blurredBitmap = null;
        blurAndDimView.setVisibility(View.INVISIBLE);
        if (slideActive) {
            toolbar.setNavigationContentDescription(openStringRes);
        }
    }

    @Override
    public final void onDrawerSlide(View drawerView, float offset) {
        if (animateEnabled) {
            // Offsets outside 0..1 are clamped before they reach the arrow, so 1.2 becomes 1 and
            // -0.1 becomes 0.
            float clamped = Math.min(1.0f, Math.max(0.0f, offset));
            setIndicatorProgress(clamped);
        } else {
            setIndicatorProgress(0.0f);
        }

        BlurAndDimView blurAndDimView = blurView;
        if (offset > 0.0f) {
            // Built only once per opening: later slides find blurredBitmap already set and go
            // straight to resizing the rects.
            if (blurAndDimView.blurredBitmap == null) {
                blurAndDimView.setVisibility(View.VISIBLE);
                Bitmap bitmap = blurBitmap;
                ColorDrawable colorDrawable = scrimColor;
                float factor = 1.0f / 8;

                int width = drawerLayout.getWidth();
                int height = drawerLayout.getHeight();
                // A 1080 x 1920 layout gives a 135 x 240 buffer; the casts truncate, so a width of
                // 1085 also gives 135.
                int scaledWidth = (int) (width * factor);
                int scaledHeight = (int) (height * factor);
                Bitmap outputBitmap = (bitmap == null || bitmap.getWidth() != scaledWidth || bitmap.getHeight() != scaledHeight)
                        ? Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
                        : bitmap;

                Canvas canvas = new Canvas(outputBitmap);
                // The scrim is drawn before the scale, so its full-size bounds cover the whole
                // small buffer as a background under the snapshot.
                colorDrawable.setBounds(new Rect(0, 0, width, height));
                colorDrawable.draw(canvas);
                canvas.scale(factor, factor);
                drawerLayout.draw(canvas);
                drawerLayout.layout(0, 0, width, height);

                blurBitmap = outputBitmap;

                // Crops the snapshot to the blur strip's width and the view's height, both divided
                // by 8; these must fit inside the buffer or createBitmap throws.
                Bitmap subset = Bitmap.createBitmap(
                        outputBitmap,
                        0,
                        0,
                        blurAndDimView.blurWidth / 8,
                        blurAndDimView.getHeight() / 8
                );
                Context context = blurAndDimView.getContext();
                Bitmap outBitmap = subset.copy(subset.getConfig(), true);

                // Blurs the small crop with radius 4. Every RenderScript object is destroyed once
                // the result is copied out, because a new context is created for each opening.
                RenderScript renderScript = RenderScript.create(context);
                Allocation inAlloc = Allocation.createFromBitmap(
                        renderScript,
                        subset,
                        Allocation.MipmapControl.MIPMAP_NONE,
                        Allocation.USAGE_SCRIPT
                );
                Allocation outAlloc = Allocation.createTyped(renderScript, inAlloc.getType());
                ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                blurScript.setRadius(4);
                blurScript.setInput(inAlloc);
                blurScript.forEach(outAlloc);
                outAlloc.copyTo(outBitmap);
                inAlloc.destroy();
                outAlloc.destroy();
                blurScript.destroy();
                renderScript.destroy();

                blurAndDimView.blurredBitmap = outBitmap;
                // sourceRect spans the whole buffer, blurRect the strip on screen, and clearRect
                // the rest of the view to its right. A scale of 8 maps small-bitmap pixels back to
                // view pixels.
                blurAndDimView.sourceRect = new Rect(0, 0, outputBitmap.getWidth(), outputBitmap.getHeight());
                blurAndDimView.blurRect = new Rect(0, 0, blurAndDimView.blurWidth, blurAndDimView.getHeight());
                blurAndDimView.clearRect = new Rect(blurAndDimView.blurWidth, 0, blurAndDimView.getWidth(), blurAndDimView.getHeight());
                blurAndDimView.scale = 8;
                blurAndDimView.invalidate();
            }
            if (blurAndDimView.blurredBitmap != null) {
                Rect srcRect = blurAndDimView.sourceRect;
                // Trace with a 100-pixel-wide blurred bitmap at offset 0.5: srcRect.right is 50,
                // blurRect.right is 50 * 8 = 400, and clearRect starts at 400, so the blur edge
                // follows the drawer.
                int visibleWidth = (int) (blurAndDimView.blurredBitmap.getWidth() * offset);
                srcRect.right = visibleWidth;
                blurAndDimView.blurRect.right = srcRect.right * blurAndDimView.scale;
                blurAndDimView.clearRect.left = blurAndDimView.blurRect.right;
                // Alpha grows with the offset but reaches only 5 when fully open; the int cast
                // truncates, so an offset of 0.5 gives 2.
                blurAndDimView.dimPaint.setAlpha((int) (5.0f * offset));
                blurAndDimView.invalidate();
            }
        } else {
            // A zero offset (fully closed) drops the bitmap and hides the view, just as
            // onDrawerClosed does.
            blurAndDimView.blurredBitmap = null;
            blurAndDimView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onDrawerOpened(View view) {
        setIndicatorProgress(1.0f);
        if (slideActive) {
            toolbar.setNavigationContentDescription(closeStringRes);
        }
    }

    public final void setNavIcon(Drawable drawable, int descriptionRes) {
        // Warns at most once per helper, because navWarned stays true after the first log.
        if (!navWarned && toolbar.getVisibility() != View.VISIBLE) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not " +
                    "visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            navWarned = true;
        }
        toolbar.setNavigationIcon(drawable);
        toolbar.setNavigationContentDescription(descriptionRes);
    }

    /**
     * At exactly 1 or 0 the arrow's vertical mirror is set or cleared; the drawable redraws only
     * when something changes.
     */
    public final void setIndicatorProgress(float progress) {
        if (progress == 1.0f) {
            arrowDrawable.setVerticalMirror(true);
        } else if (progress == 0.0f) {
            arrowDrawable.setVerticalMirror(false);
        }
        arrowDrawable.setProgress(progress);
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }
}
