/*
 * Lists themes from two parallel arrays, names for the titles and shapes for the images, with one
 * row per name. Each row is a MaterialCardView template whose image and title children are looked
 * up once in onCreateViewHolder and kept in a TemplateBinding. A bind sets the title and loads the
 * shape's image through Glide into an ImageBitmapTarget. It colours the card primary when the row
 * is selectedPosition and white otherwise, and taps go to ActionClickListener mode 5 with this
 * adapter and the holder.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TemplateBinding;
import app.callbacks.OnItemSelectedListener;
import app.listeners.ActionClickListener;
import app.ads.ImageBitmapTarget;
import app.util.ViewBindings;

import com.bumptech.glide.Glide;
import com.torlazo.photoidmaker.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import me.grantland.widget.AutofitTextView;

public class ThemeAdapter extends RecyclerView.Adapter {
    public final OnItemSelectedListener listener;
    public final String[] names;
    public final Context context;
    /**
     * Needs at least as many entries as names, because getItemCount follows names and each bind
     * indexes shapes by the same position.
     */
    public final int[] shapes;
    public int selectedPosition;

    public ThemeAdapter(Context context, String[] names, int[] shapes, int selectedPosition, OnItemSelectedListener listener) {
        this.context = context;
        this.names = names;
        this.shapes = shapes;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_template, parent, false);
        // Looks up the template's child views and reports the first one that is missing.
        int missingId = 2131296701;
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(2131296701, view);
        if (imageView != null) {
            // The inflated root is cast to MaterialCardView and passed as two of TemplateBinding's
            // arguments.
            MaterialCardView cardView = (MaterialCardView) view;
            AutofitTextView titleView = (AutofitTextView) ViewBindings.findChildViewById(2131297328, view);
            if (titleView != null) {
                TemplateBinding binding = new TemplateBinding(cardView, imageView, cardView, titleView, 15);
                ShapeViewHolder holder = new ShapeViewHolder(cardView);
                holder.binding = binding;
                return holder;
            }
            // Reached only when the image view was found but the title was not, so the error names
            // the second ID. When the image view is missing, missingId keeps its first value.
            missingId = 2131297328;
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // Throwing here means a template without these children fails as soon as the first row is
        // created.
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int position) {
        ShapeViewHolder holder = (ShapeViewHolder) itemHolder;
        String text = this.names[position];
        // A null name leaves the row as it was, with no image load and no click listener.
        if (text == null) {
            return;
        }

        ((AutofitTextView) holder.binding.titleView).setText(text);

        // Glide treats the int as a resource ID. The bitmap goes to ImageBitmapTarget together
        // with the holder and mode 4.
        Glide.with(this.context).asBitmap().encodeQuality(75).load(this.shapes[position]).into(new ImageBitmapTarget(holder, 4));

        // Rows that are not selected are set to white explicitly, so an earlier highlight clears
        // when selectedPosition moves and rows are rebound.
        if (this.selectedPosition == position) {
            ((MaterialCardView) holder.binding.cardView).setCardBackgroundColor(this.context.getResources().getColor(R.color.colorPrimary, this.context.getTheme()));
        } else {
            ((MaterialCardView) holder.binding.cardView).setCardBackgroundColor(this.context.getResources().getColor(R.color.white, this.context.getTheme()));
        }
        holder.itemView.setOnClickListener(new ActionClickListener(5, this, holder));
    }

    @Override
    public int getItemCount() {
        return this.names.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type.
        return position;
    }
}
