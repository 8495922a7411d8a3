/*
 * Runnable that carries up to six untyped arguments and a kind tag, and casts them back to the
 * types each branch needs when run() is called. Kind 0 fills the info and description texts of a
 * save dialog binding with bracketed size strings and bitmap dimensions. The other kinds pass
 * their arguments straight to static mediation and fullscreen ad methods. Each branch expects its
 * arguments in a fixed slot order, so a mismatch only shows up at run time as a
 * ClassCastException.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import bindings.SaveDialogBinding;

import com.applovin.impl.g4_2;
import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.r4_2;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;
import com.torlazo.photoidmaker.Activities.EditFilterActivity;

public final class DeferredUiTask implements Runnable {

    /**
     * The field names only fit kind 0; other kinds keep unrelated objects in these slots, for
     * example the default branch reads a signal provider from viewHolder and an Activity from
     * subtitle.
     */
    public final Object activity;
    public final Object viewHolder;
    public final Object title;
    public final Object subtitle;
    public final Object extra;
    public final Object bitmap;
    public final int kind;

    // kind 0 binds the size texts of the save dialog, kinds 1 and 3 run deferred mediation calls
    public DeferredUiTask(Object activity, Object viewHolder, Object title, Object subtitle,
                          Object extra, Object bitmap, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.viewHolder = viewHolder;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
        this.bitmap = bitmap;
    }

    // Deferred fullscreen ad call (kind 2)
    public DeferredUiTask(MaxFullscreenAdImpl activity, String title, String subtitle, Activity viewHolder, ViewGroup extra, androidx.lifecycle.Lifecycle bitmap) {
        this.kind = 2;
        this.activity = activity;
        this.title = title;
        this.subtitle = subtitle;
        this.viewHolder = viewHolder;
        this.extra = extra;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EditFilterActivity activity = (EditFilterActivity) this.activity;
                // Throws NullPointerException here if the activity slot is null, before any text
                // is set.
                activity.getClass();
                SaveDialogBinding sheet = (SaveDialogBinding) this.viewHolder;
                sheet.firstInfo
                        .setText("(" + ((String) this.title) + ")");
                sheet.secondInfo
                        .setText("(" + ((String) this.subtitle) + ")");
                sheet.thirdInfo
                        .setText("(" + ((String) this.extra) + ")");
                // The fourth info text reuses title, so the first and fourth entries show the same
                // size string, just as both descriptions below use the same bitmap.
                sheet.fourthInfo
                        .setText("(" + ((String) this.title) + ")");
                Bitmap bitmap = (Bitmap) this.bitmap;
                // Example: a 1200x1600 bitmap gives the text "(1200x1600)".
                sheet.firstDescription
                        .setText("(" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
                // While the source or result bitmap is still null, its description keeps whatever
                // text it already had.
                if (activity.sourceBitmap != null) {
                    sheet.secondDescription
                            .setText("(" + activity.sourceBitmap.getWidth() + "x" + activity.sourceBitmap.getHeight() + ")");
                }
                if (activity.resultBitmap != null) {
                    sheet.thirdDescription
                            .setText("(" + activity.resultBitmap.getWidth() + "x" + activity.resultBitmap.getHeight() + ")");
                }
                sheet.fourthDescription
                        .setText("(" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
                break;
            case 1:
                g4_2 viewHolder2 = (g4_2) this.viewHolder;
                MediationServiceImpl.f(
                        (MediationServiceImpl) this.activity,
                        viewHolder2,
                        (com.applovin.impl.mediation.g_2) this.title,
                        (MaxAdapterParametersImpl) this.subtitle,
                        (r4_2) this.extra,
                        (Activity) this.bitmap);
                break;
            case 2:
                MaxFullscreenAdImpl.d(
                        (MaxFullscreenAdImpl) this.activity,
                        (String) this.title,
                        (String) this.subtitle,
                        (Activity) this.viewHolder,
                        (ViewGroup) this.extra,
                        (androidx.lifecycle.Lifecycle) this.bitmap);
                break;
            // Every kind other than 0, 1 and 2, including 3, lands here.
            default:
                com.applovin.impl.mediation.g_2.d(
                        (com.applovin.impl.mediation.g_2) this.activity,
                        (MaxSignalProvider) this.viewHolder,
                        (MaxAdapterSignalCollectionParameters) this.title,
                        (Activity) this.subtitle,
                        (r4_2) this.extra,
                        (g4_2) this.bitmap);
                break;
        }
    }
}
