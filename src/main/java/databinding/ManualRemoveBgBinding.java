/*
 * Holds the erase screen's views, the EraseView among them, in final fields that the constructor
 * sets once; it has no other behaviour.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.torlazo.photoidmaker.CustomUis.EraserManual.EraseView;

/**
 * Views of the EraseView erase screen (layout 0x7f0c0024).
 */
public final class ManualRemoveBgBinding {
    public final ConstraintLayout root;
    public final FrameLayout adFrame;
    public final ImageView firstImage, secondImage;
    public final LinearLayout btnErase, btnRecover, btnFace, btnFilter, btnStickers, btnText;
    public final ConstraintLayout faceOnlyLayout;
    /**
     * Typed as EraseView, so callers reach its mode, listener and edit switch without a cast.
     */
    public final EraseView eraseView;
    public final RelativeLayout eraseContainer;
    public final MaterialToolbar toolbar;

    /**
     * Arguments are stored in the order given and none is checked. Views of the same type, such as
     * firstImage and secondImage or the six LinearLayouts, would still compile if swapped, so each
     * must be passed in its matching position.
     */
    public ManualRemoveBgBinding(ConstraintLayout root, FrameLayout adFrame, ImageView firstImage,
            ImageView secondImage, LinearLayout btnErase, LinearLayout btnRecover, LinearLayout btnFace,
            LinearLayout btnFilter, LinearLayout btnStickers, LinearLayout btnText,
            ConstraintLayout faceOnlyLayout, EraseView eraseView, RelativeLayout eraseContainer,
            MaterialToolbar toolbar) {
        this.root = root;
        this.adFrame = adFrame;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.btnErase = btnErase;
        this.btnRecover = btnRecover;
        this.btnFace = btnFace;
        this.btnFilter = btnFilter;
        this.btnStickers = btnStickers;
        this.btnText = btnText;
        this.faceOnlyLayout = faceOnlyLayout;
        this.eraseView = eraseView;
        this.eraseContainer = eraseContainer;
        this.toolbar = toolbar;
    }
}
