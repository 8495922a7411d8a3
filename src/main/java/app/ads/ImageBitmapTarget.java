/*
 * Delivers a loaded bitmap to one of several screens or list rows, chosen by the kind fixed at
 * construction. The loader calls onResourceReady, which casts the result to Bitmap and routes it
 * to the owner. Kinds 0, 2, 4, 5 and 6 set it on a single image view, and kind 2 also keeps it as
 * the source bitmap. Kind 3 hands it to the manual cutout screen, kind 1 rebuilds the eraser
 * screen, and any other kind feeds the crop screen and saves the image size. The owner must be the
 * class its kind expects, because every branch casts it.
 */
package app.ads;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.torlazo.photoidmaker.Activities.ImageSelectionActivity;
import com.torlazo.photoidmaker.Activities.ManualRemoveBgActivity;
import com.torlazo.photoidmaker.Activities.RemoveBgAutoActivity;
import com.torlazo.photoidmaker.Activities.RemoveBgManualActivity;
import com.torlazo.photoidmaker.CropPlugin.CropImageActivity;
import com.torlazo.photoidmaker.CropPlugin.CropImageView;
import com.google.android.material.imageview.ShapeableImageView;

import loader.BitmapTarget;
import app.adapter.ShirtViewHolder;
import app.adapter.ShapeViewHolder;
import app.adapter.TemplateGridViewHolder;

public final class ImageBitmapTarget extends BitmapTarget {

    // Decided once at construction; routes callbacks through the outer if/else chain.
    public final int kind;

    private final void clearImageSelection(Drawable placeholder) {}

    private final void clearManualEraser(Drawable placeholder) {}

    private final void clearAutoRemoval(Drawable placeholder) {}

    private final void clearManualRemoval(Drawable placeholder) {}

    private final void clearShapePreview(Drawable placeholder) {}

    private final void clearTemplatePreview(Drawable placeholder) {}

    private final void clearPhotoPreview(Drawable placeholder) {}

