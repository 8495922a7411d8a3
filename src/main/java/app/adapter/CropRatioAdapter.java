/*
 * Feeds a RecyclerView in one of two modes, fixed by which constructor is used: a color list drawn
 * over a shared bitmap, or the crop ratio cards of CropImageActivity. selectedPosition is shared
 * state. Bind reads it to highlight one row, and ClickHandler writes it on a ratio card tap and
 * then calls notifyDataSetChanged. In ratio mode, the first bind that finds it at -1 sets it to 1.
 * extra holds the bitmap in color mode and the Context in ratio mode, and host gives click
 * handlers the activity and layout manager.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ColorSwatchBinding;
import app.listeners.ActionClickListener;
import app.model.ColorItem;
import app.model.CropRatioItem;
import app.providers.ActivityHost;
import app.util.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * Mode 0 shows color swatches over a bitmap, mode 1 shows the crop ratio choices.
 */
public final class CropRatioAdapter extends RecyclerView.Adapter {
    /**
     * Index of the highlighted row, or -1 while nothing has been chosen.
     */
    public int selectedPosition;
    public final List items;
    /**
     * Bitmap in mode 0, Context in mode 1; bind casts it by mode, so the two must not be mixed.
     */
    public final Object extra;
    public final Object host;
    public final int mode;

    /**
     * Ratio mode: items must be CropRatioItem objects, and the Context is used for Glide, colors
     * and resources.
     */
    public CropRatioAdapter(Context context, ArrayList arrayList, ActivityHost host) {
        mode = 1;
        selectedPosition = -1;
        this.extra = context;
        this.items = arrayList;
        this.host = host;
    }

    /**
     * Color mode: items must be ColorItem objects. The bitmap may be null, in which case swatches
     * show only their background color.
     */
    public CropRatioAdapter(ArrayList arrayList, Bitmap bitmap, ActivityHost host) {
        mode = 0;
        selectedPosition = -1;
        this.items = arrayList;
        this.extra = bitmap;
        this.host = host;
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
        // Returning the position as the view type gives each row its own type, so RecyclerView
        // reuses a holder only at the position it was made for. onCreateViewHolder ignores this
        // value.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (mode) {
            case 0:
                ColorSwatchViewHolder colorHolder = (ColorSwatchViewHolder) holder;
                ColorItem colorItem = (ColorItem) items.get(i);

                if (colorItem != null) {
                    if (extra != null) {
                        colorHolder.binding.image.setImageBitmap((Bitmap) extra);
                    }
                    // The swatch color goes on the image view's background, behind any bitmap set
                    // above.
                    colorHolder.binding.image.setBackgroundColor(colorItem.color);
                    if (selectedPosition == i) {
                        colorHolder.binding.selectionMarker.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the marker's space, so the layout does
                        // not shift when the selection moves.
                        colorHolder.binding.selectionMarker.setVisibility(View.INVISIBLE);
                    }
                }

                // The listener is attached even when the item is null.
                colorHolder.itemView.setOnClickListener(new ActionClickListener(7, this, colorHolder));
                return;
            default:
                RatioViewHolder viewHolder = (RatioViewHolder) holder;
                CropRatioItem item = (CropRatioItem) items.get(i);
                viewHolder.label.setText(item.name);
                Context context = (Context) extra;
                // An image name of just ".png" has nothing before the extension, so no asset is
                // requested and the thumbnail is left as it is.
                if (!item.image.equals(".png")) {
                    String path = "file:///android_asset/crop/" + item.image;
                    Glide.with(context).load(path).into(viewHolder.thumbnail);
                }
                // A zero width or height keeps the card's layout size. Otherwise the card is sized
                // to exactly item.width by item.height pixels, for example 120 by 90.
                if (!(item.width == 0 || item.height == 0)) {
                    int width = viewHolder.cardView.getWidth();
                    int height = viewHolder.cardView.getHeight();
                    // The current width and height only seed the constructor; the next two lines
                    // overwrite both.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                    layoutParams.height = item.height;
                    layoutParams.width = item.width;
                    viewHolder.cardView.setLayoutParams(layoutParams);
                }
                // Nothing selected yet: the second entry starts out selected
                if (selectedPosition == -1) {
                    selectedPosition = 1;
                }
                // Selected and unselected cards each use one color for both the card background
                // and the label, with a separate tint for the thumbnail.
                if (selectedPosition == i) {
                    int color = context.getResources().getColor(2131100148);
                    viewHolder.cardView.setCardBackgroundColor(color);
                    viewHolder.label.setTextColor(color);
                    // SRC_IN keeps the thumbnail's alpha and replaces its colors with the tint, so
                    // the icon shows as a single-color shape.
                    viewHolder.thumbnail.setColorFilter(ContextCompat.getColor(context, 2131100959), PorterDuff.Mode.SRC_IN);
                } else {
                    int color2 = context.getResources().getColor(2131100067);
                    viewHolder.cardView.setCardBackgroundColor(color2);
                    viewHolder.label.setTextColor(color2);
                    viewHolder.thumbnail.setColorFilter(ContextCompat.getColor(context, 2131100066), PorterDuff.Mode.SRC_IN);
                }
                // Matched by display name; only the card named "Circle" gets the 52 corner radius.
                if (item.name.equals("Circle")) {
                    viewHolder.cardView.setRadius(52.0f);
                }
                context.getSharedPreferences("slv", Context.MODE_PRIVATE).edit();

                // ClickHandler mode 0 casts owner, item and holder in exactly this adapter,
                // CropRatioItem and RatioViewHolder order.
                viewHolder.itemView.setOnClickListener(new ClickHandler(this, item, viewHolder, 0));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ColorSwatchBinding binding;
        switch (mode) {
            case 0:
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493092, viewGroup, false);
                // Starts as the first checked ID, so a missing selection marker needs no extra
                // assignment.
                int missingId = 2131296432;
                View selectionView = ViewBindings.findChildViewById(2131296432, inflate);
                if (selectionView != null) {
                    // The card is looked up only to check that it exists; the binding receives
                    // just the root, the marker and the image.
                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(2131296544, inflate);
                    if (materialCardView != null) {
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(2131296700, inflate);
                        if (imageView != null) {
                            binding = new ColorSwatchBinding((RelativeLayout) inflate, selectionView, imageView);
                            ColorSwatchViewHolder colorHolder = new ColorSwatchViewHolder((RelativeLayout) inflate);
                            colorHolder.binding = binding;
                            return colorHolder;
                        }
                        missingId = 2131296700;
                    } else {
                        missingId = 2131296544;
                    }
                }
                // Thrown for a missing selection marker, card or image view. missingId holds the ID of
                // the first one not found.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            default:
                // Ratio mode uses plain findViewById with no presence check, so a missing view
                // shows up later as a null field during bind.
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131493093, viewGroup, false);
                RatioViewHolder ratioHolder = new RatioViewHolder(inflate2);
                ratioHolder.thumbnail = (ImageView) inflate2.findViewById(2131296697);
                ratioHolder.cardView = (CardView) inflate2.findViewById(2131296541);
                ratioHolder.label = (TextView) inflate2.findViewById(2131297304);
                return ratioHolder;
        }
    }
}
