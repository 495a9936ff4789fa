/*
 * Image view for grid items that always takes the sizes its parent offers, whatever the image's
 * own dimensions.
 */
package com.jaltaria.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class GridItemImageView extends AppCompatImageView {
    
    public GridItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Takes the sizes from the measure specs as they are
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec mode is ignored, so an AT_MOST spec of 300 gives exactly 300, and an
        // UNSPECIFIED spec gives the size the spec carries, which may be 0.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
    }
}
