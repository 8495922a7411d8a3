/*
 * Lets the user edit a photo in an EraseView. Six tool buttons switch its mode and restyle the
 * tool bar. onCreate inflates the layout and resolves every required view, throwing a
 * NullPointerException that names the first one missing. It then builds the binding and may show
 * an interstitial ad. Next it installs the toolbar and loads the image named by the imgPath extra
 * through Glide, before registering this activity as the click handler for the buttons. At each
 * click, onClick calls highlightTool for the look and sets the EraseView's edit state and mode.
 * Both methods rely on binding and eraseView, which onCreate sets before any click can arrive.
 */
package com.torlazo.photoidmaker.Activities;

import callbacks.EraseViewListener;

import app.ads.ImageBitmapTarget;

import app.listeners.IndexedClickListener;
import app.util.ViewBindings;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.torlazo.photoidmaker.Ads.AppController;
import com.torlazo.photoidmaker.CustomUis.EraserManual.EraseView;
import com.torlazo.photoidmaker.MainActivity;
import com.torlazo.photoidmaker.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import databinding.ManualRemoveBgBinding;

/**
 * Acts as the one click handler for all six tool buttons. Toolbar navigation and EraseView events
 * go to separate listener objects built with this activity.
 */
public class ManualRemoveBgActivity extends MainActivity implements View.OnClickListener {

    /**
     * Both alias this: host is passed to showInterstitialAd, and activity to Glide and the
     * ImageView constructor.
     */
    public final ManualRemoveBgActivity host = this;
    public final ManualRemoveBgActivity activity = this;


    /**
     * Static, so every instance of this activity sees the same value.
     */
    public static BitmapShader backgroundShader;
    /**
     * Same object as binding.eraseView, copied in onCreate before the image request; onClick uses
     * it without a null check.
     */
    public EraseView eraseView;
    public Bitmap sourceBitmap;


    /**
     * A plain ImageView created in onCreate. It is not part of the inflated layout, so it exists
     * only once onCreate has run that far.
     */
    public ImageView originalImage;

    /**
     * Read from the imgPath extra in onCreate; null when the extra is absent, and then no image is
     * requested.
     */
    public String imagePath;
    /**
     * Set once in onCreate after all lookups succeed; highlightTool and onClick dereference it
     * directly, so they depend on onCreate having completed.
     */
    public ManualRemoveBgBinding binding;


    /**
     * Maps each button to a highlightTool number and, for the four editing tools, an EraseView
     * mode. The two numberings differ: Erase is tool 1 and mode 1, Recover tool 2 and mode 4, Face
     * tool 3 and mode 3, Text tool 6 and mode 2. Filter and Stickers only change the highlight. An
     * id that matches none of the six buttons does nothing.
     */
    @Override
    public void onClick(View v) {

        // eraseView is assigned in onCreate. Clicks arrive only after onCreate returns, so it is
        // set by the time this runs.
        int id = v.getId();

        if (id == R.id.btn_erase) {
            highlightTool(1);
            // Every editing branch repeats the same steps in this order: enable editing, clear any
            // touch listener on eraseContainer, set the mode, then invalidate so the view redraws
            // with it.
            eraseView.setEditEnabled(true);
            binding.eraseContainer.setOnTouchListener(null);
            eraseView.setMode(1);
            eraseView.invalidate();
        } else if (id == R.id.btn_recover) {
            highlightTool(2);
            eraseView.setEditEnabled(true);
            binding.eraseContainer.setOnTouchListener(null);
            // Recover uses mode 4, not 2; mode 2 belongs to the Text button.
            eraseView.setMode(4);
            eraseView.invalidate();
        } else if (id == R.id.btn_face) {
            highlightTool(3);
            // Face is the only branch that calls toggleGroupVisibility, here on faceOnlyLayout
            // with true; no branch of onClick reverses it, so picking another tool leaves that
            // layout as it is.
            toggleGroupVisibility(binding.faceOnlyLayout, true);
            eraseView.setEditEnabled(true);
            binding.eraseContainer.setOnTouchListener(null);
            eraseView.setMode(3);
            eraseView.invalidate();
        } else if (id == R.id.btn_filter) {
            // No EraseView call: editing keeps whatever mode and enabled state the previous tool
            // left.
            highlightTool(4);
        } else if (id == R.id.btn_stickers) {
            // As with Filter, only the highlight changes.
            highlightTool(5);
        } else if (id == R.id.btn_text) {
            highlightTool(6);
            eraseView.setEditEnabled(true);
            binding.eraseContainer.setOnTouchListener(null);
            // Text is the branch that uses mode 2.
            eraseView.setMode(2);
            eraseView.invalidate();
        }
    }

