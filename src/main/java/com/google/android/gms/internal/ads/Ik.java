package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Two small app holders merged under this name: the first-launch preferences (b = preferences,
 * c = their editor) and a photo row's binding (b = root, photoImage = the thumbnail).
 */
public final class Ik {
    public final Object b;
    public final Object c;
    public final Object photoImage;

    public Ik(Context context, int kind) {
        SharedPreferences prefs = context.getSharedPreferences("first_launch", Context.MODE_PRIVATE);
        this.b = prefs;
        this.c = prefs.edit();
        this.photoImage = null;
    }

    public Ik(int kind, Object root, Object photoImage) {
        this.b = root;
        this.c = photoImage;
        this.photoImage = photoImage;
    }
}
