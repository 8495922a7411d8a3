/*
 * Lets the user pick a source image for an ID photo of a chosen country and size, then hands it to
 * CropImageActivity. onCreate builds the view binding from checked children, loads a banner, and
 * reads the size and ratio extras that later travel on to the crop screen. It also fills a list of
 * sample photos from the app's assets and may show an interstitial. onClick either opens a gallery
 * chooser with request 100 or, after a camera permission check, starts a camera flow that
 * remembers a generated file name. onActivityResult then forwards the gallery URI or the camera
 * file URI, with the stored dimensions, to the crop screen.
 */
package com.torlazo.photoidmaker.Activities;

import app.adapter.TemplateAdapter;
import app.ads.ImageBitmapTarget;
import app.ads.AdCache;
import layouts.ImageSelectionBinding;
import app.listeners.IndexedClickListener;
import app.listeners.PermissionRequestListener;
import app.util.ViewBindings;
import models.ImageItem;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torlazo.photoidmaker.Ads.AppController;
import com.torlazo.photoidmaker.CropPlugin.CropImageActivity;
import com.torlazo.photoidmaker.MainActivity;
import com.torlazo.photoidmaker.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.karumi.dexter.Dexter;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

public class ImageSelectionActivity extends MainActivity implements View.OnClickListener {
    public static final int NO_VALUE = 0;
    /**
     * Set when the camera button is tapped and read back on request 1911 to rebuild the camera
     * file URI; it stays null until the first camera tap.
     */
    public String cameraImageName;
    public String country;
    /**
     * width, height, heightRatio and widthRatio are filled from the starting intent and passed
     * unchanged to the crop screen on both the gallery path and the camera path.
     */
    public int height;
    public String size;
    public String type;
    public String unit;
    public String icon;
    public int width;
    public float heightRatio;
    public float widthRatio;
    public ImageSelectionBinding binding;

    public final ImageSelectionActivity context = ImageSelectionActivity.this;

