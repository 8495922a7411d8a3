package com.torlazo.photoidmaker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ShareAdapter;

import com.bumptech.glide.Glide;
import com.torlazo.photoidmaker.MainActivity;
import com.torlazo.photoidmaker.R;

import java.io.File;

/**
 * Shown after the editor saves: the saved photo, where to share it (ShareAdapter rows, handled by
 * ActionClickListener kind 10) and the way on to the print sheet.
 */
public class SavedPreviewActivity extends MainActivity implements View.OnClickListener {
    public static final String AUTHORITY = "com.torlazo.photoidmaker.provider";
    public String imgPath;
    public boolean isShowAd;
    public Uri imageUri;
    public ShareAdapter shareAdapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_saved_preview);
        imgPath = getIntent().getStringExtra("imgPath");
        // The editor writes the key as "iaShowAd".
        isShowAd = getIntent().getBooleanExtra("iaShowAd", false);
        if (isShowAd) {
            showInterstitialAd(this, null);
        }
        // getUriForFile throws IllegalArgumentException unless imgPath lies under a path exposed
        // by the provider with AUTHORITY.
        imageUri = FileProvider.getUriForFile(this, AUTHORITY, new File(imgPath));
        Glide.with(this).load(imgPath).into((ImageView) findViewById(R.id.saved_image));

        // Row order is the one ActionClickListener kind 10 maps: any app, Instagram, WhatsApp,
        // Facebook, Messenger, Twitter, Gmail.
        String[] labels = {"Share", "Instagram", "WhatsApp", "Facebook", "Messenger", "Twitter", "Gmail"};
        int icon = R.drawable.ic_share_target;
        // Every row uses the same icon; only the background colour tells the rows apart.
        int[] icons = {icon, icon, icon, icon, icon, icon, icon};
        // Must match labels in length and order.
        int[] backgrounds = {R.color.share_any, R.color.share_instagram, R.color.share_whatsapp,
                R.color.share_facebook, R.color.share_messenger, R.color.share_twitter, R.color.share_gmail};
        shareAdapter = new ShareAdapter(this, labels, icons, backgrounds, imageUri);
        RecyclerView shareList = findViewById(R.id.share_list);
        shareList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shareList.setAdapter(shareAdapter);
        findViewById(R.id.btn_print).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The print sheet gets the file path, not the content URI.
        startActivity(new Intent(this, PrintViewActivity.class).putExtra("imgPath", imgPath));
    }
}
