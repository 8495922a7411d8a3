// Stand-in for AppCompat menu/popup internals (package-private in the served library); nothing in the app registers this listener kind: MenuPopupWindow.
package menu;

public class MenuWindow {
    public boolean modal;

    public void show() {
    }
}
