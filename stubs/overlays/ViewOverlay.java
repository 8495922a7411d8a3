// Stand-in for a tooltip/overlay library internal (not served by the registry).
package overlays;

import android.view.View;

public class ViewOverlay {
    public View contentView;
}
