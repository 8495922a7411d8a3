/*
 * Binds a grid of photo thumbnails whose check boxes appear only in selection mode. Each bind
 * loads the image through Glide and checks the box from the item's selected flag. It also attaches
 * listeners: a tap on the image goes to PreviewClickListener with that position, a long press goes
 * to SelectionLongClickListener, and the check box goes to ClickHandler. The same bind re-attaches
 * the select-all box and the two buttons to SelectionClickListener modes 0, 1 and 2, so this
 * adapter wires them only while a row is being bound.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.model.SelectableItem;

import com.bumptech.glide.Glide;
import com.torlazo.photoidmaker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of selectable photos. selectionMode shows each row's check box. The toolbar buttons and
 * select-all box are shared across rows and are passed in at construction.
 */
public class PhotoGridAdapter extends RecyclerView.Adapter {
    public final List items;
    public final Activity activity;
    public final RelativeLayout bottomBar;
    public boolean selectionMode = false;
    /**
     * Read in onBindViewHolder only to decide whether the select-all label is reset.
     */
    public int selectedCount = 0;
    public final Button leftButton;
    public final Button rightButton;
    public final CheckBox selectAllBox;

    public PhotoGridAdapter(Activity activity, ArrayList items, RelativeLayout container, Button leftButton, Button rightButton, CheckBox selectAllBox) {
        this.activity = activity;
        this.items = items;
        this.bottomBar = container;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.selectAllBox = selectAllBox;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_thumbnail, parent, false);
        ImageItemHolder holder = new ImageItemHolder(view);
        holder.imageView = (ImageView) view.findViewById(R.id.image_view);
        holder.checkBox = (CheckBox) view.findViewById(R.id.check_box);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int position) {
        ImageItemHolder holder = (ImageItemHolder) itemHolder;
        final SelectableItem item = (SelectableItem) items.get(position);
        // A null item returns before any image or listener is set, so a reused holder keeps what
        // it showed before.
        if (item == null) {
            return;
        }
        // Visibility follows selectionMode on every bind, so a change of mode shows up as rows are
        // rebound.
        int i = this.selectionMode ? View.VISIBLE : View.GONE;
        holder.checkBox.setVisibility(i);
        holder.checkBox.setChecked(item.selected);

        this.selectAllBox.setOnClickListener(new SelectionClickListener(this, 0));
        // The label is reset only while selectedCount is 0. Other values keep the text set
        // elsewhere.
        if (this.selectedCount == 0) {
            this.selectAllBox.setText("Select All");
        }
        holder.checkBox.setOnClickListener(new ClickHandler(this, holder, item, 1));
        Glide.with(this.activity.getApplicationContext()).load(item.path).into(holder.imageView);
        // Both image listeners get the position from bind time, so rows that shift need a rebind
        // to get their new positions.
        holder.imageView.setOnClickListener(new PreviewClickListener(this, position));
        holder.imageView.setOnLongClickListener(new SelectionLongClickListener(this, position));
        this.leftButton.setOnClickListener(new SelectionClickListener(this, 1));
        this.rightButton.setOnClickListener(new SelectionClickListener(this, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for later binds of the
        // same position.
        return position;
    }

}
