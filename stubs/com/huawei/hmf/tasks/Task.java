// Stand-in for Huawei ML Kit image segmentation (not served by the registry; a device-side model
// cannot be had here). It hands the photo back UNCHANGED as the foreground: no background is removed.
// The task is already complete; success listeners run on the main thread, as on a device.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }
}