    public final ImageSelectionActivity activity = this;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(2131492897, null, false);
        // Each required child is looked up in turn; the first missing one is reported below.
        int missingId = 2131296357;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(2131296357, view);
        if (adContainer != null) {
            missingId = 2131296468;
            MaterialButton cameraButton = (MaterialButton) ViewBindings.findChildViewById(2131296468, view);
            if (cameraButton != null) {
                missingId = 2131296547;
                if ((CardView) ViewBindings.findChildViewById(2131296547, view) != null) {
                    missingId = 2131296548;
                    if ((CardView) ViewBindings.findChildViewById(2131296548, view) != null) {
                        missingId = 2131296639;
                        MaterialButton galleryButton = (MaterialButton) ViewBindings.findChildViewById(2131296639, view);
                        if (galleryButton != null) {
                            missingId = 2131296738;
                            if ((LinearLayout) ViewBindings.findChildViewById(2131296738, view) != null) {
                                missingId = 2131297142;
                                RecyclerView samplesRecycler = (RecyclerView) ViewBindings.findChildViewById(2131297142, view);
                                if (samplesRecycler != null) {
                                    missingId = 2131297233;
                                    ImageView flagImage = (ImageView) ViewBindings.findChildViewById(2131297233, view);
                                    if (flagImage != null) {
                                        missingId = 2131297275;
                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(2131297275, view);
                                        if (toolbar != null) {
                                            missingId = 2131297319;
                                            if ((TextView) ViewBindings.findChildViewById(2131297319, view) != null) {
                                                missingId = 2131297320;
                                                if ((TextView) ViewBindings.findChildViewById(2131297320, view) != null) {
                                                    missingId = 2131297299;
                                                    AutofitTextView sizeText = (AutofitTextView) ViewBindings.findChildViewById(2131297299, view);
                                                    if (sizeText != null) {
                                                        missingId = 2131297301;
                                                        if ((AutofitTextView) ViewBindings.findChildViewById(2131297301, view) != null) {
                                                            missingId = 2131297302;
                                                            AutofitTextView titleText = (AutofitTextView) ViewBindings.findChildViewById(2131297302, view);
                                                            if (titleText != null) {
                                                                // The binding keeps the root and the eight children
                                                                // held in variables; the two CardViews, the
                                                                // LinearLayout, the two TextViews and one
                                                                // AutofitTextView are only checked for presence.
                                                                this.binding = new ImageSelectionBinding((ConstraintLayout) view, adContainer, cameraButton, galleryButton, samplesRecycler, flagImage, toolbar, sizeText, titleText);
                                                                MainActivity baseActivity = this.context;
                                                                // The banner is requested only after every required
                                                                // child has been found, and it goes into the
                                                                // FrameLayout from the first lookup.
                                                                AppController.loadBanner(baseActivity, adContainer, AppController.getAdSize(1), AppController.bannerUnitId);
                                                                this.country = getIntent().getStringExtra("country");
                                                                this.type = getIntent().getStringExtra("type");
                                                                this.unit = getIntent().getStringExtra("unit");
                                                                this.icon = getIntent().getStringExtra("icon");
                                                                this.size = getIntent().getStringExtra("size");
                                                                // A missing width or height extra becomes NO_VALUE
                                                                // (0), and a missing ratio becomes 1.0f.
                                                                this.width = getIntent().getIntExtra("width", NO_VALUE);
                                                                this.height = getIntent().getIntExtra("height", NO_VALUE);
                                                                this.heightRatio = getIntent().getFloatExtra("heightRatio", 1.0f);
                                                                this.widthRatio = getIntent().getFloatExtra("widthRatio", 1.0f);
                                                                getIntent().getBooleanExtra("isLocked", false);
                                                                getIntent().getBooleanExtra("isSelected", false);
                                                                // The content view is set only after every lookup
                                                                // succeeds, so a layout missing a child throws
                                                                // before anything is shown.
                                                                setContentView((ConstraintLayout) this.binding.root);
                                                                // The premium dialog is set up on every creation. The
                                                                // interstitial is shown only for non-premium
                                                                // users when the counter is 4, 8, 12 and so on. 0 is
                                                                // excluded even though 0 % 4 == 0.
                                                                setupPremiumDialog(baseActivity);
                                                                resumeAutoSlide();
                                                                if (!AppController.adsRemoved && MainActivity.selectedIndex > NO_VALUE && MainActivity.selectedIndex % 4 == 0) {
                                                                    showInterstitialAd(baseActivity, null);
                                                                }
                                                                // The toolbar becomes the support action bar before
                                                                // its navigation click listener is attached.
                                                                setSupportActionBar((MaterialToolbar) this.binding.toolbar);
                                                                ((MaterialToolbar) this.binding.toolbar).setNavigationOnClickListener(new IndexedClickListener(this, 4));
                                                                // The title needs both country and type; with either
                                                                // one missing, the title text is left as the layout
                                                                // defines it.
                                                                if (this.country != null && this.type != null) {
                                                                    ((AutofitTextView) this.binding.titleText).setText(this.country + " " + this.type);
                                                                }

                                                                // With a non-null icon, Glide loads it as a bitmap
                                                                // into an ImageBitmapTarget tied to this activity; a
                                                                // null icon skips the request.
                                                                if (this.icon != null) {
                                                                    RequestBuilder requestBuilder = Glide.with(this.activity).asBitmap().load(this.icon);
                                                                    requestBuilder.into(new ImageBitmapTarget(this, 0));

                                                                }
                                                                String str = this.size;
                                                                if (str != null) {
                                                                    ((AutofitTextView) this.binding.sizeText).setText(str);
                                                                }
                                                                this.binding.cameraButton.setOnClickListener(this);
                                                                this.binding.galleryButton.setOnClickListener(this);
                                                                ArrayList arrayList = new ArrayList();
                                                                try {
                                                                    String[] list = baseActivity.getResources().getAssets().list("samples");
                                                                    if (list != null) {
                                                                        for (int i = 0; i < list.length; i++) {
                                                                            String imagePath = "file:///android_asset/samples/" + list[i];
                                                                            ImageItem imageItem = new ImageItem();
                                                                            imageItem.image = imagePath;
                                                                            // Titles follow each file's position in the returned
                                                                            // array, not its name: index 0 gets "Too much
                                                                            // distance" and index 12 "Correct Photo". Files at
                                                                            // index 13 or higher are added with no title set
                                                                            // here.
                                                                            switch (i) {
                                                                                case 0:
                                                                                    imageItem.title = "Too much distance";
                                                                                    break;
                                                                                case 1:
                                                                                    imageItem.title = "Smiley Face ";
                                                                                    break;
                                                                                case 2:
                                                                                    imageItem.title = "Improper Position";
                                                                                    break;
                                                                                case 3:
                                                                                    imageItem.title = "Photo with Glasses";
                                                                                    break;
                                                                                case 4:
                                                                                    imageItem.title = "Hair Covers the Face";
                                                                                    break;
                                                                                case 5:
                                                                                    imageItem.title = "Bad Image Quality";
                                                                                    break;
                                                                                case 6:
                                                                                    imageItem.title = "Eyes avoiding camera";
                                                                                    break;
                                                                                case 7:
                                                                                    imageItem.title = "Improper Lightning";
                                                                                    break;
                                                                                case 8:
                                                                                    imageItem.title = "Smile is too wide";
                                                                                    break;
                                                                                case 9:
                                                                                    imageItem.title = "Improper Expression";
                                                                                    break;
                                                                                case 10:
                                                                                    imageItem.title = "Head not visible";
                                                                                    break;
                                                                                case 11:
                                                                                    imageItem.title = "Obstacles in Photo";
                                                                                    break;
                                                                                case 12:
                                                                                    imageItem.title = "Correct Photo";
                                                                                    break;
                                                                                default:
                                                                            }
                                                                            arrayList.add(imageItem);
                                                                        }

                                                                    }
                                                                } catch (Exception e4) {
                                                                    // A failure while listing the assets is only
                                                                    // printed; any items gathered before it are still
                                                                    // handed to the adapter, so the list may be empty.
                                                                    e4.printStackTrace();
                                                                }
                                                                this.binding.samplesList.setAdapter(new TemplateAdapter(1, arrayList));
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
        // This is reached only when a lookup returned null; missingId then holds the id of the
        // first missing child, and its resource name goes into the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The flag is cleared before request codes are checked, so any returning screen resets it.
        AdCache.showOnResume = false;
        if (requestCode != 100) {
            // A camera result (1911) needs RESULT_OK, a remembered file name and a non-null file
            // URI; the URI is fetched again for setData and for imgPath.
            if (requestCode == 1911 && resultCode == RESULT_OK && this.cameraImageName != null && MainActivity.getCameraFileUri(this.context, this.cameraImageName) != null) {
                // Unlike the gallery path, the camera path does not forward size or unit.
                startActivity(new Intent(this.context, CropImageActivity.class).setData(MainActivity.getCameraFileUri(this.context, this.cameraImageName)).putExtra("width", this.width).putExtra("height", this.height).putExtra("heightRatio", this.heightRatio).putExtra("widthRatio", this.widthRatio).putExtra("imgPath", MainActivity.getCameraFileUri(this.context, this.cameraImageName).toString()));
                return;
            }
            return;
        }
        // A gallery result (100) needs RESULT_OK and a non-null intent; its data URI is sent both
        // as the intent data and as the imgPath string.
        if (resultCode != RESULT_OK || intent == null) {
            return;
        }
        Uri data = intent.getData();
        startActivity(new Intent(this.context, CropImageActivity.class).setData(data).putExtra("width", this.width).putExtra("height", this.height).putExtra("size", this.size).putExtra("unit", this.unit).putExtra("heightRatio", this.heightRatio).putExtra("widthRatio", this.widthRatio).putExtra("imgPath", data.toString()));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        MainActivity compatActivity = this.context;
        // Request code 100 is the one onActivityResult treats as a gallery pick.
        if (id == R.id.galleryBtn) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            compatActivity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 100);
        } else if (id == R.id.camBtn) {
            // The name is stored before permissions are checked, so the later camera result can
            // rebuild the same file URI; a clock value of 123456 gives 123456.png.
            String fileName = System.currentTimeMillis() + ".png";
            this.cameraImageName = fileName;
            // From Android 10 (Q) on, only the camera permission is requested; older versions also
            // request WRITE_EXTERNAL_STORAGE, and the listener's last argument, 0 or 1, records
            // which branch ran.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Dexter.withContext(compatActivity).withPermissions("android.permission.CAMERA").withListener(new PermissionRequestListener(this, compatActivity, fileName, 0)).check();
            } else {
                Dexter.withContext(compatActivity).withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PermissionRequestListener(this, compatActivity, fileName, 1)).check();
            }
        }
        // This runs for every click, including views that match neither button.
        AdCache.showOnResume = false;
    }
}
