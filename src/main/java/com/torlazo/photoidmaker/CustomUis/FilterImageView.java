/*
 * Shows an image that can be blurred with RenderScript and feeds saturation values into a reactive
 * pipeline built once in the constructor. Values pushed by setSaturation pass through
 * saturationSubject, a 300 ms debounce on the computation scheduler and a switch map through
 * FilterImageViewCallback. Subscription happens on the io scheduler, and results are delivered on
 * the main thread to a second FilterImageViewCallback. originalDrawable is the state the image
 * methods share: setBlur reads it, setImageDrawable and setImageBitmap overwrite it, and setBlur
 * restores it after showing its output so repeated blurs start from the same image.
 */
package com.torlazo.photoidmaker.CustomUis;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.internal.fuseable.ScalarCallable;

import io.reactivex.internal.observers.LambdaObserver;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.torlazo.photoidmaker.R;

import filterview.FilterImageViewCallback;
import filterview.OnImageChangedListener;

import io.reactivex.internal.operators.observable.ObservableDebounceTimed;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.operators.observable.ObservableSwitchMap;
import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.internal.operators.observable.ObservableObserveOn;

import io.reactivex.internal.operators.observable.ObservableScalarXMap;

import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.plugins.RxJavaPlugins;

public class FilterImageView extends AppCompatImageView {
    public static final int DEFAULT_BLUR = 0;

    /**
     * Stored as the input divided by 100; the pipeline receives this scaled value.
     */
    public float saturation;
    /**
     * The unblurred image that setBlur works from; setImageDrawable and setImageBitmap replace it,
     * and setBlur puts it back after showing its output.
     */
    public Drawable originalDrawable;
    public final PublishSubject saturationSubject = PublishSubject.create();
    /**
     * Fraction used for the downscaled copy in setBlur: 0.1 turns a 1000x800 bitmap into 100x80.
     */
    public float bitmapScale = 0.1f;

