/*
 * Reads the photo path and the target ratios from the intent and loads the photo through Glide
 * into ImageBitmapTarget kind 2. The four buttons share one onClick. Segment runs the HMS ML image
 * segmentation analyzer on sourceBitmap and passes the result to SegmentationResultHandler. Manual
 * edit opens the manual eraser, reset puts sourceBitmap back on the preview, and done saves
 * whatever the preview shows to cache. openNext passes widthRatio and heightRatio on unchanged to
 * each next screen.
 */
package com.torlazo.photoidmaker.Activities;

import app.ads.ImageBitmapTarget;
import app.ads.SegmentationResultHandler;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.torlazo.photoidmaker.MainActivity;

import bindings.RemoveBgAutoBinding;

/**
 * Removes the background of the cropped photo with ML Kit segmentation, or hands the photo to the
 * manual eraser. The result goes on to the editor.
 */
public class RemoveBgAutoActivity extends MainActivity implements View.OnClickListener {

    public RemoveBgAutoBinding binding;
    public Bitmap sourceBitmap;
    public String imagePath;
    public float widthRatio, heightRatio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RemoveBgAutoBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        imagePath = getIntent().getStringExtra("imgPath");
        // Both ratios default to 1.0 when absent. They are only forwarded here, never used in this
        // screen's own drawing.
        widthRatio = getIntent().getFloatExtra("widthRatio", 1.0f);
        heightRatio = getIntent().getFloatExtra("heightRatio", 1.0f);

        binding.segmentButton.setOnClickListener(this);
        binding.manualEditButton.setOnClickListener(this);
        binding.resetButton.setOnClickListener(this);
        binding.doneButton.setOnClickListener(this);
        if (imagePath != null) {
            // Without a path no load starts. The segment and reset handlers check sourceBitmap for
            // null rather than the path.
            Glide.with(this).asBitmap().load(imagePath).into(new ImageBitmapTarget(this, 2));
        }
    }

    // The fragment manager the progress dialog is shown in.
    public FragmentManager getProgressFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.segmentButton) {
            // Returns before the progress dialog is shown, so no dialog opens when there is no
            // bitmap to analyse.
            if (sourceBitmap == null) return;
            showProgressDialog(getProgressFragmentManager());
            // The analysis runs asynchronously. Only a success listener is attached, so only a
            // successful result reaches SegmentationResultHandler.
            MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer()
                    .asyncAnalyseFrame(MLFrame.fromBitmap(sourceBitmap))
                    .addOnSuccessListener(new SegmentationResultHandler(this)::onSegmentationResult);
        } else if (v == binding.manualEditButton) {
            // Hands over the original path, not the preview, so a segmentation result is not
            // carried into manual editing.
            openNext(RemoveBgManualActivity.class, imagePath);
        } else if (v == binding.resetButton) {
            if (sourceBitmap != null) binding.previewImage.setImageBitmap(sourceBitmap);
        } else if (v == binding.doneButton) {
            // Takes whatever the preview shows right now, segmented or reset. The cast requires
            // that drawable to be a BitmapDrawable.
            Bitmap result = ((BitmapDrawable) binding.previewImage.getDrawable()).getBitmap();
            // saveBitmapToCache from MainActivity writes the bitmap and returns the path that
            // becomes the next screen's imgPath.
            openNext(EditFilterActivity.class, saveBitmapToCache(this, result));
        }
    }

    /**
     * Every next screen receives the same three extras: imgPath plus both ratios.
     */
    private void openNext(Class<?> screen, String path) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("imgPath", path);
        intent.putExtra("widthRatio", widthRatio);
        intent.putExtra("heightRatio", heightRatio);
        startActivity(intent);
    }
}
