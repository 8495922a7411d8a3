/*
 * Holder for the manual erase screen's views, filled only by its thirteen-argument constructor,
 * which stores each argument in the final field of the same name. It finds nothing itself, so the
 * caller must find every view first and pass them in the declared order. A null argument leaves
 * that field null for good.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the manual erase screen (layout 0x7f0c0029).
 */
public final class RemoveBgManualBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    /**
     * The five tool buttons are LinearLayouts, not buttons, so their clicks are set on these
     * layout views.
     */
    public final LinearLayout btnReset, btnUndo, btnRedo, btnErase, btnRestore;
    public final ImageView imageView;
    public final MaterialButton btnSave;
    public final RelativeLayout editorContainer;
    public final AppCompatSeekBar sizeSeekBar;
    public final MaterialToolbar toolbar;
    public final TextView sizeText;

    /**
     * Five arguments in a row share the LinearLayout type, so swapping any two still compiles and
     * quietly binds the wrong tool.
     */
    public RemoveBgManualBinding(ConstraintLayout root, FrameLayout adContainer, LinearLayout btnReset,
            LinearLayout btnUndo, LinearLayout btnRedo, LinearLayout btnErase, LinearLayout btnRestore,
            ImageView imageView, MaterialButton btnSave, RelativeLayout editorContainer,
            AppCompatSeekBar sizeSeekBar, MaterialToolbar toolbar, TextView sizeText) {
        this.root = root;
        this.adContainer = adContainer;
        this.btnReset = btnReset;
        this.btnUndo = btnUndo;
        this.btnRedo = btnRedo;
        this.btnErase = btnErase;
        this.btnRestore = btnRestore;
        this.imageView = imageView;
        this.btnSave = btnSave;
        this.editorContainer = editorContainer;
        // sizeSeekBar and sizeText are stored separately; nothing here keeps the text in step with
        // the bar.
        this.sizeSeekBar = sizeSeekBar;
        this.toolbar = toolbar;
        this.sizeText = sizeText;
    }
}
