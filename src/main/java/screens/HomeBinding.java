/*
 * Holds the home screen's toolbar, blur overlay, navigation drawer and four clickable sections.
 * Each is looked up once from the drawer root, so callers use these fields instead of calling
 * findViewById.
 */
package screens;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.torlazo.photoidmaker.CustomUis.BlurAndDimView;
import com.torlazo.photoidmaker.R;

/** View binding of the home layout (activity_home). */
public final class HomeBinding {
    public final DrawerLayout drawerLayout;
    public final MaterialToolbar toolbar;
    public final BlurAndDimView blurView;
    public final NavigationView navView;
    public final View relImg, relSelectSize, relMyCreations, relPhotoGuide;

    /**
     * Takes the already inflated drawer root. An id missing from that layout leaves its field
     * null, because findViewById returns null in that case.
     */
    public HomeBinding(DrawerLayout root) {
        drawerLayout = root;
        toolbar = root.findViewById(R.id.toolbar);
        blurView = root.findViewById(R.id.blurView);
        navView = root.findViewById(R.id.navView);
        relImg = root.findViewById(R.id.relImg);
        relSelectSize = root.findViewById(R.id.relSelectSize);
        relMyCreations = root.findViewById(R.id.relMyCreations);
        relPhotoGuide = root.findViewById(R.id.relPhotoGuide);
    }
}
