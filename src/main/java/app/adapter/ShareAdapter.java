/*
 * Lists share targets in a RecyclerView, one row per entry of three parallel arrays: labels gives
 * the row count and text, icons the image and backgrounds the icon's backdrop. Icons and
 * backgrounds must therefore be at least as long as labels. Row clicks go to an
 * ActionClickListener with code 10, which receives this adapter and the holder. shareTo sends the
 * stored image URI to one package, or through the chooser to any app when the package is null.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener;
import app.listeners.ToastRunnable;

import com.torlazo.photoidmaker.Ads.AppController;
import com.torlazo.photoidmaker.R;

public final class ShareAdapter extends RecyclerView.Adapter {

    public final String[] labels;
    public final int[] icons;
    public final int[] backgrounds;

    public final Activity activity;
    public final Uri imageUri;

    public ShareAdapter(Activity activity,
                        String[] labels,
                        int[] icons,
                        int[] backgrounds,
                        Uri uri) {
        this.activity = activity;
        this.labels = labels;
        this.icons = icons;
        this.backgrounds = backgrounds;
        this.imageUri = uri;
    }

    /**
     * Treats an app as installed when the package manager has info for the package;
     * NameNotFoundException means false.
     */
    public final boolean isAppInstalled(String packageName) {
        PackageManager pm = this.activity.getPackageManager();
        boolean res;

        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            res = true;
        } catch (PackageManager.NameNotFoundException exception) {
            res = false;
        }

        return res;
    }

    public final void shareTo(String packageName) {
        Activity activity = this.activity;
        int textId = R.string.share_text;
        String shareText = activity.getResources().getString(textId);

        Intent share = new Intent("android.intent.action.SEND");
        if (packageName != null) {
            share.setPackage(packageName);
        }

        // When ads are removed, only the image goes out, without the share text.
        boolean flag = AppController.adsRemoved;
        if (!flag) {
            share.putExtra("android.intent.extra.TEXT", shareText);
        }

        share.setType("image/png");
        share.putExtra("android.intent.extra.STREAM", this.imageUri);
        // Without a package, the chooser offers every app that accepts a PNG stream.
        activity.startActivity(Intent.createChooser(share, "Share to"));
    }

    public final void showToast(String message) {
        Toast toast = Toast.makeText(this.activity, message, Toast.LENGTH_SHORT);
        // The ToastRunnable is posted to run 1500 ms later on a Handler bound to the calling
        // thread's Looper, so this must be called from a thread that has one, such as the main
        // thread.
        ToastRunnable dismissRunnable = new ToastRunnable(toast, 1);

        (new Handler()).postDelayed(dismissRunnable, 1500L);
        if (toast != null) {
            toast.show();
        }
    }

    @Override
    public final int getItemCount() {
        return this.labels.length;
    }

    /**
     * Ids and view types both equal the position, so each row gets its own view type and a holder
     * is never recycled into another position.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShareOptionViewHolder viewHolder = (ShareOptionViewHolder) holder;
        // The position indexes all three arrays, which is why they must line up.
        String label = this.labels[position];
        int icon = this.icons[position];
        int background = this.backgrounds[position];

        viewHolder.label.setText(label);
        viewHolder.icon.setImageResource(icon);
        viewHolder.background.setBackgroundResource(background);

        ActionClickListener click = new ActionClickListener(10, this, viewHolder);
        viewHolder.itemView.setOnClickListener(click);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        int layout = R.layout.list_share_item;

        View itemView = inflater.inflate(layout, parent, false);

        ShareOptionViewHolder holder = new ShareOptionViewHolder(itemView);

        View labelView = itemView.findViewById(R.id.tvLabel);
        holder.label = (TextView) labelView;

        View iconBg = itemView.findViewById(R.id.ivIconBackground);
        holder.background = iconBg;

        View icon = itemView.findViewById(R.id.image_thumbnail);
        holder.icon = (ImageView) icon;

        return holder;
    }
}
