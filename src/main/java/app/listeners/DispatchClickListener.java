package app.listeners;

import android.view.View;

import app.ads.DrawerToggleHelper;

/** R8-merged click listener; kind 4 is the drawer toggle's own toolbar click: open or close the drawer. */
public final class DispatchClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DispatchClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DrawerToggleHelper toggle = (DrawerToggleHelper) target;
        if (toggle.drawerLayout.isDrawerOpen(8388611)) {
            toggle.drawerLayout.closeDrawer(8388611);
        } else {
            toggle.drawerLayout.openDrawer(8388611);
        }
    }
}
