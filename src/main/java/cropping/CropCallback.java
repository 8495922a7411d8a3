package cropping;

/** Callback of a crop run; app.selection.CropResultHandler is the crop screen's one. */
public interface CropCallback {
    /**
     * Called when a crop fails; nothing about the cause is passed.
     */
    void onCropError();
}
