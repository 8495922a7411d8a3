// Stand-in for AppCompat menu/popup internals (package-private in the served library); nothing in the app registers this listener kind: AppCompatSpinner.DropdownPopup.
package widget;

import android.graphics.Rect;
import android.view.View;

public class DropdownPopup {
    public View anchorView;
    public final Rect visibleRect = new Rect();

    public void computeContentWidth() {
    }

    /**
     * Empty, so nothing appears. AppCompat shows the dropdown list here.
     */
    public void show() {
    }

    public void dismiss() {
    }
}
