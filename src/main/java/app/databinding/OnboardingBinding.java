/*
 * Holder whose fields start out null and are assigned from outside; the constructor sets nothing,
 * so any view read before it is assigned is null.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Views of the premium dialog (layout 0x7f0c0057), bound by MainActivity.setupPremiumDialog.
 */
public final class OnboardingBinding {
    public ImageView ivClose, btnWatermark, btnESignature, btnCompressor, btnScreenshot, ivBanner;
    public LinearLayout dotsContainer;
    public TextView titleText;
    public ViewPager viewPager;

    public OnboardingBinding(int kind) {
    }
}
