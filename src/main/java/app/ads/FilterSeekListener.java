package app.ads;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.filters.ContrastTable;

import com.torlazo.photoidmaker.Activities.EditFilterActivity;
import com.torlazo.photoidmaker.Activities.RemoveBgManualActivity;
import com.torlazo.photoidmaker.MainActivity;

/**
 * One seek-bar listener shared by several sliders, with mode choosing what a progress change does.
 * Modes 0 to 4 cast the activity to EditFilterActivity and change the preview's colour filter or
 * border. Any other mode casts it to RemoveBgManualActivity and sets the cutout brush size, so
 * pairing a mode with the wrong activity type throws ClassCastException. Modes 0 to 3 do nothing
 * while filterChanged is false, and each builds a new filter from its own progress alone, so the
 * last slider moved replaces the preview filter that another one set.
 */
public final class FilterSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final MainActivity activity;

    public FilterSeekListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0: {
                EditFilterActivity act = (EditFilterActivity) activity;
                // Until the activity sets filterChanged, progress changes leave both the preview
                // and the label untouched.
                if (!act.filterChanged) return;
                // Progress is centred on 100: 150 adds 50 to red, green and blue, while 40
                // subtracts 60. The diagonal 1f / 2 * 2 evaluates to 1, so each channel keeps its
                // scale.
                float brightness = progress - 100;
                ColorMatrix matrix = new ColorMatrix();
                matrix.set(new float[] {
                        1f / 2 * 2, 0, 0, 0, brightness,
                        0, 1f / 2 * 2, 0, 0, brightness,
                        0, 0, 1f / 2 * 2, 0, brightness,
                        0, 0, 0, 1f, 0
                });
                Paint paint = new Paint();
                ColorMatrix finalMatrix = new ColorMatrix();
                finalMatrix.set(matrix);
                ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(finalMatrix);
                paint.setColorFilter(colorFilter);
                // Kept on the activity as well as applied to the preview.
                act.brightnessFilter = colorFilter;
                act.viewBinding.imagePreview.setColorFilter(act.brightnessFilter);
                act.viewBinding.brightnessValue.setText(String.valueOf(progress));
                return;
            }
            case 1: {
                EditFilterActivity act = (EditFilterActivity) activity;
                if (!act.filterChanged) return;
                // The scale is progress / 10, so 10 leaves colours unchanged. For example, 15
                // gives scale 1.5 with -20 added to each channel, and 5 gives 0.5 with +20.
                float shift = progress < 10 ? 20.0f : -20.0f;
                float scale = (float) progress / 10.0f;
                ColorMatrix matrix = new ColorMatrix(new float[] {
                        scale, 0.0f, 0.0f, 0.0f, shift,
                        0.0f, scale, 0.0f, 0.0f, shift,
                        0.0f, 0.0f, scale, 0.0f, shift,
                        0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                });
                act.contrastFilter = new ColorMatrixColorFilter(matrix);
                // At progress 0 the scale is 0; the filter is still stored but is not put on the
                // preview.
                if (scale != 0.0d) act.viewBinding.imagePreview.setColorFilter(act.contrastFilter);
                act.viewBinding.contrastValue.setText(String.valueOf(progress));
                return;
            }
            case 2: {
                EditFilterActivity act = (EditFilterActivity) activity;
                if (!act.filterChanged) return;
                // Only the saturation stage takes the slider value. Hue, contrast and brightness
                // are held at 0, so their stages are skipped and the matrix starts as identity.
                float val = progress - 100;
                ImageView imgView = act.viewBinding.imagePreview;
                float hue = 0.0f;
                float contrast = 0.0f;
                float brightness = 0.0f;

                ColorMatrix matrix = new ColorMatrix();
                float degrees = Math.min(180.0f, Math.max(-180.0f, hue));
                // Degrees are clamped to ±180 and turned into radians for the rotation matrix; a
                // zero angle leaves the identity.
                float rad = (degrees / 180.0f) * 3.1415927f;
                if (rad != 0.0f) {
                    float cos = (float) Math.cos(rad);
                    float sin = (float) Math.sin(rad);
                    float greenBase = (cos * -0.715f) + 0.715f;
                    float blueBase = (cos * -0.072f) + 0.072f;
                    float redBase = (cos * -0.213f) + 0.213f;
                    float[] hueMat = {
                            (sin * -0.213f) + ((cos * 0.787f) + 0.213f), (sin * -0.715f) + greenBase, (sin * 0.928f) + blueBase, 0.0f, 0.0f,
                            (sin * 0.143f) + redBase, (sin * 0.14f) + ((cos * 0.28500003f) + 0.715f), (sin * -0.283f) + blueBase, 0.0f, 0.0f,
                            (sin * -0.787f) + redBase, (sin * 0.715f) + greenBase, (sin * 0.072f) + ((cos * 0.928f) + 0.072f), 0.0f, 0.0f,
                            0.0f, 0.0f, 0.0f, 1.0f, 0.0f,
                            0.0f, 0.0f, 0.0f, 0.0f, 1.0f
                    };
                    matrix.postConcat(new ColorMatrix(hueMat));
                }

                int contrastStep = (int) Math.min(100.0f, Math.max(-100.0f, contrast));
                if (contrastStep != 0) {
                    float level;
                    if (contrastStep < 0) {
                        // Negative contrast maps linearly: -50 gives level 63.5, scale 0.5 and
                        // translate 31.75 per channel.
                        level = ((contrastStep / 100.0f) * 127.0f) + 127.0f;
                    } else {
                        float fraction = contrastStep % 1;
                        double[] array = ContrastTable.deltas;
                        if (fraction == 0.0f) {
                            // Positive contrast takes its level from ContrastTable.deltas at the
                            // integer step, so the table needs at least 101 entries to cover step
                            // 100.
                            level = (float) array[contrastStep];
                        } else {
                            int floorIdx = contrastStep;
                            float first = (float) array[floorIdx];
                            float frac = 1.0f - fraction;
                            contrastStep = floorIdx + 1;
                            level = ((float) array[contrastStep] * fraction) + (first * frac);
                        }
                        level = (level * 127.0f) + 127.0f;
                    }

                    // Scale and translate pivot around 127: a level of 127 gives scale 1 and
                    // translate 0.
                    float scaleC = level / 127.0f;
                    float translateC = (127.0f - level) * 0.5f;
                    float[] contrastMatrix = {
                            scaleC, 0.0f, 0.0f, 0.0f, translateC,
                            0.0f, scaleC, 0.0f, 0.0f, translateC,
                            0.0f, 0.0f, scaleC, 0.0f, translateC,
                            0.0f, 0.0f, 0.0f, 1.0f, 0.0f,
                            0.0f, 0.0f, 0.0f, 0.0f, 1.0f
                    };
                    matrix.postConcat(new ColorMatrix(contrastMatrix));
                }

                float offset = Math.min(100.0f, Math.max(-100.0f, brightness));
                if (offset != 0.0f) {
                    float[] offsetMat = {
                            1.0f, 0.0f, 0.0f, 0.0f, offset,
                            0.0f, 1.0f, 0.0f, 0.0f, offset,
                            0.0f, 0.0f, 1.0f, 0.0f, offset,
                            0.0f, 0.0f, 0.0f, 1.0f, 0.0f,
                            0.0f, 0.0f, 0.0f, 0.0f, 1.0f
                    };
                    matrix.postConcat(new ColorMatrix(offsetMat));
                }

                float saturation = val;
                float clampedSaturation = Math.min(100.0f, Math.max(-100.0f, saturation));
                if (clampedSaturation != 0.0f) {
                    // Positive saturation is tripled before use and negative is not. Progress 150
                    // gives 50, amount 150 and sat 2.5. Progress 0 gives -100 and sat 0, which
                    // makes every row the same luminance mix, so the photo turns grey.
                    float amount = clampedSaturation > 0.0f ? 3.0f * clampedSaturation : clampedSaturation;
                    float sat = 1.0f + (amount / 100.0f);
                    float inverse = 1.0f - sat;
                    float redLum = 0.3086f * inverse;
                    float redDiag = redLum + sat;
                    float greenLum = 0.6094f * inverse;
                    float blueLum = 0.082f * inverse;
                    float greenDiag = greenLum + sat;
                    // Rows keep the weights 0.3086, 0.6094 and 0.082 scaled by 1 - sat, and add
                    // sat on the diagonal, so sat 1 is the identity.
                    float[] bMat = {
                            redDiag, greenLum, blueLum, 0.0f, 0.0f,
                            redLum, greenDiag, blueLum, 0.0f, 0.0f,
                            redLum, greenLum, blueLum + sat, 0.0f, 0.0f,
                            0.0f, 0.0f, 0.0f, 1.0f, 0.0f,
                            0.0f, 0.0f, 0.0f, 0.0f, 1.0f
                    };
                    matrix.postConcat(new ColorMatrix(bMat));
                }
                imgView.setColorFilter(new ColorMatrixColorFilter(matrix));
                // Writes to the same label as the hue bar in mode 3.
                act.viewBinding.colorValue.setText(String.valueOf(progress));
                return;
            }
            // Hue bar: progress 0..200 around its middle 100 gives -100..+100 degrees, so the
            // slider's starting point leaves the photo unchanged.
            case 3: {
                EditFilterActivity act = (EditFilterActivity) activity;
                if (!act.filterChanged) return;
                float hue = progress - 100;
                ImageView imgView = act.viewBinding.imagePreview;

                ColorMatrix matrix = new ColorMatrix();
                float degrees = Math.min(180.0f, Math.max(-180.0f, hue));
                float rad = (degrees / 180.0f) * 3.1415927f;
                // At progress 100 the angle is 0, and an identity filter is applied.
                if (rad != 0.0f) {
                    float cos = (float) Math.cos(rad);
                    float sin = (float) Math.sin(rad);
                    float greenBase = (cos * -0.715f) + 0.715f;
                    float blueBase = (cos * -0.072f) + 0.072f;
                    float redBase = (cos * -0.213f) + 0.213f;
                    float[] hueMat = {
                            (sin * -0.213f) + ((cos * 0.787f) + 0.213f), (sin * -0.715f) + greenBase, (sin * 0.928f) + blueBase, 0.0f, 0.0f,
                            (sin * 0.143f) + redBase, (sin * 0.14f) + ((cos * 0.28500003f) + 0.715f), (sin * -0.283f) + blueBase, 0.0f, 0.0f,
                            (sin * -0.787f) + redBase, (sin * 0.715f) + greenBase, (sin * 0.072f) + ((cos * 0.928f) + 0.072f), 0.0f, 0.0f,
                            0.0f, 0.0f, 0.0f, 1.0f, 0.0f,
                            0.0f, 0.0f, 0.0f, 0.0f, 1.0f
                    };
                    matrix.postConcat(new ColorMatrix(hueMat));
                }
                imgView.setColorFilter(new ColorMatrixColorFilter(matrix));
                act.viewBinding.colorValue.setText(String.valueOf(progress));
                return;
            }
            case 4: {
                EditFilterActivity act = (EditFilterActivity) activity;
                // Not gated by filterChanged. Padding is half the stroke on each side, so progress
                // 30 gives a width of 30 and 15 pixels of padding.
                act.viewBinding.borderView.setStrokeWidth(progress);
                ImageView view = act.viewBinding.imagePreview;
                int half = progress / 2;
                view.setPadding(half, half, half, half);
                act.viewBinding.borderValue.setText(progress + "%");
                return;
            }
            default: {
                RemoveBgManualActivity act = (RemoveBgManualActivity) activity;
                // There is no brush to resize until the cutout view exists, and the label is left
                // unchanged in that case too.
                if (act.cutoutView == null) return;
                act.cutoutView.setBrushSize(progress);
                act.binding.sizeText.setText(progress + "%");
                return;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
