package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.mbridge.msdk.out.SDKInitStatusListener;

/**
 * The app's SharedPreferences wrapper for one named preferences file, merged under this name.
 */
public final class Dg implements SDKInitStatusListener {
    public final SharedPreferences b;
    public final SharedPreferences.Editor c;

    public Dg(Context context, String prefsName) {
        this.b = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        this.c = this.b.edit();
        // The preferences form has no init callback; the two init methods need the other
        // constructor.
        this.callback = null;
    }

    // Kind 29: the Mintegral init listener, passing the result on to the mediation callback.
    public final InitializationCompleteCallback callback;

    /**
     * Leaves b and c null, so only the init callbacks may be used on this instance.
     */
    public Dg(int kind, Context context, InitializationCompleteCallback callback) {
        this.b = null;
        this.c = null;
        this.callback = callback;
    }

    @Override
    public void onInitSuccess() {
        callback.onInitializationSucceeded();
    }

    @Override
    public void onInitFail(String error) {
        callback.onInitializationFailed(error);
    }
}
