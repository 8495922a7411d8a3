// Stand-in for Huawei ML Kit image segmentation (not served by the registry; a device-side model
// cannot be had here). It hands the photo back UNCHANGED as the foreground: no background is removed.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public class MLImageSegmentation {
    private final Bitmap foreground;

    public MLImageSegmentation(Bitmap foreground) {
        this.foreground = foreground;
    }

    public Bitmap getForeground() {
        return foreground;
    }
}