    /**
     * Restyles all six buttons for one tool number (1 Erase, 2 Recover, 3 Face, 4 Filter, 5
     * Stickers, 6 Text). The selected button gets alpha 1 and colorPrimary on its icon and label;
     * the others get alpha 0.5 and colorAccent. A number outside 1 to 7 matches no case and
     * changes nothing. Each button's child 0 must be an ImageView and child 1 a TextView;
     * otherwise the cast throws ClassCastException, or getChildAt returns null and the call throws
     * NullPointerException.
     */
    public final void highlightTool(int tool) {
        // highlight the selected tool and dim the others; 7 shows all tools unselected
        switch (tool) {
            // Erase selected, the only case that also sets scale.
            case 1:
                binding.btnErase.setAlpha(1f);
                binding.btnRecover.setAlpha(0.5f);
                binding.btnFace.setAlpha(0.5f);
                binding.btnFilter.setAlpha(0.5f);
                binding.btnStickers.setAlpha(0.5f);
                binding.btnText.setAlpha(0.5f);
                // The selected button is set to scale 1.0 and the rest to 0.9; cases 2 to 7 leave
                // scale as it was.
                binding.btnErase.setScaleX(1f);
                binding.btnErase.setScaleY(1f);
                binding.btnRecover.setScaleX(0.9f);
                binding.btnRecover.setScaleY(0.9f);
                binding.btnFace.setScaleX(0.9f);
                binding.btnFace.setScaleY(0.9f);
                binding.btnFilter.setScaleX(0.9f);
                binding.btnFilter.setScaleY(0.9f);
                binding.btnStickers.setScaleX(0.9f);
                binding.btnStickers.setScaleY(0.9f);
                binding.btnText.setScaleX(0.9f);
                binding.btnText.setScaleY(0.9f);

                ((ImageView) binding.btnErase.getChildAt(0)).setColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnErase.getChildAt(1)).setTextColor(colorPrimary);
                ((ImageView) binding.btnRecover.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnRecover.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnFace.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnFace.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnFilter.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnFilter.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnStickers.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnStickers.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnText.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnText.getChildAt(1)).setTextColor(colorAccent);
                break;
            // Recover selected. Traced: highlightTool(1) then highlightTool(2) leaves Recover at
            // alpha 1 and colorPrimary, but still at the 0.9 scale from case 1, while Erase stays
            // at scale 1.0.
            case 2:
                binding.btnErase.setAlpha(0.5f);
                binding.btnRecover.setAlpha(1f);
                binding.btnFace.setAlpha(0.5f);
                binding.btnFilter.setAlpha(0.5f);
                binding.btnStickers.setAlpha(0.5f);
                binding.btnText.setAlpha(0.5f);
                ((ImageView) binding.btnErase.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnErase.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnRecover.getChildAt(0)).setColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnRecover.getChildAt(1)).setTextColor(colorPrimary);
                ((ImageView) binding.btnFace.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnFace.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnFilter.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnFilter.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnStickers.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnStickers.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnText.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnText.getChildAt(1)).setTextColor(colorAccent);
                break;
            // Face selected; onClick pairs it with EraseView mode 3.
            case 3:
                binding.btnErase.setAlpha(0.5f);
                binding.btnRecover.setAlpha(0.5f);
                binding.btnFace.setAlpha(1f);
                binding.btnFilter.setAlpha(0.5f);
                binding.btnStickers.setAlpha(0.5f);
                binding.btnText.setAlpha(0.5f);
                ((ImageView) binding.btnErase.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnErase.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnRecover.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnRecover.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnFace.getChildAt(0)).setColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnFace.getChildAt(1)).setTextColor(colorPrimary);
                ((ImageView) binding.btnFilter.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnFilter.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnStickers.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnStickers.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnText.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnText.getChildAt(1)).setTextColor(colorAccent);
                break;
            // Filter selected; onClick reaches this without touching the EraseView.
            case 4:
                binding.btnErase.setAlpha(0.5f);
                binding.btnRecover.setAlpha(0.5f);
                binding.btnFace.setAlpha(0.5f);
                binding.btnFilter.setAlpha(1f);
                binding.btnStickers.setAlpha(0.5f);
                binding.btnText.setAlpha(0.5f);
                ((ImageView) binding.btnErase.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnErase.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnRecover.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnRecover.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnFace.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnFace.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnFilter.getChildAt(0)).setColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnFilter.getChildAt(1)).setTextColor(colorPrimary);
                ((ImageView) binding.btnStickers.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnStickers.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnText.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnText.getChildAt(1)).setTextColor(colorAccent);
                break;
            // Stickers selected; like Filter, onClick changes only this highlight.
            case 5:
                binding.btnErase.setAlpha(0.5f);
                binding.btnRecover.setAlpha(0.5f);
                binding.btnFace.setAlpha(0.5f);
                binding.btnFilter.setAlpha(0.5f);
                binding.btnStickers.setAlpha(1f);
                binding.btnText.setAlpha(0.5f);
                ((ImageView) binding.btnErase.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnErase.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnRecover.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnRecover.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnFace.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnFace.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnFilter.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnFilter.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnStickers.getChildAt(0)).setColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnStickers.getChildAt(1)).setTextColor(colorPrimary);
                ((ImageView) binding.btnText.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnText.getChildAt(1)).setTextColor(colorAccent);
                break;
            // Text selected; onClick pairs it with EraseView mode 2.
            case 6:
                binding.btnErase.setAlpha(0.5f);
                binding.btnRecover.setAlpha(0.5f);
                binding.btnFace.setAlpha(0.5f);
                binding.btnFilter.setAlpha(0.5f);
                binding.btnStickers.setAlpha(0.5f);
                binding.btnText.setAlpha(1f);
                ((ImageView) binding.btnErase.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnErase.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnRecover.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnRecover.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnFace.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnFace.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnFilter.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnFilter.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnStickers.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnStickers.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnText.getChildAt(0)).setColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnText.getChildAt(1)).setTextColor(colorPrimary);
                break;
            // All buttons at alpha 1 and colorAccent, so none looks selected; onClick never passes
            // 7, and scale is not reset here either.
            case 7:
                binding.btnErase.setAlpha(1f);
                binding.btnRecover.setAlpha(1f);
                binding.btnFace.setAlpha(1f);
                binding.btnFilter.setAlpha(1f);
                binding.btnStickers.setAlpha(1f);
                binding.btnText.setAlpha(1f);
                ((ImageView) binding.btnErase.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnErase.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnRecover.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnRecover.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnFace.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnFace.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnFilter.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnFilter.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnStickers.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnStickers.getChildAt(1)).setTextColor(colorAccent);
                ((ImageView) binding.btnText.getChildAt(0)).setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.btnText.getChildAt(1)).setTextColor(colorAccent);
                break;
        }
    }

    /**
     * After the lookups and binding, the steps run in this order: read the imgPath extra, show the
     * content, maybe open an interstitial, install the toolbar, start the image load, then wire
     * the listeners. A missing view ends the method with an exception before setContentView, so
     * none of those steps run. The non-button ids are raw resource numbers and must match the
     * layout inflated here.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null parent, the root's own layout_ attributes are not applied; setContentView
        // later gives it the full content area.
        View view = getLayoutInflater().inflate(2131492900, null, false);
        // holds the id of the view that is checked next, for the error message
        int missingId = 2131296357;
        // Unlike a single skipped update, every lookup here is preceded by a change to missingId,
        // so the exception always names the exact view that came back null.
        FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(2131296357, view);
        if (adFrame != null) {
            missingId = 2131296445;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(2131296445, view);
            if (firstImage != null) {
                missingId = 2131296446;
                ImageView secondImage = (ImageView) ViewBindings.findChildViewById(2131296446, view);
                if (secondImage != null) {
                    // From here the buttons use R.id constants that onClick compares against too,
                    // so a renamed id must change in both places.
                    missingId = R.id.btn_erase;
                    LinearLayout btnErase = (LinearLayout) ViewBindings.findChildViewById(R.id.btn_erase, view);
                    if (btnErase != null) {
                        missingId = R.id.btn_recover;
                        LinearLayout btnRecover = (LinearLayout) ViewBindings.findChildViewById(R.id.btn_recover, view);
                        if (btnRecover != null) {
                            missingId = R.id.btn_face;
                            LinearLayout btnFace = (LinearLayout) ViewBindings.findChildViewById(R.id.btn_face, view);
                            if (btnFace != null) {
                                missingId = R.id.btn_filter;
                                LinearLayout btnFilter = (LinearLayout) ViewBindings.findChildViewById(R.id.btn_filter, view);
                                if (btnFilter != null) {
                                    missingId = R.id.btn_stickers;
                                    LinearLayout btnStickers = (LinearLayout) ViewBindings.findChildViewById(R.id.btn_stickers, view);
                                    if (btnStickers != null) {
                                        missingId = R.id.btn_text;
                                        LinearLayout btnText = (LinearLayout) ViewBindings.findChildViewById(R.id.btn_text, view);
                                        if (btnText != null) {
                                            missingId = 2131296512;
                                            // faceOnlyLayout is the view the Face button later
                                            // passes to toggleGroupVisibility.
                                            ConstraintLayout faceOnlyLayout = (ConstraintLayout) ViewBindings.findChildViewById(2131296512, view);
                                            if (faceOnlyLayout != null) {
                                                missingId = 2131296539;
                                                // Like several later lookups (the card, the
                                                // animation, the seek bar, the last TextView and
                                                // more buttons), this button only has to exist; it
                                                // is not stored in the binding.
                                                if ((MaterialButton) ViewBindings.findChildViewById(2131296539, view) != null) {
                                                    missingId = 2131296540;
                                                    if ((MaterialButton) ViewBindings.findChildViewById(2131296540, view) != null) {
                                                        missingId = 2131296605;
                                                        // This EraseView becomes binding.eraseView and,
                                                        // later in onCreate, the eraseView field.
                                                        EraseView eraser = (EraseView) ViewBindings.findChildViewById(2131296605, view);
                                                        if (eraser != null) {
                                                            missingId = 2131296759;
                                                            // eraseContainer is the view whose touch listener
                                                            // every editing tool clears in onClick.
                                                            RelativeLayout eraseContainer = (RelativeLayout) ViewBindings.findChildViewById(2131296759,
                                                                    view);
                                                            if (eraseContainer != null) {
                                                                missingId = 2131296972;
                                                                if ((MaterialCardView) ViewBindings.findChildViewById(2131296972, view) != null) {
                                                                    missingId = 2131296996;
                                                                    if ((MaterialButton) ViewBindings.findChildViewById(2131296996, view)
                                                                            != null) {
                                                                        missingId = 2131297089;
                                                                        if ((LottieAnimationView) ViewBindings.findChildViewById(2131297089,
                                                                                view) != null) {
                                                                            missingId = 2131297145;
                                                                            if ((MaterialButton) ViewBindings.findChildViewById(2131297145, view)
                                                                                    != null) {
                                                                                missingId = 2131297173;
                                                                                if ((AppCompatSeekBar) ViewBindings.findChildViewById(2131297173, view)
                                                                                        != null) {
                                                                                    missingId = 2131297275;
                                                                                    // Kept in the binding so it can become the support
                                                                                    // action bar further down.
                                                                                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(2131297275,
                                                                                            view);
                                                                                    if (toolbar != null) {
                                                                                        missingId = 2131297297;
                                                                                        if ((TextView) ViewBindings.findChildViewById(2131297297, view) != null) {
                                                                                            // The root cast assumes the layout's top view is a
                                                                                            // ConstraintLayout; anything else throws
                                                                                            // ClassCastException here, after all lookups
                                                                                            // succeeded.
                                                                                            binding = new ManualRemoveBgBinding((ConstraintLayout) view,
                                                                                                    adFrame, firstImage, secondImage, btnErase,
                                                                                                    btnRecover, btnFace, btnFilter, btnStickers,
                                                                                                    btnText, faceOnlyLayout, eraser,
                                                                                                    eraseContainer, toolbar);


                                                                                            // null when the launching Intent has no imgPath
                                                                                            // extra; that only skips the image load below.
                                                                                            imagePath = getIntent().getStringExtra("imgPath");


                                                                                            // binding.root is the view inflated above, shown
                                                                                            // only once every check has passed.
                                                                                            setContentView(binding.root);


                                                                                            // With ads not removed, the interstitial opens
                                                                                            // when selectedIndex is a positive multiple of 4.
                                                                                            // For example, 4, 8 and 12 show it, while 3 and 5 do
                                                                                            // not. 0 is excluded by count > 0, even though 0 % 4
                                                                                            // == 0.
                                                                                            if (!AppController.adsRemoved) {
                                                                                                // Read through MainActivity, so the count is shared
                                                                                                // state and not this activity's own.
                                                                                                int count = MainActivity.selectedIndex;
                                                                                                if (count > 0 && count % 4 == 0) {

                                                                                                    showInterstitialAd(host, null);
                                                                                                }
                                                                                            }


                                                                                            // The toolbar becomes the activity's app bar before
                                                                                            // its navigation listener is attached.
                                                                                            setSupportActionBar(binding.toolbar);


                                                                                            // Navigation taps go to an IndexedClickListener
                                                                                            // built with this activity and 5, not to onClick.
                                                                                            binding.toolbar.setNavigationOnClickListener(
                                                                                                    new IndexedClickListener(this, 5));


                                                                                            // Goes to standard output, which Android sends to
                                                                                            // logcat; a missing path prints as null.
                                                                                            System.out.println("mmmmmpo001-=" + imagePath);


                                                                                            // Assigned before the image request: a memory-cache
                                                                                            // hit delivers the image inside into().
                                                                                            eraseView = binding.eraseView;

                                                                                            // Created with the activity context; ImageBitmapTarget
                                                                                            // puts it in the container under the EraseView.
                                                                                            originalImage = new ImageView(activity);

                                                                                            // With no path there is no Glide request, and the
                                                                                            // EraseView gets no image from here.
                                                                                            if (imagePath != null) {
                                                                                                // Glide.with(activity) ties the request to this
                                                                                                // activity's lifecycle. The decoded Bitmap is handed
                                                                                                // to an ImageBitmapTarget built with this activity
                                                                                                // and 1.
                                                                                                Glide.with(activity).asBitmap().load(imagePath)
                                                                                                        .into(new ImageBitmapTarget(this, 1));
                                                                                            }

                                                                                            // All six buttons share this activity as listener;
                                                                                            // onClick tells them apart by view id.
                                                                                            binding.btnErase.setOnClickListener(this);
                                                                                            binding.btnRecover.setOnClickListener(this);
                                                                                            binding.btnFace.setOnClickListener(this);
                                                                                            binding.btnFilter.setOnClickListener(this);
                                                                                            binding.btnStickers.setOnClickListener(this);
                                                                                            binding.btnText.setOnClickListener(this);

                                                                                            // EraseView events go to an EraseViewListener built
                                                                                            // with this activity and 4, attached last, after the
                                                                                            // image request and the buttons.
                                                                                            eraseView.setActionListener(new EraseViewListener(this, 4));
                                                                                            // Leaves before the exception code below, which runs
                                                                                            // only when a lookup returned null.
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
        // missingId holds the id of the first lookup that returned null; getResourceName turns it
        // into the package:type/entry name used in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
