/*
 * Keeps a crop frame in bitmap pixels over an image shown fit-centre, and crops with it. Setting a
 * bitmap or a ratio resets the frame to the largest centred frame of that ratio. Touches are
 * mapped through scale() into bitmap pixels and then either shift the frame or resize it from the
 * opposite corner. onDraw maps the frame back to the screen and dims everything outside it.
 * getCroppedBitmap cuts the frame out of the shown bitmap, or decodes imageUri when none is shown,
 * and cropAsync hands the work to a DispatchRunnable on a single-thread executor.
 */
package com.torlazo.photoidmaker.CropPlugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.crop.CropMode;
import app.dispatch.DispatchRunnable;
import app.selection.CropResultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shows the picked bitmap under a crop frame held to the chosen ratio: a drag inside the frame
 * moves it, a drag near a corner resizes it from the opposite corner. The frame is kept in bitmap
 * pixels, so the crop does not depend on the view's size.
 */
public class CropImageView extends ImageView {
    public final AtomicBoolean cropInProgress = new AtomicBoolean(false);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so submitted crops run one after another, never in parallel.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** The picked image; cropped when no bitmap is shown. */
    public Uri imageUri;
    public boolean invalidateOnCrop;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;

    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FREE;
    private float customWidth = 1, customHeight = 1;
    /**
     * Crop frame in bitmap pixel coordinates, while shown below is the bitmap's rectangle in view
     * pixels and is rewritten on each scale() call.
     */
    private final RectF frame = new RectF();
    private final RectF shown = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 0 none, 1 move, 2..5 a corner (2 left-top, 3 right-top, 4 left-bottom, 5 right-bottom).
    private int touchMode;
    /**
     * Previous touch point in bitmap pixels; a move shifts the frame by the distance from it.
     */
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        dimPaint.setColor(0x99000000);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStyle(Paint.Style.STROKE);
        // A 2dp stroke, converted to pixels with the screen density.
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        // Any new bitmap drops the user's frame and starts again from the largest one of the
        // current ratio.
        resetFrame();
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
    }

    /** The ratio of CropMode.CUSTOM, which it selects. */
    public void setCustomRatio(float width, float height) {
        customWidth = width;
        customHeight = height;
        // The fields are set first, so the reset inside setCropMode already uses the new ratio.
        setCropMode(CropMode.CUSTOM);
    }

    public void setCompressFormat(Bitmap.CompressFormat format) {
        compressFormat = format;
    }

    /** Crops off the main thread; callback gets onCropSaved or onCropError. */
    public void cropAsync(CropResultHandler callback) {
        // This only reads the flag; a request made while it is true is dropped, with no callback.
        if (!cropInProgress.get()) {
            executor.submit(new DispatchRunnable(this, callback));
        }
    }

    public Bitmap getCroppedBitmap() throws IOException {
        Bitmap source = bitmap;
        RectF rect = frame;
        // With no bitmap shown, the image is decoded from imageUri and cropped to its largest
        // centred frame of the current ratio instead of the user's frame.
        if (source == null) {
            InputStream in = getContext().getContentResolver().openInputStream(imageUri);
            source = BitmapFactory.decodeStream(in);
            in.close();
            if (source == null) {
                // A null decode result means the stream held no decodable image, and the caller
                // gets it as an IOException.
                throw new IOException("Cannot decode " + imageUri);
            }
            rect = largestFrame(source);
        }
        // Values are rounded to whole pixels, and width and height are clipped to the room left
        // after left and top, with a minimum of 1. Left 150.5 and width 849.5 in a 1000-wide
        // bitmap round to 151 and 850, which would end at 1001, so the width becomes 849.
        int left = Math.round(rect.left), top = Math.round(rect.top);
        return Bitmap.createBitmap(source, left, top, Math.max(1, Math.min(Math.round(rect.width()), source.getWidth() - left)),
                Math.max(1, Math.min(Math.round(rect.height()), source.getHeight() - top)));
    }

    // width / height of the frame, 0 when free.
    private float ratio(Bitmap source) {
        // FIT_IMAGE uses the bitmap's own aspect, so its largest frame is the whole bitmap.
        if (cropMode == CropMode.FIT_IMAGE) {
            return (float) source.getWidth() / source.getHeight();
        }
        if (cropMode == CropMode.CUSTOM) {
            return customWidth / customHeight;
        }
        // A result of 0 means no ratio is held; callers skip the ratio step unless r is above 0.
        return cropMode == CropMode.FREE ? 0 : cropMode.width / cropMode.height;
    }

    // The largest centred frame of the ratio inside the bitmap.
    private RectF largestFrame(Bitmap source) {
        float w = source.getWidth(), h = source.getHeight(), r = ratio(source);
        if (r > 0) {
            // When the bitmap is too wide for the ratio, the width is cut to height times ratio;
            // otherwise the height is cut to width over ratio. A 1000x800 bitmap at ratio 1 gives
            // w 800, x 100 and the frame (100, 0, 900, 800).
            if (w > h * r) {
                w = h * r;
            } else {
                h = w / r;
            }
        }
        float x = (source.getWidth() - w) / 2, y = (source.getHeight() - h) / 2;
        return new RectF(x, y, x + w, y + h);
    }

    private void resetFrame() {
        if (bitmap != null) {
            frame.set(largestFrame(bitmap));
        }
        invalidate();
    }

    // Scale of the shown bitmap; also places it in shown (fit-centre, as the ImageView draws it).
    private float scale() {
        // Fit-centre takes the smaller of the two axis scales: a 1000x800 bitmap in a 1080x1920
        // view gives s = 1.08, so the image is 1080x864 with its top at y = 528.
        float s = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float x = (getWidth() - bitmap.getWidth() * s) / 2, y = (getHeight() - bitmap.getHeight() * s) / 2;
        shown.set(x, y, x + bitmap.getWidth() * s, y + bitmap.getHeight() * s);
        return s;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // There is nothing to map before a bitmap is shown or before layout, because a width of 0
        // would make s 0.
        if (bitmap == null || getWidth() == 0) {
            return false;
        }
        float s = scale();
        float x = (event.getX() - shown.left) / s, y = (event.getY() - shown.top) / s;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A 24dp grab radius, divided by s to express it in bitmap pixels; with s = 1.08
                // on a 3x density screen that is 72 / 1.08, about 66.7 pixels.
                float reach = 24 * getResources().getDisplayMetrics().density / s;
                touchMode = 0;
                // Bit 0 of c picks right over left and c >= 2 picks bottom, giving modes 2 to 5 in
                // the field's order; when several corners are in reach, the last one checked wins.
                for (int c = 0; c < 4; c++) {
                    float cx = (c & 1) == 0 ? frame.left : frame.right, cy = c < 2 ? frame.top : frame.bottom;
                    if (Math.abs(x - cx) <= reach && Math.abs(y - cy) <= reach) {
                        touchMode = c + 2;
                    }
                }
                // Corners take priority, and a touch outside the frame leaves mode 0, so later
                // moves do nothing.
                if (touchMode == 0 && frame.contains(x, y)) {
                    touchMode = 1;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    // The delta is clamped so the frame stays inside the bitmap: with frame.left
                    // at 100, a drag of -150 becomes -100.
                    float dx = Math.max(-frame.left, Math.min(x - lastX, bitmap.getWidth() - frame.right));
                    float dy = Math.max(-frame.top, Math.min(y - lastY, bitmap.getHeight() - frame.bottom));
                    frame.offset(dx, dy);
                } else if (touchMode > 1) {
                    resize(touchMode - 2, x, y);
                }
                invalidate();
                break;
            default:
                // Up, cancel and any other action end the gesture, and the next down picks a new
                // mode.
                touchMode = 0;
        }
        // Stored on every event, down included, so the first move measures from the touch-down
        // point.
        lastX = x;
        lastY = y;
        return true;
    }

    // Moves corner c to (x, y) with the opposite corner fixed, holding the ratio and the bitmap.
    private void resize(int c, float x, float y) {
        // The corner index follows onTouchEvent (mode minus 2), and (ax, ay) is the opposite
        // corner, which stays fixed.
        boolean left = (c & 1) == 0, top = c < 2;
        float ax = left ? frame.right : frame.left, ay = top ? frame.bottom : frame.top;
        float min = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10f;
        // Each side is at least a tenth of the bitmap's shorter side and at most the distance from
        // the anchor to the bitmap edge on the dragged side.
        float w = Math.min(Math.max(min, Math.abs(x - ax)), left ? ax : bitmap.getWidth() - ax);
        float h = Math.min(Math.max(min, Math.abs(y - ay)), top ? ay : bitmap.getHeight() - ay);
        float r = ratio(bitmap);
        // The larger side is shrunk to the ratio, so the frame cannot cross the edges. With anchor
        // (900, 800), touch (200, 100) and ratio 1, both sides are 700, giving the frame (200,
        // 100, 900, 800).
        if (r > 0) {
            if (w > h * r) {
                w = h * r;
            } else {
                h = w / r;
            }
        }
        frame.set(left ? ax - w : ax, top ? ay - h : ay, left ? ax : ax + w, top ? ay : ay + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float s = scale();
        // The frame in view pixels is the bitmap coordinates times s, offset by the shown image's
        // origin.
        RectF f = new RectF(shown.left + frame.left * s, shown.top + frame.top * s, shown.left + frame.right * s, shown.top + frame.bottom * s);
        // Four dim bands: full width above and below the frame, then left and right only between
        // its top and bottom, so no area is darkened twice.
        canvas.drawRect(shown.left, shown.top, shown.right, f.top, dimPaint);
        canvas.drawRect(shown.left, f.bottom, shown.right, shown.bottom, dimPaint);
        canvas.drawRect(shown.left, f.top, f.left, f.bottom, dimPaint);
        canvas.drawRect(f.right, f.top, shown.right, f.bottom, dimPaint);
        canvas.drawRect(f, framePaint);
        // Circle modes only add an oval outline; getCroppedBitmap still returns the rectangle.
        if (cropMode == CropMode.CIRCLE || cropMode == CropMode.CIRCLE_SQUARE) {
            canvas.drawOval(f, framePaint);
        }
    }
}
