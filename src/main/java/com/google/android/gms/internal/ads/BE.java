package com.google.android.gms.internal.ads;

import java.util.List;

/** The app's own list helper. */
public final class BE {
    /** The n-th element from the end: n = 1 gives the last. */
    public static Object h(int n, List list) {
        return list.get(list.size() - n);
    }
}
