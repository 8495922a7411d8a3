/*
 * Sets the crop view to the ID size's ratio taken from the intent and fills a horizontal ratio
 * picker. It then resolves the image source and loads it through Glide into ImageBitmapTarget kind
 * 7. The crop button starts an asynchronous crop whose result goes to a CropResultHandler.
 * showMessage lets other classes show a toast through this activity.
 */
package com.torlazo.photoidmaker.CropPlugin;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CropRatioAdapter;
import app.ads.ImageBitmapTarget;
import app.model.CropRatioItem;
import app.providers.ActivityHost;
import app.selection.CropResultHandler;
import app.util.FirstLaunchPrefs;

import com.bumptech.glide.Glide;
import com.torlazo.photoidmaker.MainActivity;
import com.torlazo.photoidmaker.R;

import java.util.ArrayList;

/**
 * Crops the picked photo ("imgPath" / the data Uri) at a chosen ratio, the ID size's own
 * (widthRatio:heightRatio) first, and hands the cropped file on to background removal.
 */
public class CropImageActivity extends MainActivity implements View.OnClickListener {
    public static final class Binding {
        public CropImageView cropImageView;
        public RecyclerView ratioRecyclerView;
    }

    public Binding binding;
    public Context appContext;
    public CropResultHandler cropResultHandler;
    public FirstLaunchPrefs originalSizeHelper;
    public float widthRatio;
    public float heightRatio;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_crop_image);
        appContext = getApplicationContext();
        originalSizeHelper = new FirstLaunchPrefs(this);
        cropResultHandler = new CropResultHandler(this);
        binding = new Binding();
        binding.cropImageView = findViewById(R.id.crop_image_view);
        binding.ratioRecyclerView = findViewById(R.id.crop_ratio_list);
        findViewById(R.id.crop_button).setOnClickListener(this);
        // Both ratios default to 1.0 when missing, which makes the ID Size mode square.
        widthRatio = getIntent().getFloatExtra("widthRatio", 1.0f);
        heightRatio = getIntent().getFloatExtra("heightRatio", 1.0f);

        // Item 1 (the ID size) is the adapter's first selection, so its ratio is the first mode.
        binding.cropImageView.setCustomRatio(widthRatio, heightRatio);
        // Each item holds a mode number, a label and an asset icon name. The mode numbers skip
        // values; list position alone sets the order shown.
        ArrayList<CropRatioItem> ratios = new ArrayList<>();
        ratios.add(new CropRatioItem(0, "Free", "free.png"));
        ratios.add(new CropRatioItem(21, "ID Size", "id.png"));
        ratios.add(new CropRatioItem(1, "Fit", "fit.png"));
        ratios.add(new CropRatioItem(2, "1:1", "1_1.png"));
        ratios.add(new CropRatioItem(3, "4:5", "4_5.png"));
        ratios.add(new CropRatioItem(6, "3:4", "3_4.png"));
        ratios.add(new CropRatioItem(7, "4:3", "4_3.png"));
        ratios.add(new CropRatioItem(10, "2:3", "2_3.png"));
        ratios.add(new CropRatioItem(11, "3:2", "3_2.png"));
        ratios.add(new CropRatioItem(12, "9:16", "9_16.png"));
        ratios.add(new CropRatioItem(13, "16:9", "16_9.png"));
        // Circle reuses the 1:1 icon.
        ratios.add(new CropRatioItem(19, "Circle", "1_1.png"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.ratioRecyclerView.setLayoutManager(layoutManager);
        // ActivityHost kind 13 is given the same layout manager the list uses, together with this
        // activity.
        binding.ratioRecyclerView.setAdapter(new CropRatioAdapter(this, ratios, new ActivityHost(13, this, layoutManager)));

        String imgPath = getIntent().getStringExtra("imgPath");
        Uri data = getIntent().getData();
        // The intent's data Uri takes priority over imgPath, and a plain path is parsed into a
        // Uri. With neither present the Uri is null, and Glide is given a null model.
        binding.cropImageView.imageUri = data != null ? data : imgPath != null ? Uri.parse(imgPath) : null;
        Glide.with(this).asBitmap().load(binding.cropImageView.imageUri).into(new ImageBitmapTarget(this, 7));
    }

    @Override
    public void onClick(View view) {
        // A new CropResultHandler bound to this activity receives the asynchronous crop's result
        // for each tap.
        binding.cropImageView.cropAsync(new CropResultHandler(this));
    }

    /**
     * Public so that classes outside the activity, holding a reference to it, can show a toast.
     */
    public void showMessage(String message) {
        showToast(message);
    }
}
