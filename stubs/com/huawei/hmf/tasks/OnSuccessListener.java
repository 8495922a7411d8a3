// Stand-in for Huawei ML Kit image segmentation (not served by the registry; a device-side model
// cannot be had here). It hands the photo back UNCHANGED as the foreground: no background is removed.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
