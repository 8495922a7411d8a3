/*
 * Binds two kinds of list, picked by mode. Mode 0 shows template cards with a title, a description
 * and an asset image, and opens them through IndexedClickListener. Any other mode shows a grid of
 * samples whose image arrives through ImageBitmapTarget and whose last cell gets its own icon and
 * tint. onCreateViewHolder inflates the layout for the mode, checks each required child view in
 * order and wraps them in a TemplateBinding kept on the holder. onBindViewHolder casts the holder
 * and the item by the same mode.
 */
package app.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ImageBitmapTarget;
import app.binding.TemplateBinding;
import app.listeners.IndexedClickListener;
import app.model.SampleItem;
import app.model.TemplateItem;
import app.util.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torlazo.photoidmaker.CustomUis.CustomImageView;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

/**
 * Mode 0 shows template cards from TemplateItem, any other mode shows a grid from SampleItem.
 */
public final class TemplateAdapter extends RecyclerView.Adapter {
    /**
     * TemplateItem objects in mode 0, SampleItem objects otherwise; null entries are skipped
     * during bind.
     */
    public final List items;


    public final int mode;

    public TemplateAdapter(int mode, ArrayList arrayList) {
        this.mode = mode;
        this.items = arrayList;

    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final long getItemId(int i) {
        switch (mode) {
            case 0:
                return (long) i;
            default:
                return (long) i;
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // Using the position as the view type means each position keeps its own holder pool.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (mode) {
            case 0:
                TemplateViewHolder templateHolder = (TemplateViewHolder) holder;
                TemplateItem templateItem = (TemplateItem) items.get(i);
                // A null template leaves the card unbound and without a click listener.
                if (templateItem != null) {
                    ((AutofitTextView) templateHolder.binding.titleView).setText(templateItem.title);
                    TemplateBinding binding = templateHolder.binding;
                    TextView textView = (TextView) binding.detailView;
                    CustomImageView customImageView = (CustomImageView) binding.imageView;
                    textView.setText(templateItem.description);
                    // Any exception thrown while starting the load is printed and swallowed, so
                    // binding continues and the click listener is still attached.
                    try {
                        Glide.with(customImageView).asBitmap().load("file:///android_asset/" + templateItem.imagePath).into(customImageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    templateHolder.itemView.setOnClickListener(new IndexedClickListener(templateItem, 13));
                }
                return;

            default:
                TemplateGridViewHolder viewHolder = (TemplateGridViewHolder) holder;
                SampleItem sampleItem = (SampleItem) items.get(i);
                if (sampleItem != null) {
                    // The last position is styled apart from the rest. With 4 samples, index 3
                    // gets the other icon and tint, while indexes 0 to 2 share the default pair.
                    if (i == items.size() - 1) {
                        ((ImageView) viewHolder.binding.imageView).setImageResource(2131231087);
                        ((ImageView) viewHolder.binding.imageView).setBackgroundTintList(ColorStateList.valueOf(viewHolder.itemView.getContext().getResources().getColor(2131099784)));
                    } else {
                        ((ImageView) viewHolder.binding.imageView).setImageResource(2131231021);
                        ((ImageView) viewHolder.binding.imageView).setBackgroundTintList(ColorStateList.valueOf(viewHolder.itemView.getContext().getResources().getColor(2131099905)));
                    }
                    // The sample image is handed to ImageBitmapTarget together with this holder.
                    RequestBuilder requestBuilder = Glide.with(viewHolder.itemView.getContext()).asBitmap().load(sampleItem.image);
                    requestBuilder.into(new ImageBitmapTarget(viewHolder, 5));
                    ((AutofitTextView) viewHolder.binding.titleView).setText(sampleItem.title);
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        TemplateBinding binding2;
        TemplateBinding binding3;
        switch (mode) {
            case 0:
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493097, viewGroup, false);
                // Starts as the first checked ID, so a missing label needs no reassignment.
                int missingId = 2131296444;
                TextView labelView = (TextView) ViewBindings.findChildViewById(2131296444, inflate);
                if (labelView != null) {
                    CustomImageView customImageView = (CustomImageView) ViewBindings.findChildViewById(2131296700, inflate);
                    if (customImageView != null) {
                        TextView descriptionView = (TextView) ViewBindings.findChildViewById(2131297323, inflate);
                        if (descriptionView != null) {
                            AutofitTextView autofitTextView = (AutofitTextView) ViewBindings.findChildViewById(2131297328, inflate);
                            if (autofitTextView != null) {
                                // The inflated root must itself be a MaterialCardView; any other
                                // root type throws ClassCastException.
                                MaterialCardView materialCardView = (MaterialCardView) inflate;
                                // The label view is checked for presence but not passed to the
                                // binding.
                                binding3 = new TemplateBinding(materialCardView, customImageView, descriptionView, autofitTextView, (int) 13);
                                TemplateViewHolder templateHolder = new TemplateViewHolder(materialCardView);
                                templateHolder.binding = binding3;
                                return templateHolder;
                            }
                            missingId = 2131297328;
                        } else {
                            missingId = 2131297323;
                        }
                    } else {
                        missingId = 2131296700;
                    }
                }
                // missingId names the first required child view not found in the layout.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));

            default:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131493098, viewGroup, false);
                // Same pattern as mode 0: it ends up holding the ID of the first missing child.
                int gridMissingId = 2131296533;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(2131296533, inflate2);
                if (imageView != null) {
                    // The card is required, but only its presence matters; the binding takes the
                    // root, both image views and the title.
                    if (((CardView) ViewBindings.findChildViewById(2131296543, inflate2)) != null) {
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(2131296700, inflate2);
                        if (imageView2 != null) {
                            AutofitTextView autofitTextView2 = (AutofitTextView) ViewBindings.findChildViewById(2131297328, inflate2);
                            if (autofitTextView2 != null) {
                                // Here the root must be a ConstraintLayout, unlike the card root
                                // of mode 0.
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate2;
                                binding2 = new TemplateBinding(constraintLayout, imageView, imageView2, autofitTextView2, (int) 14);
                                TemplateGridViewHolder gridHolder = new TemplateGridViewHolder(constraintLayout);
                                gridHolder.binding = binding2;
                                return gridHolder;
                            }
                            gridMissingId = 2131297328;
                        } else {
                            gridMissingId = 2131296700;
                        }
                    } else {
                        gridMissingId = 2131296543;
                    }
                }
                // Raised when the grid layout lacks any required child. gridMissingId holds the first one
                // missing.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(gridMissingId)));

        }
    }
}
