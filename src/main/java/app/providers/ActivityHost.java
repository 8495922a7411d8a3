package app.providers;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.callbacks.OnItemSelectedListener;

import com.torlazo.photoidmaker.Activities.EditFilterActivity;

/**
 * Small holder handed to adapters by their screen; kind says which pair it carries:
 * 12 (EditFilterActivity, LinearLayoutManager), 13 (CropImageActivity, LinearLayoutManager),
 * 15 (PhotoGridAdapter, preview Dialog).
 */
public class ActivityHost implements OnItemSelectedListener {
    public final int kind;
    public final Object activity;
    public final Object adapter;
    public final Object layoutManager;
    public final Object dialog;

    /**
     * One constructor serves every kind: a fills activity and adapter, b fills layoutManager and
     * dialog; read only the pair that matches the kind.
     */
    public ActivityHost(int kind, Object a, Object b) {
        this.kind = kind;
        this.activity = a;
        this.adapter = a;
        this.layoutManager = b;
        this.dialog = b;
    }

    /** Kind 12: a tap in the editor's background swatches. */
    @Override
    public void onItemSelected(int position) {
        // Taps are ignored for every other kind.
        if (kind == 12) {
            ((EditFilterActivity) activity).onColorItemSelected((LinearLayoutManager) layoutManager, position);
        }
    }
}