    private final void clearCropPreview(Drawable placeholder) {}

/**
 * Receiver of the bitmap, held as Object and cast per kind. If it does not match kind, delivery
 * throws ClassCastException.
 */
public final Object owner;
@Override
public final void onResourceReady(Object loaded) {
    // The cast assumes the loader was asked for bitmaps; any other resource type throws here.
    Bitmap resource = (Bitmap) loaded;
    if (kind == 0) {
        ((ImageView) ((ImageSelectionActivity) this.owner).binding.selectedImage).setImageBitmap(resource);
        return;
    }
    if (kind == 1)  {
        // Kind 1 always stores the bitmap as the source. It builds the eraser view state only if
        // eraseView already exists; otherwise nothing else changes.
        final ManualRemoveBgActivity self = (ManualRemoveBgActivity) this.owner;
                self.sourceBitmap = resource;
                int mWidth = resource.getWidth();
                int mHeight = resource.getHeight();
                self.sourceBitmap.getHeight();
                if (self.eraseView != null) {
                    self.eraseView.setImageBitmap(resource);
                    float targetWidth = mWidth;
                    float targetHeight = mHeight;
                    int sourceWidth = resource.getWidth();
                    int sourceHeight = resource.getHeight();
                    Log.i("testings", targetWidth + "  " + targetHeight + "  and  " + (float) sourceWidth + "  " + (float) sourceHeight);
                    float width = (float) sourceWidth;
                    float height = (float) sourceHeight;
                    float aspect = width / height;
                    float inverseAspect = height / width;
                    Bitmap background = null;
                    // The branches fit the bitmap to the size read from the same bitmap, keeping
                    // aspect ratio. With a 400x300 source, aspect is 1.333 and inverseAspect is 0.75,
                    // so fittedHeight = 300 and the result stays 400x300.
                    if (width > targetWidth) {
                        float fittedHeight = inverseAspect * targetWidth;
                        Log.i("testings", "if (wd > wr) " + targetWidth + "  " + fittedHeight);
                        if (fittedHeight > targetHeight) {
                            float fittedWidth = aspect * targetHeight;
                            Log.i("testings", "  if (he > hr) " + fittedWidth + "  " + targetHeight);
                            // The (int) casts truncate, so a fractional fitted size loses its
                            // fraction rather than being rounded.
                            background = Bitmap.createScaledBitmap(resource, (int) fittedWidth, (int) targetHeight, false);
                        } else {
                            Log.i("testings", " in else " + targetWidth + "  " + fittedHeight);
                            background = Bitmap.createScaledBitmap(resource, (int) targetWidth, (int) fittedHeight, false);
                        }
                    } else if (height > targetHeight) {
                        float fittedWidth = aspect * targetHeight;
                        Log.i("testings", "  if (he > hr) " + fittedWidth + "  " + targetHeight);
                        if (fittedWidth > targetWidth) {
                            float fittedHeight = inverseAspect * targetWidth;
                            background = Bitmap.createScaledBitmap(resource, (int) targetWidth, (int) fittedHeight, false);
                        } else {
                            Log.i("testings", " in else " + fittedWidth + "  " + targetHeight);
                            background = Bitmap.createScaledBitmap(resource, (int) fittedWidth, (int) targetHeight, false);
                        }
                    } else if (aspect > 0.75f) {
                        float fittedHeight = inverseAspect * targetWidth;
                        Log.i("testings", " if (rat1 > .75f) ");
                        if (fittedHeight > targetHeight) {
                            float fittedWidth = aspect * targetHeight;
                            Log.i("testings", "  if (he > hr) " + fittedWidth + "  " + targetHeight);
                            background = Bitmap.createScaledBitmap(resource, (int) fittedWidth, (int) targetHeight, false);
                        } else {
                            Log.i("testings", " in else " + targetWidth + "  " + fittedHeight);
                            background = Bitmap.createScaledBitmap(resource, (int) targetWidth, (int) (inverseAspect * targetWidth), false);
                        }
                    } else if (inverseAspect > 1.5f) {
                        float fittedWidth = aspect * targetHeight;
                        Log.i("testings", " if (rat2 > 1.5f) ");
                        if (fittedWidth > targetWidth) {
                            float fittedHeight = inverseAspect * targetWidth;
                            background = Bitmap.createScaledBitmap(resource, (int) targetWidth, (int) fittedHeight, false);
                        } else {
                            Log.i("testings", " in else " + fittedWidth + "  " + targetHeight);
                            background = Bitmap.createScaledBitmap(resource, (int) fittedWidth, (int) targetHeight, false);
                        }
                    } else {
                        // Among sources not caught above, this is reached when the height is
                        // between 4/3 and 1.5 times the width. For example, 400x560 gives
                        // fittedHeight = 1.4 * 400 = 560 and stays 400x560.
                        float fittedHeight = inverseAspect * targetWidth;
                        Log.i("testings", " in else ");
                        if (fittedHeight > targetHeight) {
                            float fittedWidth = aspect * targetHeight;
                            Log.i("testings", "  if (he > hr) " + fittedWidth + "  " + targetHeight);
                            background = Bitmap.createScaledBitmap(resource, (int) fittedWidth, (int) targetHeight, false);
                        } else {
                            Log.i("testings", " in else " + targetWidth + "  " + fittedHeight);
                            background = Bitmap.createScaledBitmap(resource, (int) targetWidth, (int) (inverseAspect * targetWidth), false);
                        }
                    }
                    // The shader is static, so every ManualRemoveBgActivity shares it and each
                    // load replaces it. REPEAT tiles the bitmap in both directions past its edges.
                    ManualRemoveBgActivity.backgroundShader = new BitmapShader(background, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    if (self.originalImage != null) {
                        self.originalImage.setImageBitmap(resource);
                    }
                    // Editing is switched off and mode 0 is set before re-attaching, so the view
                    // comes back in that state holding the new image.
                    self.eraseView.setEditEnabled(false);
                    self.eraseView.setMode(0);
                    self.eraseView.invalidate();
                    // Clearing the container first lets both views be added again, since adding a
                    // view that already has a parent throws IllegalStateException. originalImage
                    // goes in first, so eraseView, added later, draws above it.
                    self.binding.eraseContainer.removeAllViews();
                    self.binding.eraseContainer.addView(self.originalImage);
                    self.binding.eraseContainer.addView(self.eraseView);
                    self.eraseView.invalidate();
                    // originalImage stays in the container but is hidden and takes no space,
                    // leaving only the eraser view on screen.
                    self.originalImage.setVisibility(View.GONE);
                    // The loaded bitmap is not recycled: sourceBitmap, originalImage and the
                    // shader still hold it.
                }
    
        return;
    }
    if (kind == 2)  {
        final RemoveBgAutoActivity self = (RemoveBgAutoActivity) this.owner;
                self.sourceBitmap = resource;
                self.binding.previewImage.setImageBitmap(resource);
        
        return;
    }
    if (kind == 3)  {
        final RemoveBgManualActivity self = (RemoveBgManualActivity) this.owner;
                // Stored before showCutout is called, so the field is already set while that call
                // runs.
                self.originalBitmap = resource;
                self.showCutout(resource, false);
        
        return;
    }
    // Kinds 4 to 6 target adapter row holders, each of which sets its single image view.
    if (kind == 4)  {
        ((ShapeableImageView) ((ShapeViewHolder) this.owner).binding.shapeImage).setImageBitmap(resource);
        return;
    }
    if (kind == 5)  {
        ((ImageView) ((TemplateGridViewHolder) this.owner).binding.templateImage).setImageBitmap(resource);
        return;
    }
    if (kind == 6)  {
        ((ShirtViewHolder) this.owner).binding.photoImage.setImageBitmap(resource);
        return;
    }
    {
        // Any kind below 0 or above 6 ends here.
        Bitmap bitmap = resource;
                Log.d("CropFrag_1", "ImageSize: "+bitmap.getWidth()+"="+bitmap.getHeight());
                ((CropImageView) ((CropImageActivity) this.owner).binding.cropImageView).setImageBitmap(bitmap);
                // Width and height go into SharedPreferences through the same editor, with a
                // commit after each. commit writes synchronously, so both values are stored before
                // this method returns.
                SharedPreferences.Editor widthEditor = ((CropImageActivity) this.owner).originalSizeHelper.editor;
                widthEditor.putInt("width", bitmap.getWidth());
                widthEditor.commit();
                SharedPreferences.Editor heightEditor = ((CropImageActivity) this.owner).originalSizeHelper.editor;
                heightEditor.putInt("height", bitmap.getHeight());
                heightEditor.commit();
    }
}

/**
 * Nothing is done when the load is cleared, so the target views keep the last bitmap set on them.
 */
@Override
public final void onLoadCleared(Drawable placeholder) {}

/**
 * kind picks the branch in onResourceReady, and owner must match it: 0 ImageSelectionActivity, 1
 * ManualRemoveBgActivity, 2 RemoveBgAutoActivity, 3 RemoveBgManualActivity, 4 ShapeViewHolder, 5
 * TemplateGridViewHolder, 6 ShirtViewHolder, and anything else CropImageActivity.
 */
public ImageBitmapTarget(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
}
