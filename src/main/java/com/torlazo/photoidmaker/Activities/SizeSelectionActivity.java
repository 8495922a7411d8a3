/*
 * Loads the size catalogue once into sizes and builds one display row per entry, so a row's
 * position equals its index in sizes. onItemSelected relies on this to find the tapped size. It
 * forwards each field of that size as an extra to ImageSelectionActivity.
 */
package com.torlazo.photoidmaker.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ResultAdapter;
import app.callbacks.OnItemSelectedListener;
import app.listeners.IndexedClickListener;
import app.model.ResultItem;
import app.models.PhotoSize;

import com.google.android.material.appbar.MaterialToolbar;
import com.torlazo.photoidmaker.MainActivity;
import com.torlazo.photoidmaker.R;

import java.util.ArrayList;

/**
 * Lists the ID-photo sizes of the raw size catalogue; a tap hands the size on to
 * ImageSelectionActivity.
 */
public class SizeSelectionActivity extends MainActivity implements OnItemSelectedListener {
    /**
     * Raw list of PhotoSize entries from loadPhotoSizes. It is kept so a tapped position can be
     * mapped back to its size.
     */
    public ArrayList sizes;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_size_selection);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new IndexedClickListener(this, 4));
        this.sizes = loadPhotoSizes(this);
        // Each loaded size is shown as a row: icon, "country type" and the size.
        ArrayList rows = new ArrayList();
        // Rows are added in the same order as sizes, one per entry. Filtering or reordering here
        // would break the position lookup in onItemSelected.
        for (Object o : this.sizes) {
            PhotoSize size = (PhotoSize) o;
            ResultItem row = new ResultItem();
            row.image = size.icon;
            row.title = size.country;
            row.detail = size.type;
            row.subtitle = size.size;
            rows.add(row);
        }
        ((RecyclerView) findViewById(R.id.sizeList)).setAdapter(new ResultAdapter(rows, 1, this));
    }

    @Override
    public void onItemSelected(int position) {
        // position is used directly as an index into sizes. A value outside its range throws
        // IndexOutOfBoundsException.
        PhotoSize size = (PhotoSize) this.sizes.get(position);
        // Each extra key is the name of the PhotoSize field it carries, so "widthRatio" holds
        // size.widthRatio, and so on.
        startActivity(new Intent(this, ImageSelectionActivity.class).putExtra("country", size.country).putExtra("type", size.type).putExtra("unit", size.unit).putExtra("icon", size.icon).putExtra("size", size.size).putExtra("width", size.width).putExtra("height", size.height).putExtra("widthRatio", size.widthRatio).putExtra("heightRatio", size.heightRatio).putExtra("isLocked", size.isLocked).putExtra("isSelected", size.isSelected));
    }
}
