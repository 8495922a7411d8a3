/*
 * Builds a print sheet from the photo at imgPath. On creation it adds the starting copies and
 * applies spacing once by calling PrintViewClickListener instances directly with a null view, then
 * wires listeners to the buttons. The listeners work on this activity's public fields (binding,
 * density, photo, spacing), so onCreate sets those before the first call. Save and share both run
 * saveSheet, which renders the grid to a bitmap and writes a PNG. Share then sends the file as a
 * content Uri through SavedPreviewActivity's FileProvider authority.
 */
package com.torlazo.photoidmaker.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import app.ads.PrintViewClickListener;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.torlazo.photoidmaker.MainActivity;
import com.torlazo.photoidmaker.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The print sheet: copies of the saved photo laid out in a wrapping grid. Add and Spacing are
 * PrintViewClickListener modes 0 and 1; Save writes the sheet as a PNG next to the saved photos,
 * Share saves it and sends it on.
 */
public class PrintViewActivity extends MainActivity implements View.OnClickListener {
    /**
     * Number of copies on the sheet before the user adds any.
     */
    public static final int INITIAL_COPIES = 8;
    public final Context context = this;
    public Binding binding;
    public int spacing;
    public float density;
    public Bitmap photo;
    public String imgPath;
    public File sheetFile;

    public static final class Binding {
        public FlexboxLayout photoGrid;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_print_view);
        binding = new Binding();
        binding.photoGrid = findViewById(R.id.print_grid);
        // Wrapping lets the copies flow onto new rows once a row is full.
        binding.photoGrid.setFlexWrap(FlexWrap.WRAP);
        density = getResources().getDisplayMetrics().density;
        imgPath = getIntent().getStringExtra("imgPath");
        // Decoded once here and kept in photo for the listeners to reuse.
        photo = BitmapFactory.decodeFile(imgPath);
        PrintViewClickListener add = new PrintViewClickListener(this, 0);
        for (int i = 0; i < INITIAL_COPIES; i++) {
            // Mode 0 is called with a null view, so it must not read the view. The loop runs eight
            // times, giving eight starting copies.
            add.onClick(null);
        }
        // Runs once after the copies are added, through a fresh mode-1 listener and again with a
        // null view.
        new PrintViewClickListener(this, 1).onClick(null);
        // The same mode-0 instance used for the starting copies now serves the Add button.
        findViewById(R.id.btn_add_copy).setOnClickListener(add);
        findViewById(R.id.btn_spacing).setOnClickListener(new PrintViewClickListener(this, 1));
        findViewById(R.id.btn_save_sheet).setOnClickListener(this);
        findViewById(R.id.btn_share_sheet).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Runs for both buttons, so a share also leaves a saved PNG behind.
        sheetFile = saveSheet();
        if (sheetFile == null) {
            showToast("Failed! Please Try again.");
        } else if (view.getId() == R.id.btn_share_sheet) {
            // The read grant lets the receiving app open the content Uri. The authority must match
            // the provider declared for the app.
            Intent share = new Intent(Intent.ACTION_SEND).setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, SavedPreviewActivity.AUTHORITY, sheetFile))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, getString(R.string.share_chooser_title)));
        } else {
            showToast("Succeed! Image Saved");
        }
    }

    /** Captures the sheet into Pictures/<title>/print<time>.png; null when it can't be written. */
    public File saveSheet() {
        Bitmap sheet = MainActivity.captureViewBitmap(binding.photoGrid, false);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), title);
        // The name carries the current time in milliseconds, so sheets saved at different moments
        // get distinct files.
        File file = new File(dir, "print" + System.currentTimeMillis() + ".png");
        // The mkdirs result is ignored. If the folder cannot be made, opening the stream fails and
        // the method returns null.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            sheet.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // Any exception from opening, compressing or closing gives null, which onClick turns
            // into the failure toast.
            return null;
        }
        // Reached only after a successful write, so only complete files go to notifyMediaScanner.
        MainActivity.notifyMediaScanner(this, file.getPath());
        return file;
    }
}
