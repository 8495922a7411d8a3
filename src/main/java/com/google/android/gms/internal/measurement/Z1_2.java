package com.google.android.gms.internal.measurement;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * The app's small view-binding and check helpers, merged by the shrinker under this name.
 */
public final class Z1_2 {
    // Finds the view with this id below root's children, or null (root itself is not matched).
    public static View i(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int n = 0; n < group.getChildCount(); n++) {
            View found = group.getChildAt(n).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // Throws when one of the first count elements is null.
    public static void c(int count, Object[] elements) {
        for (int n = 0; n < count; n++) {
            if (elements[n] == null) {
                throw new NullPointerException("at index " + n);
            }
        }
    }

    public static void y(String message) {
        Log.d("FIAM.Headless", message);
    }

    public static void z(String message) {
        Log.i("FIAM.Headless", message);
    }
}
