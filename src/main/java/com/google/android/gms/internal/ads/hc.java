package com.google.android.gms.internal.ads;

/**
 * Holder for the last filter run: b = RenderScript, c = input Allocation, d = output Allocation,
 * e = output Bitmap.
 */
public final class hc {
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    public hc(int kind) {
    }
}
