// Stand-in for Material Components internals (private members of the served library, which the merged code reads); nothing in the app registers this listener kind: a NavigationView with its private location buffer, presenter and scrim flags.
package navigation;

import android.content.Context;

import com.google.android.material.navigation.NavigationView;

public class ScrimNavigationView extends NavigationView {
    public final int[] tmpLocation = new int[2];
    public final NavigationMenuPresenter presenter = new NavigationMenuPresenter();
    public boolean topInsetScrimEnabled = true;
    public boolean bottomInsetScrimEnabled = true;

    public ScrimNavigationView(Context context) {
        super(context);
    }
}
