/*
 * Plain holder for the six views of one result row, so an adapter can fill them without finding
 * each again; the constructor only stores what it is given.
 */
package app.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import me.grantland.widget.AutofitTextView;

/**
 * Views of the ResultAdapter row with a separate detail text (layout 0x7f0c00e6).
 */
public final class ResultBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final MaterialCardView cardView;
    public final AutofitTextView titleView;
    public final AutofitTextView detailView;
    public final AutofitTextView subtitleView;

    /**
     * The views are matched by position, and the three text views share one type, so passing them
     * in the wrong order still compiles but fills the wrong texts.
     */
    public ResultBinding(ConstraintLayout root, ImageView imageView, MaterialCardView cardView, AutofitTextView titleView, AutofitTextView detailView, AutofitTextView subtitleView) {
        this.root = root;
        this.imageView = imageView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.detailView = detailView;
        this.subtitleView = subtitleView;
    }
}
