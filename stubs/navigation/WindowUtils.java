// Stand-in for Material Components internals (private members of the served library, which the merged code reads); nothing in the app registers this listener kind: WindowUtils.getCurrentWindowBounds.
package navigation;

import android.app.Activity;
import android.graphics.Rect;

public final class WindowUtils {
    public static Rect getWindowBounds(Activity activity) {
        return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
    }
}
