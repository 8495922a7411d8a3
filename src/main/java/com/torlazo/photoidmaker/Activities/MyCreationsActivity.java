/*
 * Builds the creations screen. A banner comes first unless ads are removed, then a scan of the
 * shared Pictures folder named by title fills items with image paths, newest first. items goes to
 * PhotoGridAdapter together with the selection bar and its cancel, delete and select-all controls,
 * so the adapter drives selection from there. showEmptyState reaches the views through the
 * activity's binding, so it only works on a MyCreationsActivity whose onCreate has already set
 * binding.
 */
package com.torlazo.photoidmaker.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PhotoGridAdapter;
import app.ads.BannerAdListener;
import app.model.SelectableItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.torlazo.photoidmaker.Ads.AppController;
import com.torlazo.photoidmaker.MainActivity;
import com.torlazo.photoidmaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * My Creations: the photos saved under Pictures/<title>/, newest first, in a selectable grid
 * (PhotoGridAdapter); a tap opens the preview pager, a long press starts selection.
 */
public class MyCreationsActivity extends MainActivity {
    public Binding binding;
    /**
     * One entry per listed image file, in display order. The adapter receives this same list.
     */
    public ArrayList<SelectableItem> items = new ArrayList<>();
    public PhotoGridAdapter adapter;

    public static final class Binding {
        public RelativeLayout selectionBar;
        public AdView adView;
        public RecyclerView photoGrid;
        public TextView emptyView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_creations);
        binding = new Binding();
        binding.selectionBar = findViewById(R.id.selection_bar);
        binding.photoGrid = findViewById(R.id.creations_grid);
        binding.emptyView = findViewById(R.id.empty_view);
        // The AdView is created and added to the container before the ads check. With ads removed
        // it is still attached, only hidden.
        binding.adView = new AdView(this);
        ((FrameLayout) findViewById(R.id.ad_container)).addView(binding.adView);
        if (AppController.adsRemoved) {
            binding.adView.setVisibility(View.GONE);
        } else {
            binding.adView.setAdSize(AdSize.BANNER);
            binding.adView.setAdUnitId(AppController.bannerUnitId);
            binding.adView.setAdListener(new BannerAdListener(this));
            binding.adView.loadAd(new AdRequest.Builder().build());
        }

        // title comes from MainActivity. listFiles returns null when the folder is missing or
        // unreadable, for example before anything has been saved.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), title).listFiles();
        if (files != null) {
            // Comparing b to a sorts in descending order of modification time: files stamped 200
            // and 100 come out 200 first.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                String name = file.getName().toLowerCase();
                // Lower-casing first lets a name like PHOTO.JPG match. Any other file, folders
                // included, is skipped.
                if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                    items.add(new SelectableItem(file.getPath()));
                }
            }
        }
        adapter = new PhotoGridAdapter(this, items, binding.selectionBar, (Button) findViewById(R.id.btn_cancel_selection),
                (Button) findViewById(R.id.btn_delete_selected), (CheckBox) findViewById(R.id.select_all_box));
        binding.photoGrid.setLayoutManager(new GridLayoutManager(this, 3));
        binding.photoGrid.setAdapter(adapter);
        // The list is empty either because there is no folder or because it holds no matching
        // images. The adapter is attached before this check in both cases.
        if (items.isEmpty()) {
            showEmptyState(this);
        }
    }

    /** The grid gives way to the "no saved photos" text. */
    public static void showEmptyState(Activity activity) {
        // The cast throws if another kind of activity is passed in.
        Binding binding = ((MyCreationsActivity) activity).binding;
        binding.photoGrid.setVisibility(View.GONE);
        binding.selectionBar.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
    }
}
