/*
 * Serves as one click handler whose action is picked by the integer kind given at construction,
 * with target and extra holding the objects that branch casts and acts on. Kind 0 builds
 * purchase-flow parameters for the activity's product and launches the billing flow. Kind 1 saves
 * the edit screen's preview bitmap, and kind 2 clears the first-launch flag and moves to the home
 * screen. Kinds 3 and 4 toggle or share a saved creation, kinds 5 to 9 forward a row's adapter
 * position to a selection listener, and kind 10 routes share options. Any other kind runs a
 * wrapped listener and dismisses a snackbar, and each branch casts without checking, so callers
 * must pair each kind with the matching target and extra types.
 */
package app.listeners;

import app.adapter.CropRatioAdapter;
import app.adapter.ColorSwatchViewHolder;
import app.adapter.SelectionAdapter;
import app.adapter.FilterItemHolder;
import app.adapter.FilterViewHolder;
import app.adapter.ShirtAdapter;
import app.adapter.ShirtViewHolder;
import app.adapter.CreationItemHolder;
import app.adapter.CreationsAdapter;
import app.adapter.ThemeAdapter;
import app.adapter.ShapeViewHolder;
import app.adapter.ShareAdapter;
import app.adapter.ShareOptionViewHolder;
import app.ads.AdCache;
import app.billing.ProductInfo;
import app.billing.ProductParams;
import app.billing.ProductParamsBuilder;
import app.billing.ProductParamsCheck;
import app.billing.params.PurchaseFlowParams;
import app.billing.update.PurchaseUpdateParams;
import app.callbacks.OnItemSelectedListener;
import app.collections.ArrayReadOnlyList;
import app.collections.ReadOnlyList;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.model.SelectableItem;
import app.util.FirstLaunchPrefs;
import com.google.android.material.snackbar.Snackbar;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.torlazo.photoidmaker.Activities.EditFilterActivity;
import com.torlazo.photoidmaker.Activities.HomeActivity;
import com.torlazo.photoidmaker.Activities.LoadingFakeActivity;
import com.torlazo.photoidmaker.Ads.AppController;
import com.torlazo.photoidmaker.MainActivity;
import com.google.android.gms.internal.measurement.Z1_2;
import com.google.android.gms.internal.play_billing.C_2;
import com.karumi.dexter.Dexter;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: values 0 to 10 have their own cases, and every other value,
     * negative ones included, falls to the snackbar branch.
     */
    public final int kind;
    /**
     * Object the chosen branch works on, such as an activity, an adapter or a snackbar.
     */
    public final Object target;
    /**
     * Second object for the branch, depending on kind: an activity, dialog, preferences wrapper,
     * view holder, list item or wrapped listener.
     */
    public final Object extra;

    public ActionClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Object extra = this.extra;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                ProductInfo productInfo;
                ArrayReadOnlyList productParams;
                // Does nothing unless the billing helper, the activity passed as extra and the
                // product info are all present; the break then leaves the switch without starting
                // a purchase.
                if (mainActivity.billingHelper != null && ((Activity) extra) != null && (productInfo = mainActivity.billingManager) != null) {
                    // Set before any of the checks below, so the flag stays false even when one of
                    // them throws.
                    AdCache.showOnResume = false;
                    ProductParamsBuilder builder = new ProductParamsBuilder(0);
                    builder.productInfo = productInfo;
                    // Takes the one-time offer's token when the product has such an offer;
                    // otherwise offerToken is not set here.
                    if (productInfo.getOneTimeOffer() != null) {
                        productInfo.getOneTimeOffer().getClass();
                        String str = productInfo.getOneTimeOffer().offerToken;
                        if (str != null) {
                            builder.offerToken = str;
                        }
                    }
                    ProductInfo builtProduct = (ProductInfo) builder.productInfo;
                    if (builtProduct == null) {
                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    } else if (builtProduct.subscriptionOffers == null || ((String) builder.offerToken) != null) {
                        Object[] paramsArray = {new ProductParams(builder)};
                        Z1_2.c(1, paramsArray);
                        // Wraps the single ProductParams in a read-only list of length 1, which is
                        // then copied into a mutable ArrayList.
                        productParams = ReadOnlyList.fromArray(1, paramsArray);
                        ArrayList arrayList = new ArrayList(productParams);
                        // Holding the one element built above, the list is not empty here; the
                        // exception further down only covers an empty list.
                        boolean hasProducts = !arrayList.isEmpty();
                        if (hasProducts) {
                            // Runs ProductParamsCheck on each entry before the flow parameters are
                            // built.
                            arrayList.forEach(new ProductParamsCheck());
                            PurchaseFlowParams flowParams = new PurchaseFlowParams(2);
                            // True when the first product reports a non-empty package name;
                            // hasProducts is already known to be true at this point.
                            flowParams.hasPackageName = hasProducts && !((ProductParams) arrayList.get(0)).productInfo.getPackageName().isEmpty();
                            flowParams.accountId = null;
                            flowParams.profileId = null;
                            // TextUtils.isEmpty(null) is true, so hasOldPurchase = !(true && true)
                            // = false and hasExternalId = false, and the both-given check below
                            // does not throw.
                            boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
                            boolean hasExternalId = !TextUtils.isEmpty(null);
                            if (hasOldPurchase && hasExternalId) {
                                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                            }
                            // Update parameters carry no old purchase token and no external
                            // transaction id, only replacement mode 0.
                            PurchaseUpdateParams updateParams = new PurchaseUpdateParams(1);
                            updateParams.oldPurchaseToken = null;
                            updateParams.replacementMode = 0;
                            updateParams.externalTransactionId = null;
                            flowParams.updateParams = updateParams;
                            flowParams.extraItems = new ArrayList();
                            flowParams.personalized = false;
                            flowParams.productParamsList = C_2.q(arrayList);
                            // Hands the prepared parameters and the extra activity to the billing
                            // helper, then returns so the trailing break is not reached.
                            mainActivity.billingHelper.launchPurchaseFlow(((Activity) extra), flowParams);
                            return;
                        }
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    } else {
                        throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                    }
                }
                break;
            case 1:
                EditFilterActivity editFilterActivity = (EditFilterActivity) target;
                Bitmap bitmap = editFilterActivity.previewBitmap;
                // With no preview bitmap, the click does nothing and the bottom sheet stays open.
                if (bitmap != null) {
                    Bitmap.CompressFormat compressFormat = editFilterActivity.compressFormat;
                    int sdkInt = Build.VERSION.SDK_INT;
                    int quality = editFilterActivity.quality;
                    // From Android 10 (Q) on, the bitmap is saved directly. Older versions first
                    // request WRITE_EXTERNAL_STORAGE through Dexter, and PermissionRequestListener
                    // kind 2 saves once it is granted. The sheet is dismissed as soon as either
                    // path starts, without waiting for the permission answer.
                    if (sdkInt >= Build.VERSION_CODES.Q) {
                        editFilterActivity.saveBitmap(bitmap, compressFormat, quality);
                    } else {
                        Dexter.withContext(editFilterActivity.activity).withPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
                                .withListener(new PermissionRequestListener(editFilterActivity, bitmap, compressFormat, quality)).check();
                    }
                    ((BottomSheetDialog) extra).dismiss();
                    return;
                }
                return;
            case 2:
                LoadingFakeActivity loadingFakeActivity = (LoadingFakeActivity) target;
                loadingFakeActivity.getClass();
                // commit writes synchronously, so IsFirstTimeLaunch is false on disk before the
                // home screen starts.
                SharedPreferences.Editor editor = ((FirstLaunchPrefs) extra).editor;
                editor.putBoolean("IsFirstTimeLaunch", false);
                editor.commit();
                loadingFakeActivity.startActivity(new Intent(loadingFakeActivity.contextRef, HomeActivity.class));
                // Finishing removes this screen from the back stack, so Back from the home screen
                // does not return here.
                loadingFakeActivity.finish();
                return;
            case 3:
                CreationsAdapter photosAdapter = (CreationsAdapter) target;
                CreationItemHolder photoHolder = (CreationItemHolder) extra;
                Activity activity = photosAdapter.activity;
                // Toggles the options panel; only one open-position value is kept, so the last
                // opened row is the one recorded.
                // The panel anims go by name: aapt v1 can't pin anim ids at type 0x01 (it must be attr).
                if (photosAdapter.selectionVisible) {
                    // Hide path: the animation starts before the view becomes INVISIBLE, which
                    // keeps the row's space in the layout.
                    photoHolder.container.startAnimation(AnimationUtils.loadAnimation(activity, com.torlazo.photoidmaker.R.anim.panel_hide));
                    photoHolder.container.setVisibility(View.INVISIBLE);
                    photosAdapter.selectionVisible = false;
                } else {
                    photosAdapter.selectionVisible = true;
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                    // being removed or laid out, and that value is stored as it is.
                    photosAdapter.selectedPosition = photoHolder.getAdapterPosition();
                    // Made visible first so the show animation plays on a visible view.
                    photoHolder.container.setVisibility(View.VISIBLE);
                    photoHolder.container.startAnimation(AnimationUtils.loadAnimation(activity, com.torlazo.photoidmaker.R.anim.panel_show));
                }
                return;
            case 4:
                CreationsAdapter photosAdapter2 = (CreationsAdapter) target;
                photosAdapter2.getClass();
                Activity activity2 = photosAdapter2.activity;
                // A content Uri from the app's FileProvider: other apps can't open a bare file path.
                Uri uri = androidx.core.content.FileProvider.getUriForFile(activity2, "com.torlazo.photoidmaker.provider", new java.io.File(((SelectableItem) extra).path));
                // Both strings come from resources by id: the first becomes the share text and the
                // second the chooser title.
                String string = activity2.getResources().getString(2131886128);
                String string2 = activity2.getResources().getString(2131886127);
                Intent intent = new Intent("android.intent.action.SEND");
                // The share text goes out only while ads are not removed; otherwise only the image
                // is sent.
                if (!AppController.adsRemoved) {
                    intent.putExtra("android.intent.extra.TEXT", string);
                }
                intent.setType("image/png");
                intent.putExtra("android.intent.extra.STREAM", uri);
                // createChooser makes the user pick the receiving app each time instead of using a
                // remembered default.
                activity2.startActivity(Intent.createChooser(intent, string2));
                return;
            case 5:
                ThemeAdapter shapeAdapter = (ThemeAdapter) target;
                // Only reports the clicked position to the adapter's listener; unlike kinds 7 and
                // 8, this branch keeps no selection state.
                shapeAdapter.listener.onItemSelected(((ShapeViewHolder) extra).getAdapterPosition());
                return;
            case 6:
                SelectionAdapter filterAdapter = (SelectionAdapter) target;
                // Same as kind 5, for the selection adapter's listener.
                filterAdapter.listener.onItemSelected(((FilterItemHolder) extra).getAdapterPosition());
                return;
            case 7:
                CropRatioAdapter cropRatioAdapter = (CropRatioAdapter) target;
                cropRatioAdapter.getClass();
                ColorSwatchViewHolder swatchHolder = (ColorSwatchViewHolder) extra;
                // The listener is told first, then the stored selection is updated and the list
                // redrawn, so the old and the new selected rows both refresh.
                int ratioPosition = swatchHolder.getAdapterPosition();
                ((OnItemSelectedListener) cropRatioAdapter.host).onItemSelected(ratioPosition);
                cropRatioAdapter.selectedPosition = swatchHolder.getAdapterPosition();
                // Rebinds every row rather than only the two whose selection changed.
                cropRatioAdapter.notifyDataSetChanged();
                return;
            case 8:
                SelectionAdapter filterAdapter2 = (SelectionAdapter) target;
                filterAdapter2.getClass();
                FilterViewHolder filterViewHolder = (FilterViewHolder) extra;
                int filterPosition = filterViewHolder.getAdapterPosition();
                // Same order as kind 7: notify the listener, store the position, then redraw all
                // rows.
                filterAdapter2.listener.onItemSelected(filterPosition);
                filterAdapter2.selectedPosition = filterViewHolder.getAdapterPosition();
                filterAdapter2.notifyDataSetChanged();
                return;
            // Same as kinds 5 and 6, for the shirt list's callback.
            case 9:
                ((ShirtAdapter) target).callback.onItemSelected(((ShirtViewHolder) extra).getAdapterPosition());
                return;
            case 10:
                ShareAdapter shareAdapter = (ShareAdapter) target;
                shareAdapter.getClass();
                // The row position picks the share target. 0 passes no package, 1 to 5 each name
                // one app package and check that it is installed first, 6 builds its own intent,
                // and any other position does nothing.
                switch (((ShareOptionViewHolder) extra).getAdapterPosition()) {
                    case 0:
                        shareAdapter.shareTo(null);
                        return;
                    case 1:
                        // When the package is missing, a toast explains why instead of sharing, so
                        // the click never fails silently.
                        if (shareAdapter.isAppInstalled("com.instagram.android")) {
                            shareAdapter.shareTo("com.instagram.android");
                            return;
                        }
                        shareAdapter.showToast("Failed! Instagram app not installed");
                        return;
                    case 2:
                        if (shareAdapter.isAppInstalled("com.whatsapp")) {
                            shareAdapter.shareTo("com.whatsapp");
                            return;
                        }
                        shareAdapter.showToast("Failed! Whatsapp app not installed");
                        return;
                    case 3:
                        if (shareAdapter.isAppInstalled("com.facebook.katana")) {
                            shareAdapter.shareTo("com.facebook.katana");
                            return;
                        }
                        shareAdapter.showToast("Failed! Facebook app not installed");
                        return;
                    case 4:
                        if (shareAdapter.isAppInstalled("com.facebook.orca")) {
                            shareAdapter.shareTo("com.facebook.orca");
                            return;
                        }
                        shareAdapter.showToast("Failed! Messenger app not installed");
                        return;
                    case 5:
                        if (shareAdapter.isAppInstalled("com.twitter.android")) {
                            shareAdapter.shareTo("com.twitter.android");
                            return;
                        }
                        shareAdapter.showToast("Failed! Twitter app not installed");
                        return;
                    case 6:
                        if (shareAdapter.isAppInstalled("com.google.android.gm")) {
                            // Position 6 does not call shareTo. It sends its own SEND intent
                            // through a chooser, with a JPEG type, an empty recipient, a fixed
                            // subject and body, and the adapter's image Uri.
                            Intent intent2 = new Intent("android.intent.action.SEND");
                            intent2.setType("image/jpeg");
                            intent2.putExtra("android.intent.extra.EMAIL", new String[]{""});
                            intent2.putExtra("android.intent.extra.SUBJECT", "Invitation for TextOnPhoto App");
                            intent2.putExtra("android.intent.extra.TEXT",
                                    "Hey i have installed this app for adding styled text on photos. It contains alot of other editing features too. You must try this app");
                            intent2.putExtra("android.intent.extra.STREAM", shareAdapter.imageUri);
                            Activity activity3 = shareAdapter.activity;
                            activity3.startActivity(Intent.createChooser(intent2, "Sharing Options"));
                            return;
                        }
                        shareAdapter.showToast("Failed! Gmail app not installed");
                        return;
                    default:
                        return;
                }
            default:
                // Every kind without its own case lands here: target must be a Snackbar and extra
                // the action listener to run.
                Snackbar messageBar = (Snackbar) target;
                messageBar.getClass();
                ((View.OnClickListener) extra).onClick(view);
                // The wrapped listener runs first with the same view, then the bar is dismissed.
                messageBar.dismiss();
                return;
        }
    }
}
