/*
 * Runs the home screen: a drawer layout with a toolbar, four tiles, and a drawer menu that
 * forwards to the same tile handler. The tiles open the size picker, the saved creations and the
 * photo guide, or resume the auto-slide. On creation it also builds the exit confirmation and the
 * premium dialog, and starts an in-app update check through the Play Core update manager after
 * registering its install-state listener. Results from launched screens come back through
 * onActivityResult, and results for permission request 112 through onRequestPermissionsResult.
 * Both paths clear the shared AdCache.showOnResume flag.
 */
package com.torlazo.photoidmaker.Activities;

import app.ads.DrawerToggleHelper;
import app.ads.InstallStateHandler;
import ads.PermissionDialogListener;
import app.ads.ToggleClickListener;
import app.ads.AdCache;
import app.listeners.DismissListener;
import callbacks.SuccessHandler;
import screens.HomeBinding;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.torlazo.photoidmaker.MainActivity;
import com.torlazo.photoidmaker.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public class HomeActivity extends MainActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    public HomeBinding binding;
    public static final int DEFAULT_CODE = 0;
    public static final int updateRequestCode = 123;
    public InstallStateHandler installStateHandler;
    public AppUpdateManager appUpdateManager;
    public Dialog exitDialog;
    /**
     * Both context and activity refer to this same instance and are passed where a Context or an
     * activity argument is needed.
     */
    public final HomeActivity context = HomeActivity.this;
    public final HomeActivity activity = this;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = new HomeBinding((DrawerLayout) getLayoutInflater().inflate(R.layout.activity_home, null, false));
        setContentView(binding.drawerLayout);
        // The toggle follows drawer movement and its icon is set once here, while taps on the
        // toolbar's navigation button are handled separately by ToggleClickListener.
        DrawerToggleHelper drawerToggle = new DrawerToggleHelper(this, binding.drawerLayout, binding.toolbar, binding.blurView);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.setNavIcon(drawerToggle.arrowDrawable, drawerToggle.openStringRes);
        binding.toolbar.setNavigationOnClickListener(new ToggleClickListener(this, 1));
        binding.navView.setNavigationItemSelectedListener(this);
        binding.relSelectSize.setOnClickListener(this);
        binding.relMyCreations.setOnClickListener(this);
        binding.relPhotoGuide.setOnClickListener(this);
        binding.relImg.setOnClickListener(this);
        // Exit calls finishAffinity, which finishes this activity and those below it with the same
        // affinity; Cancel has no listener, so it only dismisses the dialog.
        exitDialog = new AlertDialog.Builder(this).setMessage(R.string.exit_message)
                .setPositiveButton("Exit", (dialog, which) -> finishAffinity())
                .setNegativeButton("Cancel", null).create();
        // The premium dialog opens with the screen; once it is closed, its auto-slide stops (kind 0)
        // and notifications are asked for (kind 1).
        setupPremiumDialog(this);
        premiumDialog.setOnDismissListener(dialog -> {
            new DismissListener(this, 0).onDismiss(dialog);
            new DismissListener(this, 1).onDismiss(dialog);
        });
        resumeAutoSlide();
        // The install-state handler is attached before checkForUpdate starts, so it is already in
        // place when the update flow reports progress.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        installStateHandler = new InstallStateHandler(this);
        appUpdateManager.registerListener(installStateHandler);
        checkForUpdate();
    }

    /** Drawer entries carry the ids of the tiles they stand for. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        binding.drawerLayout.closeDrawers();
        onClick(findViewById(item.getItemId()));
        return true;
    }

    public final void logMessage(String message) {
        Log.d("HomeActivity", message);
    }

    /**
     * Only a success listener is attached, so a failed lookup (as with no Play Store) produces no
     * callback here.
     */
    public final void checkForUpdate() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new SuccessHandler(this, 21));
    }

    public final void onUpdateDownloaded() {
        // LENGTH_INDEFINITE keeps the prompt on screen until it is acted on or dismissed; the
        // action text is coloured by reaching into the snackbar's first child as a
        // SnackbarContentLayout.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content).getRootView(), "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", new ToggleClickListener(this, 0));
        int color = getResources().getColor(R.color.green_40);
        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(color);
        snackbar.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The flag is cleared before any request code is checked, so every returning screen resets
        // it.
        AdCache.showOnResume = false;
        if (requestCode != 199) {
            // For update request 123, a cancel or success only shows a toast; any other result
            // code also starts a fresh update check.
            if (requestCode == updateRequestCode) {
                if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                    return;
                }
                if (resultCode == RESULT_OK) {
                    Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                checkForUpdate();
                return;
            }
            return;
        }
        // Request 199 reads a URI from the intent data first and falls back to the "path" extra;
        // in both cases the URI is only printed.
        if (resultCode != RESULT_OK || intent == null) {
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
        // Back closes an open drawer first; only when the drawer is closed does it offer the exit
        // dialog, and nothing is shown if that dialog was never created.
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawerLay);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            Dialog dialog = this.exitDialog;
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Counted on every click, including taps that open nothing. ImageSelectionActivity shows an
        // interstitial when this counter is a positive multiple of 4.
        MainActivity.selectedIndex++;
        int id = view.getId();
        // relImg does not leave the screen; it resumes the auto-slide the same way onCreate does.
        if (id == R.id.relSelectSize) {
            startActivity(new Intent(this.context, SizeSelectionActivity.class));
            return;
        }
        if (id == R.id.relMyCreations) {
            startActivity(new Intent(this.context, MyCreationsActivity.class));
        } else if (id == R.id.relPhotoGuide) {
            startActivity(new Intent(this.context, PhotoGuideActivity.class));
        } else if (id == R.id.relImg) {
            resumeAutoSlide();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 112) {
            AdCache.showOnResume = false;
            // An empty grantResults array, as after an interrupted request, is treated like a
            // denial; both dialog buttons are handled by the same PermissionDialogListener
            // instance.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionDialogListener listener = new PermissionDialogListener(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Please allow to show important notifications.");
                builder.setPositiveButton("OK", listener);
                builder.setNegativeButton("Cancel", listener);
                builder.create().show();
            }
        }
    }
}
