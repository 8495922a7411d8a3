// Stand-in for top.defaults.colorpicker.ColorPickerPopup (not served by the registry), written from
// the app's callers: a popup offering a palette of real colours; "OK" hands the picked colour to the
// caller's observer. Colour changes go through the app's emitter (RolloutAssignments kind 1).
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.internal.RolloutAssignments;
import app.listeners.ColorListener;

/**
 * Shows a fixed palette of twelve swatches in rows of six, not the colour wheel the library shows;
 * taps go through the emitter to the indicator, and OK passes emitter.getColor() to the observer
 * before dismissing.
 */
public class ColorPickerPopup {
    public static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.GRAY, Color.RED, 0xFFFF9800, Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, 0xFF9C27B0, Color.MAGENTA, 0xFF795548};

    public final Builder builder;
    public final RolloutAssignments emitter = new RolloutAssignments(1);
    public PopupWindow window;

    ColorPickerPopup(Builder builder) {
        this.builder = builder;
    }

    public void show(View parent, final ColorPickerObserver observer) {
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        final TextView indicator = new TextView(context);
        indicator.setMinHeight(60);
        indicator.setBackgroundColor(builder.initialColor);
        if (builder.showIndicator) root.addView(indicator);
        emitter.addListener(new ColorListener((color, fromUser, propagate) -> {
            indicator.setBackgroundColor(color);
            if (builder.showValue) indicator.setText(String.format("#%08X", color));
        }));
        emitter.notifyListeners(builder.initialColor, false, true);
        for (int row = 0; row < COLORS.length; row += 6) {
            LinearLayout line = new LinearLayout(context);
            for (int i = row; i < row + 6 && i < COLORS.length; i++) {
                final int color = COLORS[i];
                View swatch = new View(context);
                swatch.setBackgroundColor(color);
                swatch.setOnClickListener(v -> emitter.notifyListeners(color, true, true));
                line.addView(swatch, new LinearLayout.LayoutParams(0, 60, 1));
            }
            root.addView(line);
        }
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(builder.cancelTitle);
        cancel.setOnClickListener(v -> window.dismiss());
        Button ok = new Button(context);
        ok.setText(builder.okTitle);
        ok.setOnClickListener(v -> {
            observer.onColorPicked(emitter.getColor());
            window.dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        window = new PopupWindow(root, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        window.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public abstract static class ColorPickerObserver implements ColorObserver {
        public abstract void onColorPicked(int color);

        @Override
        public final void onColorChanged(int color, boolean fromUser, boolean shouldPropagate) {
        }
    }

    public static class Builder {
        final Context context;
        int initialColor = Color.MAGENTA;
        /**
         * This stub stores enableBrightness and enableAlpha but never reads them, whereas the
         * library uses them to add brightness and alpha sliders.
         */
        boolean enableBrightness = true;
        boolean enableAlpha;
        String okTitle = "OK";
        String cancelTitle = "Cancel";
        boolean showIndicator = true;
        boolean showValue = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder initialColor(int color) {
            initialColor = color;
            return this;
        }

        public Builder enableBrightness(boolean enable) {
            enableBrightness = enable;
            return this;
        }

        public Builder enableAlpha(boolean enable) {
            enableAlpha = enable;
            return this;
        }

        public Builder okTitle(String title) {
            okTitle = title;
            return this;
        }

        public Builder cancelTitle(String title) {
            cancelTitle = title;
            return this;
        }

        public Builder showIndicator(boolean show) {
            showIndicator = show;
            return this;
        }

        public Builder showValue(boolean show) {
            showValue = show;
            return this;
        }

        public ColorPickerPopup build() {
            return new ColorPickerPopup(this);
        }
    }
}
