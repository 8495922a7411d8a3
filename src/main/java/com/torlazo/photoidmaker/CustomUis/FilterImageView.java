package com.torlazo.photoidmaker.CustomUis;

import reactive.Defaults;
import reactive.Observable;
import reactive.Scheduler;
import reactive.Worker;

import mainthread.MainThreadScheduler;
import mainthread.MainThreadSchedulers;

import validation.ObjectHelper;

import fuseable.ScalarCallable;

import observers.LambdaObserver;

import app.listeners.ImageViewStyleables;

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

import filterview.FilterImageViewCallback;
import filterview.OnImageChangedListener;

import operators.ObservableDebounce;
import operators.ObservableEmpty;
import operators.ObservableOnScheduler;
import operators.ObservableSwitchMap;
import operators.ObservableWrapper;
import operators.ObserveOnObserver;

import scalar.ScalarMapObservable;

import internalschedulers.TrampolineScheduler;

import java.util.concurrent.TimeUnit;

import schedulers.Schedulers;

import subjects.ValueSubject;

import plugins.ErrorPlugins;

/**
 * Image view that blurs its drawable with RenderScript and sends saturation values through a
 * debounced reactive chain.
 */
public class FilterImageView extends AppCompatImageView {
    public static final int DEFAULT_BLUR = 0;

    public float saturation;
    public Drawable originalDrawable;
    public final ValueSubject saturationSubject = new ValueSubject();
    public float bitmapScale = 0.1f;

    public FilterImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Debounced saturation values are switch-mapped through the callback, moved to a background
        // scheduler and delivered back to this view on the main thread
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler debounceScheduler = Schedulers.computation;
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(debounceScheduler, "scheduler is null");
        ObservableDebounce debounced = new ObservableDebounce(this.saturationSubject, unit, debounceScheduler);
        ObservableWrapper wrapped = new ObservableWrapper(debounced);
        FilterImageViewCallback mapper = new FilterImageViewCallback(this);
        int bufferSize = Defaults.bufferSize;
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observable switched;
        // A scalar source skips the switch-map: its single value is mapped directly, and a null
        // value yields an empty observable.
        if ((Object) wrapped instanceof ScalarCallable) {
            Object value = ((ScalarCallable) (Object) wrapped).call();
            switched = value == null ? ObservableEmpty.INSTANCE : new ScalarMapObservable(value, mapper, 1);
        } else {
            switched = new ObservableSwitchMap(wrapped, mapper, bufferSize);
        }
        Scheduler workScheduler = Schedulers.background;
        ObjectHelper.requireNonNull(workScheduler, "scheduler is null");
        // Mapping work runs on the background scheduler before results are passed to the main
        // thread.
        Observable scheduled = new ObservableOnScheduler(switched, workScheduler, 1);
        MainThreadScheduler mainThread = MainThreadSchedulers.mainThread;
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        FilterImageViewCallback consumer = new FilterImageViewCallback(this);
        LambdaObserver observer = new LambdaObserver(consumer);
        try {
            // With a trampoline scheduler, events are already delivered inline, so no
            // ObserveOnObserver hop is added.
            if ((Object) mainThread instanceof TrampolineScheduler) {
                scheduled.subscribe(observer);
            } else {
                Worker worker = mainThread.createWorker();
                scheduled.subscribe(new ObserveOnObserver(observer, worker, false, bufferSize));
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            com.bumptech.glide.d_2.t(e);
            ErrorPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }

        if (attrs != null) {
            // A blur from XML is applied only when both attributes and a drawable are present;
            // index 0 of filterAttrs is the radius, default 0 for no blur.
            if (getDrawable() != null) {
                originalDrawable = getDrawable();

                TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, ImageViewStyleables.filterAttrs, 0, 0);
                setBlur(typedArray.getInteger(0, DEFAULT_BLUR));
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
        // Radii 2 to 25 blur, and 25 is the ScriptIntrinsicBlur maximum; 0 restores
        // originalDrawable; 1, negatives and anything above 25 are only logged.
        if (radius > 1 && radius <= 25) {
            // Assumes a BitmapDrawable; any other drawable type throws ClassCastException here.
            Bitmap bitmap = ((BitmapDrawable) originalDrawable).getBitmap();
            Bitmap downscaledBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    Math.round(bitmap.getWidth() * bitmapScale),
                    Math.round(bitmap.getHeight() * bitmapScale),
                    false);
            // The output has the same size and config as the input, so both allocations match for
            // forEach.
            Bitmap output = Bitmap.createBitmap(bitmap);

            RenderScript rs = RenderScript.create(getContext());
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Allocation inAlloc = Allocation.createFromBitmap(rs, bitmap);
            Allocation outAlloc = Allocation.createFromBitmap(rs, output);
            scriptIntrinsicBlur.setRadius(radius);
            scriptIntrinsicBlur.setInput(inAlloc);
            scriptIntrinsicBlur.forEach(outAlloc);
            outAlloc.copyTo(output);

            // setImageBitmap also replaces originalDrawable with the blurred result, so a later
            // setBlur starts from this output and radius 0 shows it.
            setImageBitmap(output);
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
        // The value is stored and emitted divided by 100, e.g. 50 becomes 0.5.
        this.saturation = saturation / 100;
        saturationSubject.onNext(this.saturation);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // The bitmap is wrapped in a BitmapDrawable so the casts in getBitmap and setBlur hold,
        // and originalDrawable follows it.
        setImageDrawable(new BitmapDrawable(getResources(), bm));
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // Every drawable set here becomes the base for later blurs.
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
        // Returns null when there is no drawable or when it is not a BitmapDrawable, because the
        // ClassCastException is caught.
        try {
            if (getDrawable() != null)
                return ((BitmapDrawable) getDrawable()).getBitmap();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public void setBitmapScale(float bitmapScale) {
        this.bitmapScale = bitmapScale;
    }
}
