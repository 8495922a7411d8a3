// Stand-in for AppCompat menu/popup internals (package-private in the served library); nothing in the app registers this listener kind: CascadingMenuPopup.
package menu;

import android.view.View;

import java.util.ArrayList;

public class CascadingPopup {
    public final ArrayList<PopupEntry> showingMenus = new ArrayList<>();
    public View shownAnchorView;

    /**
     * Always false, unlike AppCompat, which reports whether a menu is showing.
     */
    public boolean isShowing() {
        return false;
    }

    public void dismiss() {
    }
}
