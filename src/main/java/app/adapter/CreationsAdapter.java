/*
 * Shows saved photos as a list of rows, each with a thumbnail, its file name, a delete button and
 * a share button. onCreateViewHolder inflates a row and caches its child views in a
 * CreationItemHolder. onBindViewHolder loads the image with Glide and attaches click listeners
 * that receive this adapter, the holder or the item. selectedPosition and selectionVisible
 * together decide whether a row's delete container stays shown when the row is bound.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener;
import app.model.SelectableItem;
import app.providers.ActivityHost;

import com.bumptech.glide.Glide;
import com.torlazo.photoidmaker.R;

import java.util.List;

public class CreationsAdapter extends RecyclerView.Adapter {
    public final List items;
    public final ActivityHost dialogState;
    public boolean selectionVisible;
    /**
     * Only the row at this position can keep its container shown. A bind of any other position
     * clears selectionVisible for all later binds: with selectedPosition 2, binding row 3 clears
     * the flag, so binding row 2 afterwards hides its container as well.
     */
    public int selectedPosition = 0;
    public final Activity activity;
    public CreationsAdapter(Activity activity, List items, ActivityHost dialogState) {
        this.activity = activity;
        this.items = items;
        this.dialogState = dialogState;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.my_creation_thumbnail, parent, false);
        CreationItemHolder holder = new CreationItemHolder(view);
        holder.thumbnail = (ImageView) view.findViewById(R.id.photo_thumbnail);
        holder.titleView = (TextView) view.findViewById(R.id.photo_title);
        holder.deleteButton = (TextView) view.findViewById(R.id.btn_delete);
        holder.shareButton = (TextView) view.findViewById(R.id.btn_share);
        holder.container = (RelativeLayout) view.findViewById(R.id.delete_layout);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int position) {
        CreationItemHolder holder = (CreationItemHolder) itemHolder;
        final SelectableItem item = (SelectableItem) this.items.get(position);
        // The delete listener is attached before the null check, so a row with a null item still
        // gets one. It keeps the position from bind time.
        DeletePhotoListener deleteListener = new DeletePhotoListener(holder, this.dialogState, item, position);
        holder.deleteButton.setOnClickListener(deleteListener);
        if (item == null) {
            return;
        }
        Glide.with(this.activity.getApplicationContext()).load(item.path).into(holder.thumbnail);
        // The title is the text after the last '/'. For "/a/b/photo.jpg" it is "photo.jpg". With
        // no '/', lastIndexOf gives -1 and the whole path is kept.
        String fileName = item.path.substring(item.path.lastIndexOf("/") + 1);
        holder.titleView.setText(fileName);
        if (this.selectedPosition != position) {
            this.selectionVisible = false;
        }

        // This branch only hides the container; nothing in this adapter makes it visible again.
        if (this.selectionVisible == false) {
            holder.container.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new ActionClickListener(3, this, holder));

        holder.shareButton.setOnClickListener(new ActionClickListener(4, this, item));

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The view type equals the position, so each row has its own view type and RecyclerView reuses
     * a holder only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
