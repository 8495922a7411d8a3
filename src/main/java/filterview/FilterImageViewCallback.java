/*
 * Serves as mapper and consumer of a saturation stream. apply renders a saturated copy of the
 * view's original bitmap, and accept shows it while keeping originalDrawable on the original, so
 * each value starts from the unfiltered image.
 */
package filterview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.torlazo.photoidmaker.CustomUis.FilterImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * The saturation chain of a FilterImageView: as mapper it renders the original image at the given
 * saturation, as consumer it shows the result (keeping the original as the base).
 */
public final class FilterImageViewCallback implements Function<Object, ObservableSource<Bitmap>>, Consumer<Bitmap> {
    public final FilterImageView view;

    public FilterImageViewCallback(FilterImageView view) {
        this.view = view;
    }

    @Override
    public ObservableSource<Bitmap> apply(Object saturation) {
        // A non-bitmap original yields an empty stream, so accept is not reached for that value.
        if (!(view.originalDrawable instanceof BitmapDrawable)) return Observable.empty();
        Bitmap source = ((BitmapDrawable) view.originalDrawable).getBitmap();
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // The value must be a Float or the cast throws; ColorMatrix treats 0 as grey and 1 as
        // unchanged.
        matrix.setSaturation((Float) saturation);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        return Observable.just(out);
    }

    @Override
    public void accept(Bitmap bitmap) {
        Drawable original = view.originalDrawable;
        view.setImageBitmap(bitmap);
        // Restored after setImageBitmap so the next apply still reads the original, not the
        // filtered result.
        view.originalDrawable = original;
    }
}
