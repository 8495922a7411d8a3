// Stand-in for AppCompat menu/popup internals (package-private in the served library); nothing in the app registers this listener kind: StandardMenuPopup.
package menu;

import android.view.View;

import androidx.appcompat.widget.MenuPopupWindow;

public class StandardPopup {
    public MenuPopupWindow popupWindow;
    public View anchorView;

    /**
     * Always false, unlike AppCompat, which reports whether the popup is showing.
     */
    public boolean isShowing() {
        return false;
    }

    public void dismiss() {
    }
}
