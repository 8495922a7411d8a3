package cropping;

/** Callback of a crop run; app.selection.SelectionListener is the crop screen's one. */
public interface CropWorker {
    void onCropError();
}
