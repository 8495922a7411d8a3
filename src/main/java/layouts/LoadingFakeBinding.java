/*
 * Keeps six view references for one screen in final fields that the constructor sets once.
 */
package layouts;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/** View binding of LoadingFakeActivity's layout (0x7f0c0022). */
public final class LoadingFakeBinding {
    public final ConstraintLayout root;
    public final FrameLayout bannerFrame;
    public final FrameLayout secondFrame;
    public final LottieAnimationView animationView;
    public final ConstraintLayout actionLayout;
    public final TextView textView;

    /**
     * Stored in parameter order; bannerFrame and secondFrame share a type, as do root and
     * actionLayout, so the caller's order must match.
     */
    public LoadingFakeBinding(ConstraintLayout root, FrameLayout bannerFrame, FrameLayout secondFrame,
            LottieAnimationView animationView, ConstraintLayout actionLayout, TextView textView) {
        this.root = root;
        this.bannerFrame = bannerFrame;
        this.secondFrame = secondFrame;
        this.animationView = animationView;
        this.actionLayout = actionLayout;
        this.textView = textView;
    }
}
