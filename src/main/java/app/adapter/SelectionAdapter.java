/*
 * Lists either colour swatches or filter previews, chosen once by the viewType given to the
 * constructor. Mode 0 uses filter_item rows with ColorItem data, and any other value uses
 * FilterViewHolder rows with FilterItem data. In both modes position 0 is drawn as a special first
 * entry in the accent colour with its icon shown. selectedPosition marks one row, with the card in
 * mode 0 or the selection mark otherwise; it starts at -1, so no row is marked. Row taps go to
 * ActionClickListener, mode 6 or 8, with this adapter and the holder.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.OnItemSelectedListener;
import app.listeners.ActionClickListener;
import app.model.ColorItem;
import app.model.FilterItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torlazo.photoidmaker.CustomUis.FilterImageView;
import com.torlazo.photoidmaker.R;

import java.util.ArrayList;
import java.util.List;

public class SelectionAdapter extends RecyclerView.Adapter {
    public final List items;
    public final OnItemSelectedListener listener;
    public final Activity activity;

    public final int viewType;
    /**
     * Compared with each bound position; a rebind after it changes moves the mark to the new row.
     */
    public int selectedPosition;

    public SelectionAdapter(Activity activity, ArrayList items, OnItemSelectedListener callback, int viewType) {
        super();
        this.selectedPosition = -1;
        this.viewType = viewType;
        this.activity = activity;
        this.items = items;
        this.listener = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType parameter here is the position returned by getItemViewType and is not read;
        // this.viewType alone picks the layout.
        switch (this.viewType) {
            case 0: { //color
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item, parent, false);
                FilterItemHolder holder = new FilterItemHolder(view);
                holder.view = view.findViewById(R.id.filter_image);
                holder.card = (CardView) view.findViewById(R.id.f_card);
                holder.image = (ImageView) view.findViewById(R.id.filter_item_image);
                return holder;
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131493095, parent, false);
                FilterViewHolder holder = new FilterViewHolder(view);
                holder.defaultIcon = (ImageView) view.findViewById(2131296698);
                holder.preview = (FilterImageView) view.findViewById(2131296699);
                holder.nameView = (TextView) view.findViewById(2131297309);
                holder.selectionMark = view.findViewById(2131296432);
                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0: {
                final FilterItemHolder holder = (FilterItemHolder) viewHolder;
                // The item is fetched for every position, but position 0 does not use its color.
                final ColorItem item = (ColorItem)this.items.get(position);

                // Position 0 shows the accent colour with the image overlay; every other position
                // paints item.color and hides the overlay.
                if (position == 0) {
                    holder.view.setBackgroundColor(this.activity.getResources().getColor(R.color.colorAccent));
                    holder.image.setVisibility(View.VISIBLE);
                } else {
                    holder.image.setVisibility(View.GONE);
                    int color = item.color;
                    holder.view.setBackgroundColor(color);
                }

                // Both branches set the card's visibility, so a rebind after selectedPosition
                // changes updates the card either way.
                if (this.selectedPosition == position) {
                    holder.card.setVisibility(View.VISIBLE);
                } else {
                    holder.card.setVisibility(View.GONE);
                }

                holder.view.setOnClickListener(new ActionClickListener(6, this, holder));
                return;
            }
            default: {
                final FilterViewHolder holder = (FilterViewHolder) viewHolder;
                // A null item skips all drawing but still gets the click listener below.
                final FilterItem item = (FilterItem) this.items.get(position);
                if (item != null) {
                    holder.nameView.setText(item.name);
                    ImageView defaultIcon = holder.defaultIcon;
                    AppCompatImageView preview = holder.preview;
                    // Position 0 gets the accent background and the default icon, and no image is
                    // loaded for it.
                    if (position == 0) {
                        defaultIcon.setVisibility(View.VISIBLE);
                        preview.setBackgroundResource(R.color.colorAccent);
                    } else {
                        defaultIcon.setVisibility(View.GONE);
                        preview.setBackgroundResource(android.R.color.transparent);
                        // A null image leaves the preview with whatever it already showed. With
                        // the disk cache strategy set to NONE, these previews are not written to
                        // Glide's disk cache.
                        if (item.image != null) {
                            Glide.with(this.activity.getApplicationContext()).asBitmap().load(item.image)
                                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                                    .encodeQuality(30)
                                    .into(preview);
                        }
                    }
                    if (this.selectedPosition == position) {
                        holder.selectionMark.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE, unlike GONE, keeps the mark's space, so rows keep their size
                        // as the selection moves.
                        holder.selectionMark.setVisibility(View.INVISIBLE);
                    }
                }
                holder.itemView.setOnClickListener(new ActionClickListener(8, this, holder));
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Both modes count the same list.
        switch (this.viewType) {
            case 0: return this.items.size();
            default: return this.items.size();
        }
    }

    @Override
    public long getItemId(int position) {
        switch (this.viewType) {
            case 0: return position;
            default: return position;
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch(this.viewType) {
            // Returning the position makes each row its own view type; onCreateViewHolder does not
            // use it.
            case 0: return position;
            default: return position;
        }
    }
}
