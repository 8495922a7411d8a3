package com.google.android.gms.internal.ads;

/**
 * The app's three-slot holder; for the dispatch's HTTP opcodes, c holds the call.
 */
public final class Fk {
    public final Object a;
    public final Object b;
    public final Object c;

    /**
     * Slots are stored as given, with no type or null check.
     */
    public Fk(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
