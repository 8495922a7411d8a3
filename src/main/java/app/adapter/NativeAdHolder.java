package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Fk;

/**
 * nativeAd stays null after construction until it is assigned.
 */
public class NativeAdHolder extends RecyclerView.ViewHolder {
    public Fk nativeAd;
    public NativeAdHolder(View itemView) {
        super(itemView);
    }
}
