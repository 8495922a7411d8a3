/*
 * Holder for the five views of a result row that has no detail text; each field is final and set
 * once, so a binding always points at the views it was built with.
 */
package app.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import me.grantland.widget.AutofitTextView;

/**
 * Views of the ResultAdapter mode-1 row (layout 0x7f0c00ee).
 */
public final class ResultRowBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final MaterialCardView cardView;
    public final AutofitTextView titleView;
    public final AutofitTextView subtitleView;

    /**
     * titleView and subtitleView share one type, so only the order of the arguments decides which
     * text goes where.
     */
    public ResultRowBinding(ConstraintLayout root, ImageView imageView, MaterialCardView cardView, AutofitTextView titleView, AutofitTextView subtitleView, int kind) {
        this.root = root;
        this.imageView = imageView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
