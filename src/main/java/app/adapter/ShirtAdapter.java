/*
 * Binds each entry to a row inflated from image_list_edit_view_element. onCreateViewHolder checks
 * that the thumbnail exists and wraps it in a ShirtRowBinding. onBindViewHolder loads the item's
 * path with Glide into an ImageBitmapTarget tied to the holder, and routes clicks to an
 * ActionClickListener with code 9 and this adapter. The list is kept by reference, not copied.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.FilterSelectListener;
import app.ads.ImageBitmapTarget;
import app.binding.ShirtRowBinding;
import app.listeners.ActionClickListener;

import com.bumptech.glide.Glide;
import com.torlazo.photoidmaker.R;

import app.callbacks.OnItemSelectedListener;
import app.util.ViewBindings;
import models.ShirtItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows ShirtItem thumbnails from a shared list and reports the picked item through the callback.
 */
public final class ShirtAdapter extends RecyclerView.Adapter {

    public final List items;
    public final OnItemSelectedListener callback;

    /**
     * The FilterSelectListener is stored as the OnItemSelectedListener callback, so its class has
     * to implement that interface.
     */
    public ShirtAdapter(ArrayList arrayList, FilterSelectListener filterSelectListener) {
        this.items = arrayList;
        this.callback = filterSelectListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ShirtViewHolder holderLoc = (ShirtViewHolder) holder;

        ShirtItem item = (ShirtItem) this.items.get(pos);

        // A null entry leaves the row without a new image or click listener.
        if (item != null)
            {
                Context context = holderLoc.binding.root.getContext();
                // encodeQuality(50) sets the compression quality Glide uses when it encodes this
                // bitmap to its cache.
                Glide.with(context).asBitmap().encodeQuality(50).load(item.path).into(new ImageBitmapTarget(holderLoc, 6));
                holderLoc.itemView.setOnClickListener(new ActionClickListener(9, this, holderLoc));
            }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();

        View view = LayoutInflater.from(context)
                .inflate(R.layout.image_list_edit_view_element, viewGroup, false);

        int thumbnailId = R.id.image_thumbnail;
        View thumbnail = ViewBindings.findChildViewById(thumbnailId, view);
        // A layout without the thumbnail fails at once, with the resource name in the message,
        // rather than later on a null view.
        if (thumbnail == null) {
            Resources resources = view.getResources();
            String resourceName = resources.getResourceName(thumbnailId);
            String message = "Missing required view with ID: ".concat(resourceName);
            throw new NullPointerException(message);
        } else {
            ImageView imageView = (ImageView) thumbnail;

            // The layout's root must be a ConstraintLayout, or this cast throws.
            ConstraintLayout root = (ConstraintLayout) view;
            ShirtRowBinding binding = new ShirtRowBinding(root, imageView);

            ShirtViewHolder holder = new ShirtViewHolder(root);
            holder.binding = binding;

            return holder;
        }
    }
}
