package com.google.android.gms.internal.measurement;

/**
 * The app's small check helper, merged by the shrinker under this name.
 */
public final class Z1_2 {
    // Throws when one of the first count elements is null.
    public static void c(int count, Object[] elements) {
        // count must not exceed elements.length, or indexing throws ArrayIndexOutOfBoundsException
        // before any null is found.
        for (int n = 0; n < count; n++) {
            if (elements[n] == null) {
                throw new NullPointerException("at index " + n);
            }
        }
    }
}
