/*
 * Binds the automatic background-removal screen: inflate builds the layout with no parent, and the
 * private constructor finds the toolbar, preview and four buttons by id under it.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.torlazo.photoidmaker.CustomUis.AspectRatioImageView;
import com.torlazo.photoidmaker.R;

/**
 * Views of the automatic background removal screen.
 */
public final class RemoveBgAutoBinding {
    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;
    public final AspectRatioImageView previewImage;
    public final MaterialButton segmentButton, manualEditButton, resetButton, doneButton;

    private RemoveBgAutoBinding(View root) {
        // The cast needs the layout's top view to be a ConstraintLayout; any other root type
        // throws ClassCastException during inflate.
        this.root = (ConstraintLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
        previewImage = root.findViewById(R.id.previewImage);
        segmentButton = root.findViewById(R.id.segmentButton);
        manualEditButton = root.findViewById(R.id.manualEditButton);
        resetButton = root.findViewById(R.id.resetButton);
        doneButton = root.findViewById(R.id.doneButton);
    }

    /**
     * Private construction means the only way to get an instance is through this method.
     */
    public static RemoveBgAutoBinding inflate(LayoutInflater inflater) {
        // With no parent the returned root is detached, and its root layout params are not
        // resolved against any parent.
        return new RemoveBgAutoBinding(inflater.inflate(R.layout.activity_remove_bg_auto, null, false));
    }
}
