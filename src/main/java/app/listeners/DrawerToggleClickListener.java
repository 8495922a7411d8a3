/*
 * Click listener that casts its target to DrawerToggleHelper and switches that helper's start-side
 * drawer between open and closed.
 */
package app.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;

import app.ads.DrawerToggleHelper;

/** The drawer toggle's own toolbar click: opens or closes the drawer. */
public final class DrawerToggleClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DrawerToggleClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // target must be a DrawerToggleHelper with a drawerLayout; any other object makes every
        // click throw ClassCastException.
        DrawerToggleHelper toggle = (DrawerToggleHelper) target;
        if (toggle.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            toggle.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            toggle.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
