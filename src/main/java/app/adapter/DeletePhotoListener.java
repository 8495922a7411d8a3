/*
 * Deletes one photo file when its delete button is clicked, then updates the list that shows it.
 * The click reads the adapter and the dialog from the shared ActivityHost. It asks the media
 * scanner to rescan the path, shows a short "Deleted" toast, dismisses the dialog and removes the
 * item at the bound position. When the list becomes empty, the empty state is shown. If the file
 * is still present after delete(), only an "Error" toast appears.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.listeners.ToastRunnable;
import app.model.SelectableItem;
import app.providers.ActivityHost;

import com.torlazo.photoidmaker.Activities.MyCreationsActivity;

import java.io.File;
import java.util.List;

public class DeletePhotoListener implements View.OnClickListener {
    public final SelectableItem photo;
    public final int position;
    public final ActivityHost dialogState;
    public final CreationItemHolder holder;

    public DeletePhotoListener(CreationItemHolder holder, ActivityHost dialogState, SelectableItem photo, int position) {
        this.holder = holder;
        this.dialogState = dialogState;
        this.photo = photo;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The host's adapter is cast to PhotoGridAdapter; its activity and items are used below.
        PhotoGridAdapter adapter = (PhotoGridAdapter)dialogState.adapter;
        System.out.println("gggggggghq6679--=false==" + this.position);
        File file = new File(photo.path);
        // A file already gone counts as deleted, so its row is removed too.
        boolean deleted = file.delete() || !file.exists();
        Activity activity = adapter.activity;
        if (deleted) {
            Log.e("-->", "file Deleted :" + this.photo.path);
            Log.e("-->", " >= 14");
            // Rescanning the deleted path lets the media store catch up with the removed file; the
            // result goes to ScanCompletedListener.
            MediaScannerConnection.scanFile(
                    activity,
                    new String[]{photo.path},
                    null,
                    new ScanCompletedListener()
            );
            Context context = activity;
            CharSequence message = "Deleted";
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            Handler handler = new Handler();
            Runnable dismissTask = new ToastRunnable(toast, 2);
            // ToastRunnable is posted 1500 ms after the toast is shown.
            handler.postDelayed(dismissTask, 1500);
            if (toast != null) {
                toast.show();
            }
            ((Dialog)this.dialogState.dialog).dismiss();
            List items = adapter.items;
            // Removal uses the position captured at bind time. The range-changed call then rebinds
            // the rows after it, so their listeners get the shifted positions. For example,
            // deleting position 1 of 5 leaves 4 items and marks a range starting at 1 with a count
            // of 4.
            items.remove(this.position);
            adapter.notifyItemRemoved(this.position);
            adapter.notifyItemRangeChanged(this.position, items.size());
            // When the last item is gone, MyCreationsActivity.showEmptyState is called with the
            // activity.
            if (items.size() == 0) {
                new MyCreationsActivity();
                MyCreationsActivity.showEmptyState(activity);
            }
        } else {
            // On failure no row changes and the dialog stays open.
            Log.e("-->", "file not Deleted :" + this.photo.path);
            Context context = activity;
            CharSequence message = "Error";
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            Handler handler = new Handler();
            Runnable dismissTask = new ToastRunnable(toast, 2);
            handler.postDelayed(dismissTask, 1500);
            if (toast != null) {
                toast.show();
            }
        }
    }
}
