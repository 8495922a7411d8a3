// Stand-in for a merged lambda class (here: kind 1 marks the token being recreated).
package com.google.android.gms.internal.play_billing;

import compat.RecreateCallbacks;

public class t0_2 implements Runnable {
    public final RecreateCallbacks callbacks;
    public final Object token;

    public t0_2(int kind, RecreateCallbacks callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.currentlyRecreatingToken = token;
    }
}
