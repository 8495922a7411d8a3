/*
 * Updates the onboarding screen when the pager settles on a page. It redraws the page indicator
 * dots, then sets the title for the current page and, on pages 1 to 3, starts that page's Lottie
 * animation. Scroll state and offset callbacks are empty, so only page selection causes work.
 */
package app.listeners;

import app.databinding.OnboardingBinding;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.torlazo.photoidmaker.MainActivity;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Activity activity;
    public final OnboardingBinding binding;
    public final MainActivity mainActivity;

    public PageChangeListener(MainActivity mainActivity, Activity activity, OnboardingBinding binding) {
        this.mainActivity = mainActivity;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        MainActivity mainActivity = this.mainActivity;
        Activity activity = this.activity;
        OnboardingBinding binding = this.binding;
        LottieAnimationView currentView;
        ViewPager viewPager;
        // The dots use the position passed in, while the switch below reads the pager's current
        // item.
        mainActivity.updatePageIndicators(activity, (LinearLayout) binding.dotsContainer, position);
        switch (binding.viewPager.getCurrentItem()) {
            // Page 0 sets only the title and starts no animation.
            case 0:
                ((TextView) binding.titleText).setText("Make Passport Size Photo in Seconds");
                return;
            case 1:
                TextView textView = (TextView) binding.titleText;
                textView.setText("Adjust Image Light");
                viewPager = binding.viewPager;
                // findViewById searches only the pager's attached page views, so it returns null
                // when that page is not attached; the null check then skips the animation.
                LottieAnimationView lottieAnimationView = (LottieAnimationView) viewPager.findViewById(2131296743);
                if (lottieAnimationView != null) {
                    // Only page 1 forces its animation view visible before playing it.
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    lottieAnimationView.playAnimation();
                    return;
                }
                return;
            case 2:
                ((TextView) binding.titleText).setText("Amazing Photo Filters");
                currentView = (LottieAnimationView) binding.viewPager.findViewById(2131296744);
                if (currentView != null) {
                    currentView.playAnimation();
                    return;
                }
                return;
            case 3:
                ((TextView) binding.titleText).setText("Ai Background Remover");
                currentView = (LottieAnimationView) binding.viewPager.findViewById(2131296745);
                if (currentView != null) {
                    currentView.playAnimation();
                    return;
                }
                return;
            // For positions above 3, only the dots change.
            default:
                return;
        }
    }
}
