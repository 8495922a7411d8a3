/*
 * Runs a photo editing screen. It loads the image named by the "imgPath" extra into a view with a
 * fixed aspect ratio and lets the user change the background color, border, slider-driven
 * adjustments, shirt overlays and stickers. Six tool tabs and several container views share one
 * onClick handler, which switches tools through highlightTool and toggleGroupVisibility and resets
 * slider ranges through setupSliders for two tools. Tapping save captures the whole photo
 * container as a bitmap, builds an export bottom sheet by hand and passes the snapshot to listener
 * and task objects defined elsewhere. saveBitmap writes a bitmap into the shared Pictures
 * collection, through MediaStore from API 29 and as a plain file below that, then opens
 * SavedPreviewActivity with the written path. compressFormat, fileExtension, filterChanged and
 * previewBitmap are public fields, and the listeners built here all receive this instance.
 */
package com.torlazo.photoidmaker.Activities;

import app.filters.FilterCache;
import app.internal.BackgroundTask;

import stickers.StickerListener;

import app.listeners.ActionClickListener;
import app.listeners.IndexedClickListener;
import app.listeners.PermissionsListener;

import app.ads.BitmapClickListener;
import app.ads.BorderColorObserver;
import app.ads.BackgroundColorObserver;
import app.ads.FilterImageTarget;
import app.ads.FilterSeekListener;
import app.ads.FilterSelectListener;
import app.ads.FilterTabClickListener;
import app.ads.FormatChangeListener;

import app.adapter.SelectionAdapter;
import app.adapter.ShirtAdapter;

import bindings.EditFilterBinding;
import bindings.SaveDialogBinding;

import stickericons.StickerIcon;

import androidx.core.content.ContextCompat;

import events.RemoveStickerEvent;

import gestures.ZoomStickerEvent;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlazo.photoidmaker.Ads.AppController;
import com.torlazo.photoidmaker.CustomUis.AspectRatioImageView;
import com.torlazo.photoidmaker.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.karumi.dexter.Dexter;

import app.model.ColorItem;
import app.util.ViewBindings;
import models.ShirtItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import top.defaults.colorpicker.ColorPickerPopup;

public class EditFilterActivity extends MainActivity implements View.OnClickListener {

    /**
     * Both fields hold this same instance, so activity and context can be used interchangeably
     * wherever an Activity or a Context is wanted.
     */
    public final EditFilterActivity activity = this;
    public final EditFilterActivity context = this;
    /**
     * Set once at the top of onCreate. Every view reference in the class goes through it, so no
     * method here may run before onCreate has assigned it.
     */
    public EditFilterBinding viewBinding;
    public boolean stickerPlaced = false;
    /**
     * Replaced by the snapshot on each save tap whose capture is non-null. A null capture leaves
     * the previous snapshot in place, and this class never clears it.
     */
    public Bitmap previewBitmap;
    public Bitmap sourceBitmap;
    public Bitmap resultBitmap;
    public ColorMatrixColorFilter contrastFilter;
    public ColorMatrixColorFilter brightnessFilter;
    public String imagePath;
    /**
     * Read once from the intent in onCreate, with a default of 1.0 each, and not changed
     * afterwards anywhere in this class.
     */
    public float heightRatio;
    public float widthRatio;
    public ArrayList items;
    /**
     * Holds one ShirtItem per file listed under the shirts asset folder, in the order
     * AssetManager.list returns the names. It is empty when the folder has no files or when
     * listing throws.
     */
    public ArrayList shirtAssets;
    public FilterCache filterCache;
    /**
     * This list is shared by the background and border color handlers. Position 0 carries color 0
     * and is treated as the custom-picker entry, so a palette color from the resource array sits
     * at index i only for i of 1 and up.
     */
    public ArrayList colorItems;
    /**
     * Cleared at the start of every onClick and set back to true only by setupSliders after it
     * resets the adjust or tone sliders. Any other tab leaves it false.
     */
    public boolean filterChanged = false;
    public final int quality = 100;
    /**
     * In this class, compressFormat is read only to preset the JPEG radio button in the export
     * sheet. saveBitmap rewrites fileExtension from its own format argument on every call, so the
     * initial ".png" only matters until the first save.
     */
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    public String fileExtension = ".png";


