package app.ads;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.torlazo.photoidmaker.Activities.HomeActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * One click listener for the home screen, with mode choosing the action: mode 0 finishes a
 * downloaded Play Core update, and any other mode toggles the start-edge drawer.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeActivity activity;

    public ToggleClickListener(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                AppUpdateManager updateManager = activity.appUpdateManager;
                if (updateManager != null) {
                    // The flag is cleared just before completeUpdate. Nothing happens at all when
                    // the activity has no update manager.
                    AdCache.showOnResume = false;
                    updateManager.completeUpdate();
                }
                return;
            }
            default: {
                HomeActivity hActivity = activity;
                // The drawer on the start edge: an open drawer is closed, a closed one opened.
                if (hActivity.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    hActivity.binding.drawerLayout.closeDrawers();
                } else {
                    hActivity.binding.drawerLayout.openDrawer(GravityCompat.START);
                }
                return;
            }
        }
    }
}
