package app.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * The app's view-binding helper.
 */
public final class ViewBindings {
    // Finds the view with this id below root's children, or null (root itself is not matched).
    public static View findChildViewById(int id, View root) {
        // A plain View has no children, so nothing below it can match.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        // Children are searched in order, so the first child whose subtree holds the id wins.
        for (int n = 0; n < group.getChildCount(); n++) {
            View found = group.getChildAt(n).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
