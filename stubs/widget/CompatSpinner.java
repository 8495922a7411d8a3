// Stand-in for AppCompat menu/popup internals (package-private in the served library); nothing in the app registers this listener kind: AppCompatSpinner with its internal popup.
package widget;

import android.content.Context;
import android.view.View;

public class CompatSpinner extends View {
    public Popup popup;

    public CompatSpinner(Context context) {
        super(context);
    }

    public Popup getInternalPopup() {
        return popup;
    }

    public interface Popup {
        boolean isShowing();

        void show(int textDirection, int textAlignment);
    }
}
