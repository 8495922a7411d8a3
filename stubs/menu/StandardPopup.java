// Stand-in for AppCompat menu/popup internals (package-private in the served library); nothing in the app registers this listener kind: StandardMenuPopup.
package menu;

import android.view.View;

public class StandardPopup {
    public MenuWindow popupWindow;
    public View anchorView;

    public boolean isShowing() {
        return false;
    }

    public void dismiss() {
    }
}
