/*
 * Binds the editor screen's views in one pass: inflate builds the layout with no parent, and the
 * private constructor finds each view by id under it and stores it in a final field. A field is
 * null if the layout lacks its id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.torlazo.photoidmaker.CustomUis.AspectRatioImageView;
import com.torlazo.photoidmaker.CustomUis.StickersView.StickerView;
import com.torlazo.photoidmaker.R;

/**
 * Views of the editor layout. The photo is one view under four names: photoView (image and
 * background colour), imagePreview (colour filters), borderView and borderImageView (the stroke).
 */
public final class EditFilterBinding {
    public final View root;
    public final FrameLayout adContainer;
    public final Toolbar toolbar;
    public final AspectRatioImageView photoView;
    public final ImageView imagePreview;
    public final ShapeableImageView borderView;
    public final ShapeableImageView borderImageView;
    public final LinearLayout backgroundTab, borderTab, adjustTab, toneTab, shirtTab, moreTab;
    public final LinearLayout backgroundPanel, borderPanel, adjustPanel, tonePanel, shirtPanel, morePanel;
    public final MaterialButton saveButton;
    public final RelativeLayout photoContainer;
    public final View mainLayout;
    public final View imageFrame;
    public final View imageOverlay;
    public final StickerView stickerView;
    public final SeekBar brightnessSeekBar, contrastSeekBar, saturationSeekBar, warmthSeekBar, borderWidthSeekBar;
    public final TextView brightnessValue, contrastValue, colorValue, borderValue;
    public final RecyclerView shirtList, colorList, colorScrollList, filterList;

    /**
     * Private, so instances come only from inflate; each findViewById searches v and all its
     * descendants.
     */
    private EditFilterBinding(View v) {
        root = v;
        adContainer = v.findViewById(R.id.adContainer);
        toolbar = v.findViewById(R.id.toolbar);
        // Found once; the three fields below reuse this reference instead of searching again.
        photoView = v.findViewById(R.id.photoView);
        // These three fields point at the same object, so a colour filter set through imagePreview
        // or a stroke set through borderView shows on that one view.
        imagePreview = photoView;
        // An AspectRatioImageView can be stored in a ShapeableImageView field only because it is a
        // subclass of it; otherwise this would not compile.
        borderView = photoView;
        borderImageView = photoView;
        // The six tabs and six panels are found by their own ids; this class links no tab to any
        // panel.
        backgroundTab = v.findViewById(R.id.backgroundTab);
        borderTab = v.findViewById(R.id.borderTab);
        adjustTab = v.findViewById(R.id.adjustTab);
        toneTab = v.findViewById(R.id.toneTab);
        shirtTab = v.findViewById(R.id.shirtTab);
        moreTab = v.findViewById(R.id.moreTab);
        backgroundPanel = v.findViewById(R.id.backgroundPanel);
        borderPanel = v.findViewById(R.id.borderPanel);
        adjustPanel = v.findViewById(R.id.adjustPanel);
        tonePanel = v.findViewById(R.id.tonePanel);
        shirtPanel = v.findViewById(R.id.shirtPanel);
        morePanel = v.findViewById(R.id.morePanel);
        saveButton = v.findViewById(R.id.saveButton);
        photoContainer = v.findViewById(R.id.photoContainer);
        mainLayout = v.findViewById(R.id.mainLayout);
        imageFrame = v.findViewById(R.id.imageFrame);
        imageOverlay = v.findViewById(R.id.imageOverlay);
        stickerView = v.findViewById(R.id.stickerView);
        // The seek bars and value texts are only found here; this class sets no listener or value
        // on any of them.
        brightnessSeekBar = v.findViewById(R.id.brightnessSeekBar);
        contrastSeekBar = v.findViewById(R.id.contrastSeekBar);
        saturationSeekBar = v.findViewById(R.id.saturationSeekBar);
        warmthSeekBar = v.findViewById(R.id.warmthSeekBar);
        borderWidthSeekBar = v.findViewById(R.id.borderWidthSeekBar);
        brightnessValue = v.findViewById(R.id.brightnessValue);
        contrastValue = v.findViewById(R.id.contrastValue);
        colorValue = v.findViewById(R.id.colorValue);
        borderValue = v.findViewById(R.id.borderValue);
        // The four lists get no adapter or layout manager here.
        shirtList = v.findViewById(R.id.shirtList);
        colorList = v.findViewById(R.id.colorList);
        colorScrollList = v.findViewById(R.id.colorScrollList);
        filterList = v.findViewById(R.id.filterList);
    }

    public static EditFilterBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's top view unattached, and its
        // layout params are not resolved against any parent.
        return new EditFilterBinding(inflater.inflate(R.layout.activity_edit_filter, null, false));
    }
}
