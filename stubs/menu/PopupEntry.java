// Stand-in for AppCompat menu/popup internals (package-private in the served library); nothing in the app registers this listener kind: CascadingMenuPopup.CascadingMenuInfo.
package menu;

import androidx.appcompat.widget.MenuPopupWindow;

public class PopupEntry {
    public MenuPopupWindow window;
}
