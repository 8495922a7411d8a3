/*
 * Radio group listener that sets the activity's output compress format from the checked button id:
 * one id gives JPEG, another gives PNG, and any other id leaves the format as it was.
 */
package app.ads;

import android.graphics.Bitmap;
import android.widget.RadioGroup;

import com.torlazo.photoidmaker.Activities.EditFilterActivity;

public final class FormatChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final EditFilterActivity activity;

    public FormatChangeListener(EditFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Throws NullPointerException if the activity is null, before the format is touched.
        activity.getClass();
        // Output format radio buttons
        switch (checkedId) {
            case 2131297101:
                activity.compressFormat = Bitmap.CompressFormat.JPEG;
                break;
            case 2131297100:
                activity.compressFormat = Bitmap.CompressFormat.PNG;
                break;
            default:
                break;
        }
    }
}
