// Stand-in for a list-view library internal (not served by the registry).
package viewevents;

import android.view.View;

public interface ItemListener {
    void onItemChanged(Item item, View view, boolean changed);
}
