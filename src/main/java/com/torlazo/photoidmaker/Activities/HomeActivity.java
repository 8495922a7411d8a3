package com.torlazo.photoidmaker.Activities;

import app.ads.InstallStateHandler;
import ads.PermissionDialogListener;
import app.ads.ToggleClickListener;
import adstate.AdCache;
import appupdate.UpdateManager;
import appupdate.UpdateService;
import appupdate.UpdateTask;
import callbacks.SuccessHandler;
import dialogs.AlertBuilder;
import installerrors.UpdateException;
import nav.NavItemListener;
import playcore.PlayLogger;
import playservice.ServiceConnector;
import screens.HomeBinding;
import snackbar.AppSnackbar;
import ui.AlertParams;
import updates.StateListener;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.torlazo.photoidmaker.MainActivity;
import com.torlazo.photoidmaker.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class HomeActivity extends MainActivity implements NavItemListener, View.OnClickListener, StateListener {
    public HomeBinding binding;
    public static final int DEFAULT_CODE = 0;
    public InstallStateHandler updateSnackbarHelper;
    public UpdateManager updateHelper;
    public Dialog exitDialog;
    public final HomeActivity context = HomeActivity.this;
    public final HomeActivity activity = this;

    @Override
    public final native void onCreate(Bundle bundle);

    /**
     * Only a success listener is attached, so a failed lookup produces no callback here. Without a
     * connector, the task fails with code -9, logged at error level 6.
     */
    public final void checkForUpdate() {
        UpdateManager updateManager = this.updateHelper;
        String packageName = updateManager.context.getPackageName();
        UpdateService updateService = updateManager.service;
        Task task;
        ServiceConnector connector = updateService.connector;
        if (connector == null) {
            Object[] objArr = {-9};
            PlayLogger logger = UpdateService.LOGGER;
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", objArr));
            }
            task = Tasks.forException(new UpdateException(-9));
        } else {
            UpdateService.LOGGER.log("requestUpdateInfo(%s)", new Object[]{packageName});
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            connector.getHandler().post(new UpdateTask(connector, taskCompletionSource, taskCompletionSource, new UpdateTask(updateService, taskCompletionSource, packageName, taskCompletionSource), 2));
            task = taskCompletionSource.getTask();
        }
        task.addOnSuccessListener(new SuccessHandler(this, 21));
    }

    public final void showUpdateReadySnackbar() {
        // The action text color is set on the snackbar's first child, which is cast to
        // SnackbarContentLayout. That cast depends on the snackbar's view layout.
        AppSnackbar snackbar = AppSnackbar.make(findViewById(android.R.id.content).getRootView(), "New app is ready!", -2);
        snackbar.setAction("Install", new ToggleClickListener(this, 0));
        int color = getResources().getColor(R.color.green_40);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView().setTextColor(color);
        snackbar.show();
    }

    @Override
    public final void onActivityResult(int i4, int i5, Intent intent) {
        super.onActivityResult(i4, i5, intent);
        // Cleared on every result, whatever the request code.
        AdCache.externalScreenOpen = false;
        if (i4 != 199) {
            // Request 123: RESULT_CANCELED (0) and RESULT_OK (-1) only show a toast. Any other
            // code shows a failure toast and starts a new update check.
            if (i4 == 123) {
                if (i5 == 0) {
                    Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + i5, 1).show();
                    return;
                }
                if (i5 == -1) {
                    Toast.makeText(getApplicationContext(), "Update success! Result Code: " + i5, 1).show();
                    return;
                }
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + i5, 1).show();
                checkForUpdate();
                return;
            }
            return;
        }
        // Request 199 is handled only for RESULT_OK with data. The intent's data URI is used
        // first, and the "path" extra only when no data URI is set.
        if (i5 != -1 || intent == null) {
            return;
        }
        Uri data = intent.getData();
        if (data != null) {
            System.out.println("nnnnopqqqqqqq001-=" + data.toString());
            return;
        }
        Uri uri = (Uri) intent.getParcelableExtra("path");
        System.out.println("nnnnopqqqqqqq002-=" + uri.toString());
    }

    @Override
    public final void onBackPressed() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawerLay);
        View viewF = drawerLayout.f(8388611);
        // Back first closes the drawer if it is open. Otherwise it shows the exit dialog, if one
        // has been created, and never finishes directly.
        if (viewF != null ? DrawerLayout.o(viewF) : false) {
            drawerLayout.d();
        } else {
            Dialog dialog = this.exitDialog;
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int i4 = R.id.relImg;
        // Counted on every click, including taps that open nothing. ImageSelectionActivity offers
        // purchase when this counter is a positive multiple of 4.
        MainActivity.selectedIndex++;
        int id = view.getId();
        if (id == R.id.relSelectSize) {
            startActivity(new Intent(this.context, (Class<?>) SizeSelectionActivity.class));
            return;
        }
        if (id == R.id.relMyCreations) {
            startActivity(new Intent(this.context, (Class<?>) MyCreationsActivity.class));
        } else if (id == R.id.relPhotoGuide) {
            startActivity(new Intent(this.context, (Class<?>) PhotoGuideActivity.class));
        } else if (id == i4) {
            resumeAutoSlide();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i4, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i4, strArr, iArr);
        if (i4 == 112) {
            AdCache.externalScreenOpen = false;
            // An empty result array, as from an interrupted request, counts as a denial. Both
            // buttons share one listener.
            if (iArr.length <= 0 || iArr[0] != 0) {
                PermissionDialogListener listener = new PermissionDialogListener(this);
                AlertBuilder builder = new AlertBuilder(this);
                AlertParams params = (AlertParams) builder.params;
                params.message = "Please allow to show important notifications.";
                params.positiveText = "OK";
                params.positiveListener = listener;
                params.negativeText = "Cancel";
                params.negativeListener = listener;
                builder.create().show();
            }
        }
    }
}