    /**
     * Reads the intent extras, inflates and installs the layout, and builds the shirt and color
     * lists. It then wires every tab, slider, sticker icon and adapter. The photo itself arrives
     * later, because Glide loads it asynchronously into FilterImageTarget.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = EditFilterBinding.inflate(getLayoutInflater());
        imagePath = getIntent().getStringExtra("imgPath");
        heightRatio = getIntent().getFloatExtra("heightRatio", 1.0f);
        widthRatio = getIntent().getFloatExtra("widthRatio", 1.0f);
        // setContentView needs the binding's root, which is why the inflation above comes first.
        setContentView(viewBinding.root);

        // Unlike the interstitial check below, this banner call is made on every open without
        // testing AppController.adsRemoved here.
        AppController.loadAdaptiveBanner(activity, viewBinding.adContainer, AppController.buildCollapsibleRequest(1), AppController.editorBannerUnitId);
        // The interstitial is shown only when ads are still active and selectedIndex is a
        // positive multiple of 4, for example 4, 8 or 12, and never when it is 0.
        if (!AppController.adsRemoved && MainActivity.selectedIndex > 0 && MainActivity.selectedIndex % 4 == 0) {
            showInterstitialAd(activity, null);
        }
        setupToolbar(viewBinding.toolbar);
        // The navigation icon gets IndexedClickListener kind 2 with this activity. The export
        // sheet's close icon later uses the same class with kind 1 and the dialog instead.
        viewBinding.toolbar.setNavigationOnClickListener(new IndexedClickListener(this, 2));
        // The float ratios from the intent are scaled by 100 before the int cast, so 3.5:4.5 keeps
        // its shape. A missing extra defaults to 1.
        viewBinding.photoView.setWidthRatio((int) (widthRatio * 100));
        viewBinding.photoView.setHeightRatio((int) (heightRatio * 100));
        filterCache = new FilterCache();

        ArrayList shirts = new ArrayList<>();
        try {
            String[] assetNames = activity.getResources().getAssets().list("shirts");
            if (assetNames != null) {
                for (String assetName : assetNames) {
                    String assetPath = "file:///android_asset/shirts/" + assetName;
                    ShirtItem shirtItem = new ShirtItem();
                    shirtItem.path = assetPath;
                    shirts.add(shirtItem);
                }
            }
        } catch (Exception e) {
            // A listing failure is only printed, and the screen still opens with whatever shirt
            // items were added before it, usually none.
            e.printStackTrace();
        }

        shirtAssets = shirts;

        // The colors come from a resource integer array, copied one item per entry, so an array of
        // n colors gives n items. For entries c0, c1 and c2 the items hold 0, c1 and c2, because
        // the value at index 0 is overwritten.
        int[] colorInts = activity.getResources().getIntArray(2130903040);
        ArrayList colorItemList = new ArrayList<>();
        for (int i = 0; i < colorInts.length; i++) {
            ColorItem colorItem = new ColorItem();
            colorItem.color = colorInts[i];
            // the first entry opens the color picker instead of holding a color
            if (i == 0) {
                colorItem.color = 0;
            }
            colorItemList.add(colorItem);
        }
        colorItems = colorItemList;
        // The tabs, the save button, the photo container and the main layout all report to onClick
        // on this activity, which tells them apart by view id.
        viewBinding.backgroundTab.setOnClickListener(this);
        viewBinding.borderTab.setOnClickListener(this);
        viewBinding.adjustTab.setOnClickListener(this);
        viewBinding.toneTab.setOnClickListener(this);
        viewBinding.shirtTab.setOnClickListener(this);
        viewBinding.moreTab.setOnClickListener(this);
        viewBinding.saveButton.setOnClickListener(this);
        viewBinding.photoContainer.setOnClickListener(this);
        viewBinding.mainLayout.setOnClickListener(this);

        // With no "imgPath" extra, no load is started and the photo view keeps whatever the layout
        // gives it. Otherwise the decoded bitmap is delivered to FilterImageTarget kind 1 once
        // Glide finishes.
        if (imagePath != null) {
            com.bumptech.glide.RequestBuilder glideRequest = com.bumptech.glide.Glide.with(context).asBitmap().load(imagePath);
            glideRequest.into(new FilterImageTarget(this, 1));
        }
        // All five sliders share FilterSeekListener and are told apart by kind 0 to 4, in the
        // order brightness, contrast, saturation, warmth and border width. The ranges of the first
        // four are set later by setupSliders, not here.
        viewBinding.brightnessSeekBar.setOnSeekBarChangeListener(new FilterSeekListener(this, 0));
        viewBinding.contrastSeekBar.setOnSeekBarChangeListener(new FilterSeekListener(this, 1));
        viewBinding.saturationSeekBar.setOnSeekBarChangeListener(new FilterSeekListener(this, 2));
        viewBinding.warmthSeekBar.setOnSeekBarChangeListener(new FilterSeekListener(this, 3));
        // The border starts white and stays white until applyStrokeColor or BorderColorObserver
        // sets another color.
        viewBinding.borderImageView.setStrokeColor(ColorStateList.valueOf(Color.WHITE));
        viewBinding.borderWidthSeekBar.setOnSeekBarChangeListener(new FilterSeekListener(this, 4));
        // The sticker view gets two icons, each built from a drawable, an int passed to
        // StickerIcon and an event object. The remove icon comes first and the zoom icon second in
        // the list passed to setIcons.
        StickerIcon[] icons = new StickerIcon[2];
        StickerIcon removeIcon = new StickerIcon(ContextCompat.getDrawable(this, 2131231507), 0);
        removeIcon.iconEvent = new RemoveStickerEvent(21);
        icons[0] = removeIcon;
        StickerIcon zoomIcon = new StickerIcon(ContextCompat.getDrawable(this, 2131231509), 3);
        zoomIcon.iconEvent = new ZoomStickerEvent(22);
        icons[1] = zoomIcon;
        viewBinding.stickerView.setIcons(Arrays.asList(icons));
        // Sticker callbacks go to StickerListener kind 3, built with this activity.
        viewBinding.stickerView.stickerListener = new StickerListener(this, 3);
        // Shirt taps reach FilterSelectListener kind 0 and color taps reach kind 1. Both adapters
        // are built from the lists assembled above.
        ShirtAdapter shirtAdapter = new ShirtAdapter(shirtAssets, new FilterSelectListener(this, 0));
        viewBinding.shirtList.setAdapter(shirtAdapter);
        SelectionAdapter colorAdapter = new SelectionAdapter(activity, colorItems, new FilterSelectListener(this, 1), 0);
        viewBinding.colorList.setAdapter(colorAdapter);
    }

    /**
     * Puts the adjust sliders (position 1) or the tone sliders (position 2) back to the middle of
     * their range, then sets filterChanged. Any other position does nothing. Brightness,
     * saturation and warmth run from 0 to 200 with 100 as the middle, and contrast runs from 0 to
     * 20 with 10. onClick calls this every time either tab opens, so earlier slider positions are
     * not kept between visits. setMax runs before setProgress in each pair, so the progress is
     * clamped against the new range rather than the old one.
     */
    public final void setupSliders(int toolPosition) {
        switch (toolPosition) {
            case 1:
                viewBinding.brightnessSeekBar.setMax(200);
                viewBinding.brightnessSeekBar.setProgress(100);
                viewBinding.contrastSeekBar.setMax(20);
                viewBinding.contrastSeekBar.setProgress(10);
                // filterChanged is set only after both setProgress calls. Any listener callback
                // those calls fire on the UI thread therefore still sees the false value that
                // onClick left.
                filterChanged = true;
                break;
            case 2:
                viewBinding.saturationSeekBar.setMax(200);
                viewBinding.saturationSeekBar.setProgress(100);
                viewBinding.warmthSeekBar.setMax(200);
                viewBinding.warmthSeekBar.setProgress(100);
                filterChanged = true;
                break;
            default:
                break;
        }
    }

