// Stand-in for Material Components internals (private members of the served library, which the merged code reads); nothing in the app registers this listener kind: NavigationMenuPresenter's top-inset state.
package navigation;

import android.view.View;
import android.view.ViewGroup;

public class NavigationMenuPresenter {
    public boolean behindStatusBar;
    public ViewGroup headerLayout;
    public int paddingTopDefault;
    public View menuView;
}