    public FilterImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Debounced saturation values are switch-mapped through the callback, moved to a background
        // scheduler and delivered back to this view on the main thread
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler debounceScheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(debounceScheduler, "scheduler is null");
        // Saturation changes are debounced by 300 ms.
        ObservableDebounceTimed debounced = new ObservableDebounceTimed(this.saturationSubject, 300, unit, debounceScheduler);
        ObservableHide wrapped = new ObservableHide(debounced);
        FilterImageViewCallback mapper = new FilterImageViewCallback(this);
        int bufferSize = Flowable.bufferSize();
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observable switched;
        // The scalar branch applies only to a source holding one constant value; otherwise each
        // new saturation disposes the previous mapped stream, so only the latest value's work
        // reaches the view.
        if ((Object) wrapped instanceof ScalarCallable) {
            Object value = ((ScalarCallable) (Object) wrapped).call();
            switched = value == null ? ObservableEmpty.INSTANCE : ObservableScalarXMap.scalarXMap(value, mapper);
        } else {
            switched = new ObservableSwitchMap(wrapped, mapper, bufferSize, false);
        }
        Scheduler workScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(workScheduler, "scheduler is null");
        // Subscription, and so the mapped work, starts on the io scheduler, while the debounce
        // timer runs on computation.
        Observable scheduled = new ObservableSubscribeOn(switched, workScheduler);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        FilterImageViewCallback consumer = new FilterImageViewCallback(this);
        // Errors have no handler here; Functions.ON_ERROR_MISSING passes them to RxJavaPlugins.
        LambdaObserver observer = new LambdaObserver(consumer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        try {
            // A trampoline scheduler already runs inline, so results are observed directly;
            // otherwise they are moved to the main thread.
            if (mainThread instanceof TrampolineScheduler) {
                scheduled.subscribe(observer);
            } else {
                new ObservableObserveOn(scheduled, mainThread, false, bufferSize).subscribe(observer);
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Fatal errors are rethrown as they are; any other failure goes to RxJavaPlugins and
            // is then rethrown wrapped in a NullPointerException with the cause attached.
            io.reactivex.exceptions.Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }

        if (attrs != null) {
            // A blur from XML is applied only when both attributes and a drawable are present;
            // the blur attribute is the radius, default 0 for no blur.
            if (getDrawable() != null) {
                // Captured first so setBlur starts from the XML drawable.
                originalDrawable = getDrawable();

                TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.FilterImageView, 0, 0);
                // An attribute value of 1, or one above 25, is only logged by setBlur.
                setBlur(typedArray.getInteger(R.styleable.FilterImageView_blur, DEFAULT_BLUR));
                typedArray.recycle();
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
    }

    public float getSaturation() {
        return this.saturation;
    }

    public void setBlur(int radius) {
        if (originalDrawable == null)
            originalDrawable = getDrawable();
        // RenderScript's blur accepts radii up to 25; radius 1 falls through to the log branch, as
        // does any negative value.
        if (radius > 1 && radius <= 25) {
            // Throws ClassCastException if the original is not a BitmapDrawable, and
            // NullPointerException if there is none.
            Bitmap bitmap = ((BitmapDrawable) originalDrawable).getBitmap();
            Bitmap downscaledBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    Math.round(bitmap.getWidth() * bitmapScale),
                    Math.round(bitmap.getHeight() * bitmapScale),
                    false);
            // Has the source's dimensions, so the two allocations match in size.
            Bitmap output = Bitmap.createBitmap(bitmap);

            RenderScript rs = RenderScript.create(getContext());
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Allocation inAlloc = Allocation.createFromBitmap(rs, bitmap);
            Allocation outAlloc = Allocation.createFromBitmap(rs, output);
            scriptIntrinsicBlur.setRadius(radius);
            scriptIntrinsicBlur.setInput(inAlloc);
            // The blur runs on the full-size bitmap; copyTo brings the result back before the
            // allocations and the RenderScript context are destroyed.
            scriptIntrinsicBlur.forEach(outAlloc);
            outAlloc.copyTo(output);
            inAlloc.destroy();
            outAlloc.destroy();
            scriptIntrinsicBlur.destroy();
            rs.destroy();

            // setImageBitmap also replaces originalDrawable, so the original is put back: a later
            // setBlur starts from it again and radius 0 shows it.
            Drawable original = originalDrawable;
            setImageBitmap(output);
            originalDrawable = original;
            invalidate();
        } else if (radius == 0) {
            setImageDrawable(originalDrawable);
            invalidate();
        } else {
            Log.e("BLUR", "actualRadius invalid: " + radius);
        }
    }

    public void setOnImageChangedListener(OnImageChangedListener onImageChangedListener) {
    }

    public void setSaturation(float saturation) {
        // A slider value of 150 is stored and emitted as 1.5; values sent within 300 ms of each
        // other collapse to the last one.
        this.saturation = saturation / 100;
        saturationSubject.onNext(this.saturation);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // The second call leaves originalDrawable as a BitmapDrawable wrapping bm, the form
        // setBlur and getBitmap cast to.
        setImageDrawable(new BitmapDrawable(getResources(), bm));
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // Each drawable passed here, blurred output included, becomes the blur source unless
        // setBlur restores the old one afterwards.
        originalDrawable = drawable;
    }

    @Override
    public void setImageIcon(@Nullable Icon icon) {
        super.setImageIcon(icon);
    }

    @Override
    public void setImageLevel(int level) {
        super.setImageLevel(level);
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
    }

    @Override
    public void setImageTintList(@Nullable ColorStateList tint) {
        super.setImageTintList(tint);
    }

    @Override
    public void setImageTintMode(@Nullable PorterDuff.Mode tintMode) {
        super.setImageTintMode(tintMode);
    }

    @Override
    public void setImageURI(@Nullable Uri uri) {
        super.setImageURI(uri);
    }

    @Nullable
    public Bitmap getBitmap() {
        try {
            // Returns null when there is no drawable, and also when the drawable is not a
            // BitmapDrawable, since the failed cast is caught and printed.
            if (getDrawable() != null)
                return ((BitmapDrawable) getDrawable()).getBitmap();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public void setBitmapScale(float bitmapScale) {
        // Read by setBlur only, so it affects the next blur.
        this.bitmapScale = bitmapScale;
    }
}
