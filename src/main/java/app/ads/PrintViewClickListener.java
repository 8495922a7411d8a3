/*
 * Click handler for the print preview sheet. Mode 0 adds another photo tile to the flex grid; any
 * other mode widens the gap around every tile already in the grid.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlazo.photoidmaker.Activities.PrintViewActivity;
import com.torlazo.photoidmaker.CustomUis.AspectRatioImageView;
import com.torlazo.photoidmaker.R;
import com.google.android.flexbox.FlexboxLayout;

public final class PrintViewClickListener implements View.OnClickListener {

@Override
public final void onClick(View v) {
    if (mode != 0) {
        PrintViewActivity self = printActivity;
        // Every photo gets the same margin, 2 px wider on each click.
        self.spacing += 2;
        // Each child's params are cast to FlexboxLayout.LayoutParams, so every child of the grid
        // must carry that type.
        for (int i = 0; i < ((FlexboxLayout) self.binding.photoGrid).getChildCount(); ++i) {
                View child = ((FlexboxLayout) self.binding.photoGrid).getChildAt(i);
                FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) child.getLayoutParams();
                params.setMargins(self.spacing, self.spacing, self.spacing, self.spacing);
                child.setLayoutParams(params);
            }
        
        return;
    }
    // New tiles are added with no margins and pick up the current spacing only on the next spacing
    // click.
    PrintViewActivity self = printActivity;
            AspectRatioImageView aspectRatioImageView = new AspectRatioImageView(self.context);
            aspectRatioImageView.setAdjustViewBounds(true);
            aspectRatioImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            aspectRatioImageView.setImageResource(R.drawable.airplane_placeholder);
            // A copy of the sheet's photo once it is decoded; the placeholder shows otherwise.
            if (self.photo != null) aspectRatioImageView.setImageBitmap(self.photo);
            // The 7:9 ratio matches the 35x45 size set below.
            aspectRatioImageView.setWidthRatio(7);
            aspectRatioImageView.setHeightRatio(9);
            final double density = self.density;
            // Sizes are in dp, scaled by density and truncated: at density 2.0 the tile is 70x90
            // px, and at 2.625 it is 91x118 px.
            aspectRatioImageView.setLayoutParams(new ViewGroup.LayoutParams((int) (35 * density), (int) (45 * density)));
            ((FlexboxLayout) self.binding.photoGrid).addView(aspectRatioImageView);
}

public PrintViewClickListener(PrintViewActivity printActivity, int mode) {
        this.mode = mode;
        this.printActivity = printActivity;
    }

    public final int mode;
public final PrintViewActivity printActivity;
}
