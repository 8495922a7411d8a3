// Stand-in for Play Billing's internal list copy (ImmutableList.copyOf).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class C_2 {
    public static List q(ArrayList items) {
        return Collections.unmodifiableList(new ArrayList(items));
    }
}
