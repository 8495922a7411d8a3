/*
 * Global layout listener that casts its single target field according to kind. Kind 0 sizes the
 * filter screen's frame and overlays to the measured photo height, once. Kind 1 updates a
 * navigation view's inset scrims and menu padding from its screen position. Kinds 2 and 3 only
 * unregister themselves, while kinds 4 to 7 keep popups and a spinner dropdown in step with their
 * anchors. The default kind detects the soft keyboard opening and closing from changes in visible
 * window height, and keeps its state in view tags.
 */
package app.ads;

import navigation.NavigationMenuPresenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.google.android.material.internal.WindowUtils;
import com.google.android.material.navigation.NavigationView;


import lambdas.UnaryCallback;

import menu.CascadingPopup;
import menu.PopupEntry;
import menu.StandardPopup;

import overlays.ViewOverlay;
import overlays.ViewTooltip;

import widget.CompatSpinner;
import widget.DropdownPopup;

public final class LayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int kind;

    public LayoutCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                FilterImageTarget target = (FilterImageTarget) this.target;
                // Removed first, so the relayout caused by the size changes below does not call
                // this again.
                target.activity.viewBinding.photoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // photoParams is the photo's own params object with its height pinned to the
                // measured value; handing the same object to the sticker view and overlay gives
                // them that height too.
                RelativeLayout.LayoutParams photoParams = (RelativeLayout.LayoutParams) target.activity.viewBinding.photoView.getLayoutParams();
                photoParams.height = target.activity.viewBinding.photoView.getMeasuredHeight();
                ViewGroup.MarginLayoutParams frameParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) target.activity.viewBinding.imageFrame.getLayoutParams();
                frameParams.height = target.activity.viewBinding.photoView.getMeasuredHeight();
                target.activity.viewBinding.imageFrame.setLayoutParams(frameParams);
                target.activity.viewBinding.stickerView.setLayoutParams(photoParams);
                target.activity.viewBinding.imageOverlay.setLayoutParams(photoParams);
                break;
            case 1:
                navigation.ScrimNavigationView view = (navigation.ScrimNavigationView) this.target;
                // tmpLocation receives the view's x and y on screen, and a y of 0 is taken as
                // reaching the top edge.
                view.getLocationOnScreen(view.tmpLocation);
                boolean atTop = view.tmpLocation[1] == 0;
                NavigationMenuPresenter insetListener = view.presenter;
                if (insetListener.behindStatusBar != atTop) {
                    insetListener.behindStatusBar = atTop;
                    // Top padding is added only when there is no header view and the view reaches
                    // the top; for example, no header and atTop true gives paddingTopDefault.
                    int topPadding = insetListener.headerLayout.getChildCount() > 0 || !insetListener.behindStatusBar ? 0 : insetListener.paddingTopDefault;
                    View menuView = insetListener.menuView;
                    menuView.setPadding(0, topPadding, 0, menuView.getPaddingBottom());
                }
                view.setDrawTopInsetForeground(atTop && view.topInsetScrimEnabled);
                // Counts as touching the left edge when x is 0, or when x plus width is 0, so a
                // view placed just off the left edge also counts.
                view.setDrawLeftInsetForeground(view.tmpLocation[0] == 0 || view.getWidth() + view.tmpLocation[0] == 0);
                Context context = view.getContext();
                Activity activity = null;
                // Unwraps ContextWrapper layers until an Activity is found; a context that is not
                // a wrapper ends the search with activity null, and the bottom and right scrims
                // are then left as they were.
                while (true) {
                    if (!(context instanceof ContextWrapper)) break;
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (activity != null) {
                    android.graphics.Rect frame = WindowUtils.getCurrentWindowBounds(activity);
                    // The bottom touches the window's bottom when the view's bottom lines up with
                    // it; for example, window height 2000, view height 1800 and y 200.
                    boolean bottomContact = frame.height() - view.getHeight() == view.tmpLocation[1];
                    // A fully transparent navigation bar colour turns the bottom scrim off.
                    boolean drawsBottom = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                    view.setDrawBottomInsetForeground(bottomContact && drawsBottom && view.bottomInsetScrimEnabled);
                    // The right edge counts as touching when x equals the window width or when the
                    // view's right edge equals it.
                    boolean rightContact = frame.width() == view.tmpLocation[0] || frame.width() - view.getWidth() == view.tmpLocation[0];
                    view.setDrawRightInsetForeground(rightContact);
                }
                break;
            case 2:
                ((ViewOverlay) this.target).contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                break;
            case 3:
                ((ViewTooltip) this.target).contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                break;
            case 4:
                CascadingPopup helper = (CascadingPopup) this.target;
                // Only a non-modal popup that is already showing is touched. If the anchor is gone
                // or hidden, the whole cascade is dismissed; otherwise every menu window is shown
                // again.
                if (helper.isShowing() && helper.showingMenus.size() > 0 && !helper.showingMenus.get(0).window.isModal()) {
                    View anchor = helper.shownAnchorView;
                    if (anchor != null && anchor.isShown()) {
                        for (PopupEntry entry : helper.showingMenus) {
                            entry.window.show();
                        }
                        break;
                    } else {
                        helper.dismiss();
                        break;
                    }
                }
                break;
            case 5:
                StandardPopup popup = (StandardPopup) this.target;
                if (popup.isShowing() && !popup.popupWindow.isModal()) {
                    View anchor2 = popup.anchorView;
                    if (anchor2 != null && anchor2.isShown()) {
                        popup.popupWindow.show();
                    } else {
                        popup.dismiss();
                    }
                }
                break;
            case 6:
                CompatSpinner spinner = (CompatSpinner) this.target;
                // The popup is shown with the spinner's text direction and alignment, but only if
                // it is not already showing; the listener then unregisters itself.
                if (!spinner.getInternalPopup().isShowing()) {
                    int textDir = spinner.getTextDirection();
                    int textAlign = spinner.getTextAlignment();
                    spinner.popup.show(textDir, textAlign);
                }
                ViewTreeObserver observer = spinner.getViewTreeObserver();
                if (observer != null) {
                    observer.removeOnGlobalLayoutListener(this);
                    break;
                } else {
                    break;
                }
            case 7:
                DropdownPopup menuHelper = (DropdownPopup) this.target;
                View anchor3 = menuHelper.anchorView;
                menuHelper.getClass();
                // getGlobalVisibleRect fills visibleRect and returns false when no part of the
                // anchor is visible. In that case, or when the anchor is detached, the dropdown is
                // dismissed; otherwise its width is recomputed before it is shown.
                if (anchor3.isAttachedToWindow() && anchor3.getGlobalVisibleRect(menuHelper.visibleRect)) {
                    menuHelper.computeContentWidth();
                    menuHelper.show();
                    break;
                } else {
                    menuHelper.dismiss();
                    break;
                }
            default:
                // View tags: 2131296717 initial height, 2131296718 initial visible height,
                // 2131296719 previous visible height, 2131296715 keyboard shown flag,
                // 2131296716 keyboard shown callback, 2131296713 keyboard hidden callback
                View rootView = (View) this.target;
                Object heightTag = rootView.getTag(2131296717);
                // A missing or non-integer tag counts as -1, so the first call records the view
                // height and later calls keep it.
                if ((heightTag instanceof Integer ? ((Integer) heightTag).intValue() : -1) < 0) {
                    rootView.setTag(2131296717, rootView.getHeight());
                }
                Rect rect = new Rect();
                // The visible display frame shrinks when the keyboard covers part of the window.
                rootView.getWindowVisibleDisplayFrame(rect);
                int currentHeight = rect.height();

                Object initializedTag = rootView.getTag(2131296718);
                // The first visible height becomes the baseline, and imeHeight is how much the
                // visible area has shrunk since then; for example, a baseline of 2000 and a
                // current 1200 give 800.
                if ((initializedTag instanceof Integer ? ((Integer) initializedTag).intValue() : -1) < 0) {
                    rootView.setTag(2131296718, currentHeight);
                }

                Object storedInitTag = rootView.getTag(2131296718);
                int initializedHeight = storedInitTag instanceof Integer ? ((Integer) storedInitTag).intValue() : -1;
                int imeHeight = initializedHeight - currentHeight;

                Object activeTag = rootView.getTag(2131296715);
                // Opening is checked only while the shown flag is not TRUE, so the opening
                // callback fires once each time the keyboard appears.
                if (!Boolean.TRUE.equals(activeTag)) {
                    Resources resources = Resources.getSystem();
                    // The threshold is 100 dp converted to pixels with the system display metrics.
                    int threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, resources.getDisplayMetrics());
                    // Example: at a density of 2.75 the threshold is 275 px, so the 800 px drop
                    // above counts as the keyboard opening.
                    if (imeHeight > threshold) {
                        Object beforeTag = rootView.getTag(2131296716);
                        UnaryCallback beforeCallback = (UnaryCallback) beforeTag;
                        if (beforeCallback != null) {
                            beforeCallback.invoke(imeHeight);
                        }
                        rootView.setTag(2131296715, Boolean.TRUE);
                    }
                }

                // Closing is detected from the rise since the previous call, not from the
                // baseline.
                if (Boolean.TRUE.equals(rootView.getTag(2131296715))) {
                    Object prevHeightTag = rootView.getTag(2131296719);
                    int prevHeight = prevHeightTag instanceof Integer ? ((Integer) prevHeightTag).intValue() : -1;
                    // The previous height is -1 until a call has stored it, and the check is
                    // skipped in that case.
                    if (prevHeight > 0) {
                        Object prevHeightTag2 = rootView.getTag(2131296719);
                        int prevStoredHeight = prevHeightTag2 instanceof Integer ? ((Integer) prevHeightTag2).intValue() : -1;
                        int deltaHeight = currentHeight - prevStoredHeight;
                        Resources resources2 = Resources.getSystem();
                        int threshold2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, resources2.getDisplayMetrics());
                        // Example: a previous height of 1200 and a current 2000 give a rise of
                        // 800, which is above the threshold, so the closing callback gets the
                        // recorded initial view height and the flag is cleared.
                        if (deltaHeight > threshold2) {
                            Object afterTag = rootView.getTag(2131296713);
                            UnaryCallback afterCallback = (UnaryCallback) afterTag;
                            if (afterCallback != null) {
                                Object initTag = rootView.getTag(2131296717);
                                afterCallback.invoke(initTag instanceof Integer ? ((Integer) initTag).intValue() : -1);
                            }
                            rootView.setTag(2131296715, Boolean.FALSE);
                        }
                    }
                }
                // Stored on every call, so the next call compares against this frame.
                rootView.setTag(2131296719, currentHeight);
                break;
        }
    }
}
