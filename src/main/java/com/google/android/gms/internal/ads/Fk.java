package com.google.android.gms.internal.ads;

/**
 * The app's three-slot holder; for a colour swatch row: a = root, b = selection marker, c = image.
 */
public final class Fk {
    public final Object a;
    public final Object b;
    public final Object c;

    public Fk(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
