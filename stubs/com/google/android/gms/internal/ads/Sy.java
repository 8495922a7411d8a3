// Stand-in for a merged lambda class (here: kind 2 unregisters the recreate callbacks).
package com.google.android.gms.internal.ads;

import android.app.Application;

public class Sy implements Runnable {
    public final Application application;
    public final Application.ActivityLifecycleCallbacks callbacks;

    public Sy(int kind, Application application, Application.ActivityLifecycleCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
