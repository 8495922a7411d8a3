/*
 * Image load target for the filter editing screen; its behaviour depends on kind. Kind 0 takes a
 * loaded drawable and either swaps it in for the selected sticker or adds it as a new one, then
 * marks a sticker as placed. Kind 1 shows the loaded photo and registers a one-shot layout
 * callback that sizes the frame and overlays to it. It then builds a filtered preview for each
 * entry of a JSON filter list and sets up two horizontal lists with their adapters. Any other kind
 * only shows the bitmap.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CropRatioAdapter;
import app.adapter.SelectionAdapter;
import app.filters.FilterCache;
import app.model.FilterItem;
import app.providers.ActivityHost;
import app.providers.ImageSaveTask;

import com.torlazo.photoidmaker.Activities.EditFilterActivity;
import com.torlazo.photoidmaker.CustomUis.StickersView.StickerView;
import com.torlazo.photoidmaker.MainActivity;

import handlers.SelectionHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stickers.DrawableSticker;
import stickers.Sticker;

import targets.ImageTarget;

public final class FilterImageTarget extends ImageTarget {
    public final int kind;
    public final EditFilterActivity activity;

    public FilterImageTarget(EditFilterActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    private final void onPlaceholder(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Object obj) {
        switch (this.kind) {
            case 0:
                Drawable drawable = (Drawable) obj;
                // stickerPlaced becomes true after the first load on this path, so later loads
                // replace the selected sticker instead of adding another.
                if (activity.stickerPlaced) {
                    // Replace the selected sticker, keeping its transform and flips
                    StickerView stickerView = activity.viewBinding.stickerView;
                    Sticker stickerDrawable = new DrawableSticker(drawable);
                    // With no selected sticker, the loaded drawable is not added anywhere on this
                    // path.
                    if (stickerView.currentSticker != null) {
                        stickerView.getWidth();
                        stickerView.getHeight();
                        Matrix srcMatrix = stickerView.currentSticker.matrix;
                        // Copying the matrix carries over the old sticker's position, scale and
                        // rotation.
                        stickerDrawable.matrix.set(srcMatrix);
                        Sticker oldDrawable = stickerView.currentSticker;
                        stickerDrawable.flippedHorizontally = oldDrawable.flippedHorizontally;
                        stickerDrawable.flippedVertically = oldDrawable.flippedVertically;
                        ArrayList stickerList = stickerView.stickers;
                        // Replacing at the old index keeps the sticker's place in the list, and so
                        // its drawing order.
                        stickerList.set(stickerList.indexOf(oldDrawable), stickerDrawable);
                        stickerView.currentSticker = stickerDrawable;
                        stickerView.invalidate();
                    }
                } else {
                    StickerView stickerView = activity.viewBinding.stickerView;
                    Sticker stickerDrawable = new DrawableSticker(drawable);
                    stickerView.getClass();
                    // Before the view has been laid out, the sticker is handed to a task posted on
                    // the view's queue instead of being added at once.
                    if (stickerView.isLaidOut()) {
                        stickerView.addSticker(stickerDrawable);
                    } else {
                        stickerView.post(new ImageSaveTask(25, stickerView, stickerDrawable));
                    }
                }
                activity.stickerPlaced = true;
                break;
            case 1:
                Bitmap bitmap = (Bitmap) obj;
                activity.viewBinding.photoView.setImageBitmap(bitmap);
                // LayoutCallback kind 0 runs once the photo is measured with the new bitmap, and
                // removes itself on its first call.
                activity.viewBinding.photoView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallback(this, 0));
                MainActivity context = activity.context;
                FilterCache filterCache = activity.filterCache;
                ArrayList items = new ArrayList();
                // Raw JSON resource with the filter list
                InputStream instream = context.getResources().openRawResource(2131820549);
                // The whole resource is copied into a StringWriter in chunks of 1024 chars,
                // decoded as UTF-8.
                Writer writer = new StringWriter();
                char[] buffer = new char[1024];

                try {
                    try {
                        Reader reader = new BufferedReader(new InputStreamReader(instream, StandardCharsets.UTF_8));
                        int read;
                        while ((read = reader.read(buffer)) != -1) {
                            writer.write(buffer, 0, read);
                        }
                    } catch (Exception readError) {
                        readError.printStackTrace();
                    }
                } finally {
                    try {
                        instream.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
                try {
                    JSONObject jsonObject = new JSONObject(writer.toString());
                    JSONArray allFiltersArray = jsonObject.getJSONArray("All Filters");

                    // Each entry must have id, name, image and isLocked. A missing key or a wrong
                    // type throws JSONException, which ends the loop but keeps the items already
                    // added.
                    for (int i = 0; i < allFiltersArray.length(); ++i) {
                        FilterItem filterItem = new FilterItem();
                        JSONObject filterObject = allFiltersArray.getJSONObject(i);
                        // Only name is kept; id, image and isLocked are read just to check that
                        // they are present.
                        filterObject.getString("id");
                        filterItem.name = filterObject.getString("name");
                        filterObject.getString("image");
                        filterObject.getBoolean("isLocked");
                        // Each preview is computed from the full loaded bitmap, with one filter
                        // call per entry.
                        filterItem.image = MainActivity.applyFilter(context, filterCache, bitmap, filterItem.name);
                        items.add(filterItem);
                    }
                } catch (JSONException jsonError) {
                    jsonError.printStackTrace();
                }
                // Stored even when parsing failed, in which case the list may be empty or partial.
                activity.items = items;
                // Horizontal lists. The same setup is used for both lists.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                activity.viewBinding.filterList.setLayoutManager(layoutManager);
                SelectionAdapter adapter = new SelectionAdapter(activity, activity.items, new SelectionHandler(activity, layoutManager, bitmap, 8), 1);
                activity.viewBinding.filterList.setAdapter(adapter);
                // A second layout manager is needed because a RecyclerView layout manager can
                // belong to only one list at a time.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                // The background swatches go to colorScrollList (which onColorItemSelected scrolls);
                // colorList keeps the border colours.
                activity.viewBinding.colorScrollList.setLayoutManager(linearLayoutManager);
                CropRatioAdapter cropRatioAdapter = new CropRatioAdapter(activity.colorItems, bitmap, new ActivityHost(12, activity, linearLayoutManager));
                activity.viewBinding.colorScrollList.setAdapter(cropRatioAdapter);
                break;
            default:
                activity.viewBinding.photoView.setImageBitmap((Bitmap) obj);
                break;
        }
    }

    @Override
    public final void onResourceCleared(Drawable error) {
        // Clearing does nothing for any kind.
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
    }
}
