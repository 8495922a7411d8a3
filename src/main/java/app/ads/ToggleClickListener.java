package app.ads;

import K4.B_2;

import android.util.Log;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.cache.AdCache;

import com.torlazo.photoidmaker.Activities.HomeActivity;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

public final class ToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeActivity activity;

    public ToggleClickListener(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Mode 0 completes a downloaded app update; any other mode toggles the drawer.
     */
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                l4.d_2 updateManager = activity.appUpdateManager;
                if (updateManager != null) {
                    // The flag is cleared before the update is completed.
                    AdCache.active = false;
                    String packageName = updateManager.c.getPackageName();
                    l4.j_2 updateService = updateManager.a;
                    m4.n_2 connection = updateService.a;
                    // With no service connection the error -9 is logged and a failed task is
                    // built; nothing is posted.
                    if (connection == null) {
                        Object[] args = {-9};
                        B_2 logger = l4.j_2.e;
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", B_2.e(logger.b, "onError(%d)", args));
                        }
                        Tasks.forException(new f3.j_2(-9));
                    } else {
                        Object[] packageArgs = {packageName};
                        l4.j_2.e.d("completeUpdate(%s)", packageArgs);
                        TaskCompletionSource poll = new TaskCompletionSource();
                        // The completion task is wrapped in a second task and posted to the
                        // connection's handler thread.
                        l4.f_2 completeTask = new l4.f_2(updateService, poll, poll, packageName, 1);
                        l4.f_2 postTask = new l4.f_2(connection, poll, poll, completeTask, 2);
                        connection.a().post(postTask);
                        poll.getTask();
                    }
                }
                return;
            }
            default: {
                HomeActivity hActivity = activity;
                // 8388611 is Gravity.START, the drawer on the start edge; an open drawer is
                // closed, a closed one opened.
                View drawer = ((DrawerLayout) hActivity.binding.drawerLayout).f(8388611);
                if (drawer != null ? DrawerLayout.q(drawer) : false) {
                    ((DrawerLayout) hActivity.binding.drawerLayout).d();
                } else {
                    ((DrawerLayout) hActivity.binding.drawerLayout).t();
                }
                return;
            }
        }
    }
}
