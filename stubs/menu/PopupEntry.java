// Stand-in for AppCompat menu/popup internals (package-private in the served library); nothing in the app registers this listener kind: CascadingMenuPopup.CascadingMenuInfo.
package menu;

public class PopupEntry {
    public MenuWindow window;
}
