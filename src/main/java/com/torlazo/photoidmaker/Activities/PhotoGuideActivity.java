/*
 * Lists the sample pictures found in the assets folder at creation and shows them through
 * TemplateAdapter. The toolbar's navigation button is handled by IndexedClickListener with index
 * 4.
 */
package com.torlazo.photoidmaker.Activities;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TemplateAdapter;
import app.listeners.IndexedClickListener;
import app.model.TemplateItem;

import com.google.android.material.appbar.MaterialToolbar;
import com.torlazo.photoidmaker.MainActivity;
import com.torlazo.photoidmaker.R;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The photo guide: one card per sample picture in assets/samples (named "NN_Title.png"); the last
 * one is the correct photo.
 */
public class PhotoGuideActivity extends MainActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_photo_guide);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new IndexedClickListener(this, 4));
        ArrayList items = new ArrayList();
        try {
            String[] names = getAssets().list("samples");
            for (int i = 0; i < names.length; i++) {
                TemplateItem item = new TemplateItem();
                // Drops the first three characters and the extension, then turns underscores into
                // spaces, so "03_Wrong_Light.png" becomes "Wrong Light". Each name needs a dot
                // after its third character; otherwise substring throws, and that exception is not
                // caught below.
                item.title = names[i].substring(3, names[i].lastIndexOf('.')).replace('_', ' ');
                // Only the last name in the order list returns gets the "do" text. With a single
                // asset, that one is the "do".
                item.description = getString(i == names.length - 1 ? R.string.guide_do : R.string.guide_dont);
                item.imagePath = "samples/" + names[i];
                items.add(item);
            }
        } catch (IOException e) {
            // If listing fails, the list stays empty and an empty adapter is still set.
            e.printStackTrace();
        }
        ((RecyclerView) findViewById(R.id.guideList)).setAdapter(new TemplateAdapter(0, items));
    }
}