    /**
     * Index 1 to 6 marks one tab as active, in the order background, border, adjust, tone, shirt
     * and more. That tab gets alpha 1 and colorPrimary on its icon and label, and every other tab
     * gets alpha 0.5 and colorAccent. Other values change nothing. Each tab is read as a group
     * whose child 0 is an ImageView and child 1 a TextView, and a layout without that shape throws
     * ClassCastException here.
     */
    public final void highlightTool(int index) {
        switch (index) {
            case 1:
                // Every case writes all six tabs, so calls may come in any order and only the last
                // one decides the look. SRC_IN uses each icon's own alpha as a mask and fills it
                // with the given color, so a tinted icon keeps its shape.
                viewBinding.backgroundTab.setAlpha(1.0f);
                viewBinding.borderTab.setAlpha(0.5f);
                viewBinding.adjustTab.setAlpha(0.5f);
                viewBinding.toneTab.setAlpha(0.5f);
                viewBinding.shirtTab.setAlpha(0.5f);
                viewBinding.moreTab.setAlpha(0.5f);
                ((ImageView) viewBinding.backgroundTab.getChildAt(0)).setColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.backgroundTab.getChildAt(1)).setTextColor(colorPrimary);
                ((ImageView) viewBinding.borderTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.borderTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.adjustTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.adjustTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.toneTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.toneTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.shirtTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.shirtTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.moreTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.moreTab.getChildAt(1)).setTextColor(colorAccent);
                break;
            case 2:
                viewBinding.backgroundTab.setAlpha(0.5f);
                viewBinding.borderTab.setAlpha(1.0f);
                viewBinding.adjustTab.setAlpha(0.5f);
                viewBinding.toneTab.setAlpha(0.5f);
                viewBinding.shirtTab.setAlpha(0.5f);
                viewBinding.moreTab.setAlpha(0.5f);
                ((ImageView) viewBinding.backgroundTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.backgroundTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.borderTab.getChildAt(0)).setColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.borderTab.getChildAt(1)).setTextColor(colorPrimary);
                ((ImageView) viewBinding.adjustTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.adjustTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.toneTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.toneTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.shirtTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.shirtTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.moreTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.moreTab.getChildAt(1)).setTextColor(colorAccent);
                break;
            case 3:
                viewBinding.backgroundTab.setAlpha(0.5f);
                viewBinding.borderTab.setAlpha(0.5f);
                viewBinding.adjustTab.setAlpha(1.0f);
                viewBinding.toneTab.setAlpha(0.5f);
                viewBinding.shirtTab.setAlpha(0.5f);
                viewBinding.moreTab.setAlpha(0.5f);
                ((ImageView) viewBinding.backgroundTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.backgroundTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.borderTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.borderTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.adjustTab.getChildAt(0)).setColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.adjustTab.getChildAt(1)).setTextColor(colorPrimary);
                ((ImageView) viewBinding.toneTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.toneTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.shirtTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.shirtTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.moreTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.moreTab.getChildAt(1)).setTextColor(colorAccent);
                break;
            case 4:
                viewBinding.backgroundTab.setAlpha(0.5f);
                viewBinding.borderTab.setAlpha(0.5f);
                viewBinding.adjustTab.setAlpha(0.5f);
                viewBinding.toneTab.setAlpha(1.0f);
                viewBinding.shirtTab.setAlpha(0.5f);
                viewBinding.moreTab.setAlpha(0.5f);
                ((ImageView) viewBinding.backgroundTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.backgroundTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.borderTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.borderTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.adjustTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.adjustTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.toneTab.getChildAt(0)).setColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.toneTab.getChildAt(1)).setTextColor(colorPrimary);
                ((ImageView) viewBinding.shirtTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.shirtTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.moreTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.moreTab.getChildAt(1)).setTextColor(colorAccent);
                break;
            case 5:
                viewBinding.backgroundTab.setAlpha(0.5f);
                viewBinding.borderTab.setAlpha(0.5f);
                viewBinding.adjustTab.setAlpha(0.5f);
                viewBinding.toneTab.setAlpha(0.5f);
                viewBinding.shirtTab.setAlpha(1.0f);
                viewBinding.moreTab.setAlpha(0.5f);
                ((ImageView) viewBinding.backgroundTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.backgroundTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.borderTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.borderTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.adjustTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.adjustTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.toneTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.toneTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.shirtTab.getChildAt(0)).setColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.shirtTab.getChildAt(1)).setTextColor(colorPrimary);
                ((ImageView) viewBinding.moreTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.moreTab.getChildAt(1)).setTextColor(colorAccent);
                break;
            case 6:
                viewBinding.backgroundTab.setAlpha(0.5f);
                viewBinding.borderTab.setAlpha(0.5f);
                viewBinding.adjustTab.setAlpha(0.5f);
                viewBinding.toneTab.setAlpha(0.5f);
                viewBinding.shirtTab.setAlpha(0.5f);
                viewBinding.moreTab.setAlpha(1.0f);
                ((ImageView) viewBinding.backgroundTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.backgroundTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.borderTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.borderTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.adjustTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.adjustTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.toneTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.toneTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.shirtTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.shirtTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.moreTab.getChildAt(0)).setColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.moreTab.getChildAt(1)).setTextColor(colorPrimary);
                break;
            case 7:
                // no tool selected: every tab fully visible in the neutral color
                viewBinding.backgroundTab.setAlpha(1.0f);
                // Case 7 restores full alpha on all six tabs but still writes every icon and label
                // color. This undoes whichever tab earlier received colorPrimary.
                viewBinding.borderTab.setAlpha(1.0f);
                viewBinding.adjustTab.setAlpha(1.0f);
                viewBinding.toneTab.setAlpha(1.0f);
                viewBinding.shirtTab.setAlpha(1.0f);
                viewBinding.moreTab.setAlpha(1.0f);
                ((ImageView) viewBinding.backgroundTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.backgroundTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.borderTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.borderTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.adjustTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.adjustTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.toneTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.toneTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.shirtTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.shirtTab.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) viewBinding.moreTab.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) viewBinding.moreTab.getChildAt(1)).setTextColor(colorAccent);
                break;
        }
    }

    /**
     * Called with the adapter position of a tapped color. It first scrolls the strip through the
     * inherited smoothScrollToPosition, then reads the same index from colorItems, so the position
     * must lie within the list. For position 2 the photo view background becomes the third palette
     * entry. Position 0 instead hands the choice to BackgroundColorObserver.
     */
    public final void onColorItemSelected(LinearLayoutManager layoutManager, int position) {
        smoothScrollToPosition(layoutManager, viewBinding.colorScrollList, position);
        ColorItem colorItem = (ColorItem) colorItems.get(position);
        if (colorItem != null) {
            // the first item opens a custom color picker
            if (position == 0) {
                // The picker is anchored to colorList and starts from a color resource. Brightness
                // is adjustable, the alpha slider is off, and the indicator is shown but the value
                // text is not.
                new ColorPickerPopup.Builder(context)
                        .initialColor(context.getResources().getColor(2131100034))
                        .enableBrightness(true)
                        .enableAlpha(false)
                        .okTitle("Choose")
                        .cancelTitle("Cancel")
                        .showIndicator(true)
                        .showValue(false)
                        .build()
                        .show(viewBinding.colorList, new BackgroundColorObserver(this));
            } else {
                viewBinding.photoView.setBackgroundColor(colorItem.getColor());
            }
        }
    }

    /**
     * Works like onColorItemSelected but for the border. It uses the same list and the same
     * position-0 picker, and it does not scroll the strip. A palette pick goes to the border
     * view's stroke through ColorStateList.valueOf, which applies one color to every view state. A
     * custom pick goes through BorderColorObserver.
     */
    public final void applyStrokeColor(int position) {
        ColorItem colorItem = (ColorItem) colorItems.get(position);
        if (colorItem != null) {
            // the first item opens a custom color picker
            if (position == 0) {
                new ColorPickerPopup.Builder(context)
                        .initialColor(context.getResources().getColor(2131100034))
                        .enableBrightness(true)
                        .enableAlpha(false)
                        .okTitle("Choose")
                        .cancelTitle("Cancel")
                        .showIndicator(true)
                        .showValue(false)
                        .build()
                        .show(viewBinding.colorList, new BorderColorObserver(this));
            } else {
                viewBinding.borderImageView.setStrokeColor(ColorStateList.valueOf(colorItem.getColor()));
            }
        }
    }

    /**
     * Highlights one of the four option rows in the export sheet, where option 1 to 4 selects
     * the row. The selected row gets background 2131230992, a visible check mark and colorPrimary
     * text and icons, and the other rows are reset. Any other value changes nothing.
     */
    public final void highlightSaveOption(SaveDialogBinding sheet, int option) {
        // Each case writes all four rows, so the result does not depend on which row was
        // highlighted before. A call with the same option twice leaves the sheet unchanged.
        switch (option) {
            case 1:
                sheet.firstOption.setBackgroundResource(2131230992);
                sheet.secondOption.setBackgroundResource(2131230993);
                sheet.thirdOption.setBackgroundResource(2131230993);
                sheet.fourthOption.setBackgroundResource(2131230993);
                sheet.firstCheck.setVisibility(View.VISIBLE);
                sheet.secondCheck.setVisibility(View.GONE);
                sheet.thirdCheck.setVisibility(View.GONE);
                sheet.fourthCheck.setVisibility(View.GONE);
                sheet.firstTitle.setTextColor(colorPrimary);
                // Unselected titles take colorSurface, while unselected info and description lines
                // take colorBackground. The selected row uses colorPrimary for all three.
                sheet.secondTitle.setTextColor(colorSurface);
                sheet.thirdTitle.setTextColor(colorSurface);
                sheet.fourthTitle.setTextColor(colorSurface);
                sheet.firstInfo.setTextColor(colorPrimary);
                sheet.secondInfo.setTextColor(colorBackground);
                sheet.thirdInfo.setTextColor(colorBackground);
                sheet.fourthInfo.setTextColor(colorBackground);
                sheet.firstDescription.setTextColor(colorPrimary);
                sheet.secondDescription.setTextColor(colorBackground);
                sheet.thirdDescription.setTextColor(colorBackground);
                sheet.fourthDescription.setTextColor(colorBackground);
                // The info line's compound drawables are tinted with the same color as its text,
                // so icon and label change together.
                tintCompoundDrawables(sheet.firstInfo, colorPrimary);
                tintCompoundDrawables(sheet.secondInfo, colorBackground);
                tintCompoundDrawables(sheet.thirdInfo, colorBackground);
                tintCompoundDrawables(sheet.fourthInfo, colorBackground);
                break;
            case 2:
                sheet.firstOption.setBackgroundResource(2131230993);
                sheet.secondOption.setBackgroundResource(2131230992);
                sheet.thirdOption.setBackgroundResource(2131230993);
                sheet.fourthOption.setBackgroundResource(2131230993);
                sheet.firstCheck.setVisibility(View.GONE);
                sheet.secondCheck.setVisibility(View.VISIBLE);
                sheet.thirdCheck.setVisibility(View.GONE);
                sheet.fourthCheck.setVisibility(View.GONE);
                sheet.firstTitle.setTextColor(colorSurface);
                sheet.secondTitle.setTextColor(colorPrimary);
                sheet.thirdTitle.setTextColor(colorSurface);
                sheet.fourthTitle.setTextColor(colorSurface);
                sheet.firstInfo.setTextColor(colorBackground);
                sheet.secondInfo.setTextColor(colorPrimary);
                sheet.thirdInfo.setTextColor(colorBackground);
                sheet.fourthInfo.setTextColor(colorBackground);
                sheet.firstDescription.setTextColor(colorBackground);
                sheet.secondDescription.setTextColor(colorPrimary);
                sheet.thirdDescription.setTextColor(colorBackground);
                sheet.fourthDescription.setTextColor(colorBackground);
                tintCompoundDrawables(sheet.firstInfo, colorBackground);
                tintCompoundDrawables(sheet.secondInfo, colorPrimary);
                tintCompoundDrawables(sheet.thirdInfo, colorBackground);
                tintCompoundDrawables(sheet.fourthInfo, colorBackground);
                break;
            case 3:
                sheet.firstOption.setBackgroundResource(2131230993);
                sheet.secondOption.setBackgroundResource(2131230993);
                sheet.thirdOption.setBackgroundResource(2131230992);
                sheet.fourthOption.setBackgroundResource(2131230993);
                sheet.firstCheck.setVisibility(View.GONE);
                sheet.secondCheck.setVisibility(View.GONE);
                sheet.thirdCheck.setVisibility(View.VISIBLE);
                sheet.fourthCheck.setVisibility(View.GONE);
                sheet.firstTitle.setTextColor(colorSurface);
                sheet.secondTitle.setTextColor(colorSurface);
                sheet.thirdTitle.setTextColor(colorPrimary);
                sheet.fourthTitle.setTextColor(colorSurface);
                sheet.firstInfo.setTextColor(colorBackground);
                sheet.secondInfo.setTextColor(colorBackground);
                sheet.thirdInfo.setTextColor(colorPrimary);
                sheet.fourthInfo.setTextColor(colorBackground);
                sheet.firstDescription.setTextColor(colorBackground);
                sheet.secondDescription.setTextColor(colorBackground);
                sheet.thirdDescription.setTextColor(colorPrimary);
                sheet.fourthDescription.setTextColor(colorBackground);
                tintCompoundDrawables(sheet.firstInfo, colorBackground);
                tintCompoundDrawables(sheet.secondInfo, colorBackground);
                tintCompoundDrawables(sheet.thirdInfo, colorPrimary);
                tintCompoundDrawables(sheet.fourthInfo, colorBackground);
                break;
            case 4:
                sheet.firstOption.setBackgroundResource(2131230993);
                sheet.secondOption.setBackgroundResource(2131230993);
                sheet.thirdOption.setBackgroundResource(2131230993);
                sheet.fourthOption.setBackgroundResource(2131230992);
                sheet.firstCheck.setVisibility(View.GONE);
                sheet.secondCheck.setVisibility(View.GONE);
                sheet.thirdCheck.setVisibility(View.GONE);
                sheet.fourthCheck.setVisibility(View.VISIBLE);
                sheet.firstTitle.setTextColor(colorSurface);
                sheet.secondTitle.setTextColor(colorSurface);
                sheet.thirdTitle.setTextColor(colorSurface);
                sheet.fourthTitle.setTextColor(colorPrimary);
                sheet.firstInfo.setTextColor(colorBackground);
                sheet.secondInfo.setTextColor(colorBackground);
                sheet.thirdInfo.setTextColor(colorBackground);
                sheet.fourthInfo.setTextColor(colorPrimary);
                sheet.firstDescription.setTextColor(colorBackground);
                sheet.secondDescription.setTextColor(colorBackground);
                sheet.thirdDescription.setTextColor(colorBackground);
                sheet.fourthDescription.setTextColor(colorPrimary);
                tintCompoundDrawables(sheet.firstInfo, colorBackground);
                tintCompoundDrawables(sheet.secondInfo, colorBackground);
                tintCompoundDrawables(sheet.thirdInfo, colorBackground);
                tintCompoundDrawables(sheet.fourthInfo, colorPrimary);
                break;
        }
    }

    /**
     * Dispatches on the clicked view id. Each of the first six ids opens one tool: highlightTool
     * gets its number and toggleGroupVisibility shows one panel and hides the other five. Two
     * further ids clear the selection and hide the sticker frame and icons. The save id hides all
     * panels before building the export sheet. Any other id only clears filterChanged.
     */
    @Override
    public void onClick(View view) {
        // Cleared first, so that any click other than the adjust or tone tab leaves it false.
        // setupSliders sets it again for those two tabs.
        filterChanged = false;
        int viewId = view.getId();
        if (viewId == 2131296454) {
            highlightTool(1);
            toggleGroupVisibility(viewBinding.backgroundPanel, true);
            toggleGroupVisibility(viewBinding.adjustPanel, false);
            toggleGroupVisibility(viewBinding.morePanel, false);
            toggleGroupVisibility(viewBinding.shirtPanel, false);
            toggleGroupVisibility(viewBinding.borderPanel, false);
            toggleGroupVisibility(viewBinding.tonePanel, false);
        } else if (viewId == 2131296455) {
            highlightTool(2);
            toggleGroupVisibility(viewBinding.borderPanel, true);
            toggleGroupVisibility(viewBinding.adjustPanel, false);
            toggleGroupVisibility(viewBinding.backgroundPanel, false);
            toggleGroupVisibility(viewBinding.morePanel, false);
            toggleGroupVisibility(viewBinding.shirtPanel, false);
            toggleGroupVisibility(viewBinding.tonePanel, false);
        } else if (viewId == 2131296456) {
            highlightTool(3);
            toggleGroupVisibility(viewBinding.adjustPanel, true);
            toggleGroupVisibility(viewBinding.backgroundPanel, false);
            toggleGroupVisibility(viewBinding.morePanel, false);
            toggleGroupVisibility(viewBinding.shirtPanel, false);
            toggleGroupVisibility(viewBinding.borderPanel, false);
            toggleGroupVisibility(viewBinding.tonePanel, false);
            // Only the adjust and tone tabs reset sliders, so reopening either one moves its
            // sliders back to the middle of their range.
            setupSliders(1);
        } else if (viewId == 2131296457) {
            highlightTool(4);
            toggleGroupVisibility(viewBinding.tonePanel, true);
            toggleGroupVisibility(viewBinding.adjustPanel, false);
            toggleGroupVisibility(viewBinding.backgroundPanel, false);
            toggleGroupVisibility(viewBinding.morePanel, false);
            toggleGroupVisibility(viewBinding.shirtPanel, false);
            toggleGroupVisibility(viewBinding.borderPanel, false);
            setupSliders(2);
        } else if (viewId == 2131296458) {
            highlightTool(5);
            toggleGroupVisibility(viewBinding.shirtPanel, true);
            toggleGroupVisibility(viewBinding.adjustPanel, false);
            toggleGroupVisibility(viewBinding.backgroundPanel, false);
            toggleGroupVisibility(viewBinding.morePanel, false);
            toggleGroupVisibility(viewBinding.borderPanel, false);
            toggleGroupVisibility(viewBinding.tonePanel, false);
        } else if (viewId == 2131296459) {
            highlightTool(6);
            toggleGroupVisibility(viewBinding.morePanel, true);
            toggleGroupVisibility(viewBinding.backgroundPanel, false);
            toggleGroupVisibility(viewBinding.adjustPanel, false);
            toggleGroupVisibility(viewBinding.shirtPanel, false);
            toggleGroupVisibility(viewBinding.borderPanel, false);
            toggleGroupVisibility(viewBinding.tonePanel, false);
        } else if (viewId == 2131297129) {
            // This id and the one below act alike. All tabs return to the neutral look, the
            // sticker frame and icons are hidden, and invalidate asks the sticker view to redraw
            // without them.
            highlightTool(7);
            viewBinding.stickerView.setShowBorder(false);
            viewBinding.stickerView.setShowIcons(false);
            viewBinding.stickerView.invalidate();
            toggleGroupVisibility(viewBinding.morePanel, false);
            toggleGroupVisibility(viewBinding.backgroundPanel, false);
            toggleGroupVisibility(viewBinding.adjustPanel, false);
            toggleGroupVisibility(viewBinding.shirtPanel, false);
            toggleGroupVisibility(viewBinding.borderPanel, false);
            toggleGroupVisibility(viewBinding.tonePanel, false);
        } else if (viewId == 2131297127) {
            highlightTool(7);
            viewBinding.stickerView.setShowBorder(false);
            viewBinding.stickerView.setShowIcons(false);
            viewBinding.stickerView.invalidate();
            toggleGroupVisibility(viewBinding.morePanel, false);
            toggleGroupVisibility(viewBinding.backgroundPanel, false);
            toggleGroupVisibility(viewBinding.adjustPanel, false);
            toggleGroupVisibility(viewBinding.shirtPanel, false);
            toggleGroupVisibility(viewBinding.borderPanel, false);
            toggleGroupVisibility(viewBinding.tonePanel, false);
        } else if (viewId == 2131297145) {
            // The save branch first returns the tabs to the neutral look and hides every panel, so
            // no tool stays open while the export sheet is shown.
            highlightTool(7);
            toggleGroupVisibility(viewBinding.morePanel, false);
            toggleGroupVisibility(viewBinding.shirtPanel, false);
            toggleGroupVisibility(viewBinding.backgroundPanel, false);
            toggleGroupVisibility(viewBinding.adjustPanel, false);
            toggleGroupVisibility(viewBinding.borderPanel, false);
            toggleGroupVisibility(viewBinding.tonePanel, false);
            // The export takes a snapshot of the whole photo container, so it includes the
            // background color, the border and any stickers that are currently drawn.
            // The sticker frame and its icons are hidden first, so they stay out of the photo.
            viewBinding.stickerView.setShowBorder(false);
            viewBinding.stickerView.setShowIcons(false);
            // The capture runs after the frame and icons have been hidden on the line above.
            // Nothing in this branch shows them again.
            Bitmap outputBitmap = MainActivity.captureViewBitmap(viewBinding.photoContainer, true);
            // The share and save sheet is inflated by hand. Each required child is looked up in
            // turn, and missingId records the id being checked so that a missing view can be named
            // in the exception below.
            ConstraintLayout sheetRoot = (ConstraintLayout) getLayoutInflater().inflate(2131492938, null, false);
            int missingId = 2131296454;
            ConstraintLayout option1 = (ConstraintLayout) ViewBindings.findChildViewById(2131296454, sheetRoot);
            if (option1 != null) {
                missingId = 2131296455;
                ConstraintLayout option2 = (ConstraintLayout) ViewBindings.findChildViewById(2131296455, sheetRoot);
                if (option2 != null) {
                    missingId = 2131296456;
                    ConstraintLayout option3 = (ConstraintLayout) ViewBindings.findChildViewById(2131296456, sheetRoot);
                    if (option3 != null) {
                        missingId = 2131296457;
                        ConstraintLayout option4 = (ConstraintLayout) ViewBindings.findChildViewById(2131296457, sheetRoot);
                        if (option4 != null) {
                            missingId = 2131296471;
                            MaterialButton sheetButton = (MaterialButton) ViewBindings.findChildViewById(2131296471, sheetRoot);
                            if (sheetButton != null) {
                                missingId = 2131296497;
                                ImageView imgClose = (ImageView) ViewBindings.findChildViewById(2131296497, sheetRoot);
                                if (imgClose != null) {
                                    missingId = 2131296681;
                                    AspectRatioImageView imgPreview = (AspectRatioImageView) ViewBindings.findChildViewById(2131296681, sheetRoot);
                                    if (imgPreview != null) {
                                        missingId = 2131296706;
                                        ImageView check1 = (ImageView) ViewBindings.findChildViewById(2131296706, sheetRoot);
                                        if (check1 != null) {
                                            missingId = 2131296707;
                                            ImageView check2 = (ImageView) ViewBindings.findChildViewById(2131296707, sheetRoot);
                                            if (check2 != null) {
                                                missingId = 2131296708;
                                                ImageView check3 = (ImageView) ViewBindings.findChildViewById(2131296708, sheetRoot);
                                                if (check3 != null) {
                                                    missingId = 2131296709;
                                                    ImageView check4 = (ImageView) ViewBindings.findChildViewById(2131296709, sheetRoot);
                                                    if (check4 != null) {
                                                        missingId = 2131297100;
                                                        RadioButton pngRadio = (RadioButton) ViewBindings.findChildViewById(2131297100, sheetRoot);
                                                        if (pngRadio != null) {
                                                            missingId = 2131297101;
                                                            RadioButton jpegRadio = (RadioButton) ViewBindings.findChildViewById(2131297101, sheetRoot);
                                                            if (jpegRadio != null) {
                                                                missingId = 2131297102;
                                                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(2131297102, sheetRoot);
                                                                if (radioGroup != null) {
                                                                    missingId = 2131297146;
                                                                    MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(2131297146, sheetRoot);
                                                                    if (saveButton != null) {
                                                                        missingId = 2131297305;
                                                                        TextView title1 = (TextView) ViewBindings.findChildViewById(2131297305, sheetRoot);
                                                                        if (title1 != null) {
                                                                            missingId = 2131297306;
                                                                            TextView title2 = (TextView) ViewBindings.findChildViewById(2131297306, sheetRoot);
                                                                            if (title2 != null) {
                                                                                missingId = 2131297307;
                                                                                TextView title3 = (TextView) ViewBindings.findChildViewById(2131297307, sheetRoot);
                                                                                if (title3 != null) {
                                                                                    missingId = 2131297308;
                                                                                    TextView title4 = (TextView) ViewBindings.findChildViewById(2131297308, sheetRoot);
                                                                                    if (title4 != null) {
                                                                                        missingId = 2131297318;
                                                                                        TextView heading = (TextView) ViewBindings.findChildViewById(2131297318, sheetRoot);
                                                                                        if (heading != null) {
                                                                                            missingId = 2131297324;
                                                                                            TextView info1 = (TextView) ViewBindings.findChildViewById(2131297324, sheetRoot);
                                                                                            if (info1 != null) {
                                                                                                missingId = 2131297325;
                                                                                                TextView info2 = (TextView) ViewBindings.findChildViewById(2131297325, sheetRoot);
                                                                                                if (info2 != null) {
                                                                                                missingId = 2131297326;
                                                                                                TextView info3 = (TextView) ViewBindings.findChildViewById(2131297326, sheetRoot);
                                                                                                if (info3 != null) {
                                                                                                missingId = 2131297327;
                                                                                                TextView info4 = (TextView) ViewBindings.findChildViewById(2131297327, sheetRoot);
                                                                                                if (info4 != null) {
                                                                                                missingId = 2131297329;
                                                                                                TextView description1 = (TextView) ViewBindings.findChildViewById(2131297329, sheetRoot);
                                                                                                if (description1 != null) {
                                                                                                missingId = 2131297330;
                                                                                                TextView description2 = (TextView) ViewBindings.findChildViewById(2131297330, sheetRoot);
                                                                                                if (description2 != null) {
                                                                                                missingId = 2131297331;
                                                                                                TextView description3 = (TextView) ViewBindings.findChildViewById(2131297331, sheetRoot);
                                                                                                if (description3 != null) {
                                                                                                missingId = 2131297332;
                                                                                                TextView description4 = (TextView) ViewBindings.findChildViewById(2131297332, sheetRoot);
                                                                                                if (description4 != null) {
                                                                                                // At this point every lookup has succeeded.
                                                                                                // jpegRadio stays outside the binding and is used
                                                                                                // directly below.
                                                                                                final SaveDialogBinding dialogBinding = new SaveDialogBinding(sheetRoot, option1, option2, option3, option4, imgClose, imgPreview, check1, check2, check3,
                                                                                                        check4, radioGroup, saveButton, title1, title2, title3, title4,
                                                                                                        info1, info2, info3, info4, description1, description2,
                                                                                                        description3, description4);

                                                                                                // The second argument is a style resource used as
                                                                                                // the sheet's theme.
                                                                                                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, 2131952046);
                                                                                                bottomSheetDialog.setContentView(sheetRoot);
                                                                                                // Tapping outside the sheet or pressing back
                                                                                                // dismisses it without saving anything.
                                                                                                bottomSheetDialog.setCanceledOnTouchOutside(true);
                                                                                                bottomSheetDialog.setCancelable(true);

                                                                                                // The sheet spans the full width and sizes its
                                                                                                // height to fit its content.
                                                                                                bottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                                bottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                                                                                bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);

                                                                                                // The peek height is 80 percent of the screen height
                                                                                                // in pixels, truncated to an int. On a display 2400
                                                                                                // pixels tall, the sheet first opens 1920 pixels
                                                                                                // high.
                                                                                                int peekHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.8);
                                                                                                bottomSheetDialog.getBehavior().setPeekHeight(peekHeight);

                                                                                                // When captureViewBitmap returns null, the preview,
                                                                                                // the format listener and the background task are
                                                                                                // all skipped, and previewBitmap keeps its old
                                                                                                // value. The sheet still opens, and the option
                                                                                                // listeners below still receive the null bitmap.
                                                                                                if (outputBitmap != null) {
                                                                                                previewBitmap = outputBitmap;
                                                                                                imgPreview.setImageBitmap(outputBitmap);
                                                                                                // The sheet shows the format the next save will use.
                                                                                                jpegRadio.setChecked(compressFormat == Bitmap.CompressFormat.JPEG);
                                                                                                // The listener is registered after setChecked, so
                                                                                                // presetting the JPEG button does not pass through
                                                                                                // FormatChangeListener. Only the user's later
                                                                                                // choices do.
                                                                                                radioGroup.setOnCheckedChangeListener(new FormatChangeListener(this));

                                                                                                // A new single-thread executor is created on every
                                                                                                // open of the sheet and shut down once its task is
                                                                                                // done. BackgroundTask kind 1 does its work on that thread and
                                                                                                // uses a main-looper Handler to hand results back to
                                                                                                // the UI.
                                                                                                ExecutorService executor = Executors.newSingleThreadExecutor();
                                                                                                // The Handler is bound to the main looper, so
                                                                                                // whatever the task posts to it runs on the UI
                                                                                                // thread.
                                                                                                Handler handler = new Handler(Looper.getMainLooper());

                                                                                                executor.execute(new BackgroundTask(this, outputBitmap, handler, dialogBinding, 1));
                                                                                                // shutdown lets the one queued task finish and then
                                                                                                // ends the thread. It does not wait, so onClick
                                                                                                // returns while the task may still be running.
                                                                                                executor.shutdown();
                                                                                                }

                                                                                                // Options 1 and 4 get BitmapClickListener with the
                                                                                                // snapshot, as kinds 0 and 1. Options 2 and 3 get
                                                                                                // FilterTabClickListener, as kinds 0 and 1 without
                                                                                                // the snapshot. All four receive the dialog binding.
                                                                                                option1.setOnClickListener(new BitmapClickListener(this, outputBitmap, dialogBinding, 0));
                                                                                                option2.setOnClickListener(new FilterTabClickListener(this, dialogBinding, 0));

                                                                                                option3.setOnClickListener(new FilterTabClickListener(this, dialogBinding, 1));
                                                                                                option4.setOnClickListener(new BitmapClickListener(this, outputBitmap, dialogBinding, 1));

                                                                                                // The close icon gets IndexedClickListener kind 1,
                                                                                                // built with the dialog rather than the activity.
                                                                                                imgClose.setOnClickListener(new IndexedClickListener(bottomSheetDialog, 1));

                                                                                                // The sheet's save button hands this activity and
                                                                                                // the dialog to ActionClickListener kind 1.
                                                                                                saveButton.setOnClickListener(new ActionClickListener(1, this, bottomSheetDialog));

                                                                                                bottomSheetDialog.show();
                                                                                                // This return is what keeps a fully built sheet from
                                                                                                // reaching the throw below.
                                                                                                return;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. getResourceName turns missingId into its
            // full package:type/entry name, so the message names the absent view rather than a
            // bare number. The exception is not caught here, so it propagates out of onClick on
            // the UI thread.
            String errorMessage = "Missing required view with ID: ";
            throw new NullPointerException(errorMessage.concat(sheetRoot.getResources().getResourceName(missingId)));
        }
    }

    /**
     * getCompoundDrawables returns four slots: left, top, right and bottom. Empty slots are null
     * and skipped. The method is static and uses no activity state, so it works for any TextView.
     */
    public static void tintCompoundDrawables(TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Writes the bitmap in the given format to a new image named "pid", then a timestamp, then the
     * extension, and afterwards opens SavedPreviewActivity on the resulting path. From API 29 it
     * inserts a MediaStore row under Pictures and the subfolder held in title, and writes through
     * the returned URI. Below API 29 it asks Dexter for permissions and writes a File under the
     * public Pictures folder only if permissionsGranted is set. Success or failure is reported by
     * toast, and the preview opens only when imgPath ends up non-null.
     */
    public final void saveBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int compressQuality) {
        FileOutputStream fileOutputStream;
        String imgPath = null;
        // Any format other than JPEG gets ".png" as its extension and, on API 29 and up, image/png
        // as its MIME type.
        if (format.equals(Bitmap.CompressFormat.JPEG)) {
            fileExtension = ".jpg";
        } else {
            fileExtension = ".png";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // The pattern gives day, month, a four-digit year, an underscore, then a 24-hour
                // time to the second. Locale.US keeps the digits ASCII whatever the device
                // language. Two saves within the same second build the same name.
                String imageName = "pid" + new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.US).format(new Date()) + fileExtension;
                String picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                ContentResolver contentResolver = activity.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", imageName);
                contentValues.put("mime_type", format == Bitmap.CompressFormat.JPEG ? "image/jpeg" : "image/png");
                // relative_path places the image in a subfolder of Pictures named by the inherited
                // title. MediaStore creates that folder itself, so this branch needs no mkdirs.
                contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + title);
                Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (imageUri != null) {
                    OutputStream outputStream = contentResolver.openOutputStream(imageUri);
                    // JPEG uses the quality value on its 0 to 100 scale. PNG is lossless, so
                    // Bitmap.compress ignores the quality argument for it.
                    bitmap.compress(format, compressQuality, outputStream);
                    Objects.requireNonNull(outputStream);
                    outputStream.close();
                } else {
                    // With no row inserted nothing was written, and the save fails below.
                    throw new IOException("MediaStore insert failed");
                }
                // This built path is only a fallback, used when the query below returns no stored
                // location.
                String str = File.separator + title + "/" + imageName;
                imgPath = picturesDir + str;
                // The store may keep the file under another name (e.g. "name (1).png"): hand on the one it wrote.
                try (android.database.Cursor row = contentResolver.query(imageUri, new String[]{"_data"}, null, null, null)) {
                    if (row != null && row.moveToFirst() && row.getString(0) != null) imgPath = row.getString(0);
                }
                // The path passed on here is the stored one when the query found it, otherwise the
                // built one. It goes to MainActivity.notifyMediaScanner before the success toast.
                MainActivity.notifyMediaScanner(activity, imgPath);
                showToast("Succeed! Image Saved");
            } catch (Exception e) {
                // Any failure on this branch ends here with the failure toast. That includes the
                // IOException thrown when insert returns null.
                e.printStackTrace();
                showToast("Failed! Please Try again.");
            }
        } else {
            // Dexter reports the permission result through PermissionsListener. The file write
            // below is gated on permissionsGranted.
            Dexter.withContext(activity).withPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}).withListener(new PermissionsListener(this, activity)).check();
            // When permissionsGranted is false at this point, nothing is written, no toast is
            // shown, and imgPath stays null.
            if (permissionsGranted) {
                String imageName = "pid" + new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.US).format(new Date()) + fileExtension;
                String picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                // Below API 29 the subfolder name is read from the string resource that title
                // also holds.
                File directory = new File(picturesDir, "/" + activity.getResources().getString(2131886126));
                // If mkdirs cannot create the folder, opening the stream below throws and the
                // failure toast is shown.
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                File file = new File(directory, imageName);
                // Names only go down to the second, so a second save within the same second finds
                // the earlier file, which is deleted and replaced.
                if (file.exists()) {
                    file.delete();
                }
                try {
                    fileOutputStream = new FileOutputStream(file);
                    bitmap.compress(format, compressQuality, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    // Returning early skips the media scan, both success toasts and the preview
                    // launch.
                    e.printStackTrace();
                    showToast("Failed! Please Try again.");
                    return;
                }
                // File.toString gives the folder path, so imgPath becomes that path, a slash and
                // the file name.
                imgPath = directory + "/" + imageName;
                MainActivity.notifyMediaScanner(activity, imgPath);
                showToast("Succeed! Image Saved");
                // Two toasts are queued one after the other, the success message first.
                showToast("Saved in Gallery...");
            }
        }
        // imgPath stays null when the write was skipped below API 29 for lack of permission, and
        // when the API 29 branch failed before building it. No preview opens in those cases. The
        // extras carry the path under "imgPath" and false under "iaShowAd".
        if (imgPath != null) {
            startActivity(new Intent(activity, SavedPreviewActivity.class).putExtra("imgPath", imgPath).putExtra("iaShowAd", false));
        }
    }
}
