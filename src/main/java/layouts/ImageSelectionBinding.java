/*
 * Keeps nine view references for one screen in final fields that the constructor sets once; it
 * holds no logic.
 */
package layouts;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import me.grantland.widget.AutofitTextView;

/**
 * Views of the ImageSelectionActivity layout (0x7f0c0021).
 */
public final class ImageSelectionBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final MaterialButton cameraButton;
    public final MaterialButton galleryButton;
    public final RecyclerView samplesList;
    public final ImageView selectedImage;
    public final MaterialToolbar toolbar;
    public final AutofitTextView sizeText;
    public final AutofitTextView titleText;

    /**
     * Arguments are stored in parameter order without checks. cameraButton and galleryButton share
     * a type, as do sizeText and titleText, so swapped arguments would still compile.
     */
    public ImageSelectionBinding(ConstraintLayout root, FrameLayout adContainer, MaterialButton cameraButton, MaterialButton galleryButton, RecyclerView samplesList, ImageView selectedImage, MaterialToolbar toolbar, AutofitTextView sizeText, AutofitTextView titleText) {
        this.root = root;
        this.adContainer = adContainer;
        this.cameraButton = cameraButton;
        this.galleryButton = galleryButton;
        this.samplesList = samplesList;
        this.selectedImage = selectedImage;
        this.toolbar = toolbar;
        this.sizeText = sizeText;
        this.titleText = titleText;
    }
}
