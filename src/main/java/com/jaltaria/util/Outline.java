/*
 * Text view that draws its text with an outline. Each draw pass renders a stroked copy in the
 * selectable color and then the normal filled text over it.
 */
package com.jaltaria.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jaltaria.R;

public class Outline extends AppCompatTextView {
    
    public Outline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Draws the text as a stroke first, then the filled text on top of it
    @Override
    public final void onDraw(final Canvas canvas) {
        // Only the default color is saved, and it is put back after the stroke pass.
        final int textColor = getTextColors().getDefaultColor();
        setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.selectable));
        // The stroke is centered on the glyph edges, so about 5 pixels of it show outside the fill
        // drawn afterwards.
        getPaint().setStrokeWidth(10);
        getPaint().setStyle(Paint.Style.STROKE);
        super.onDraw(canvas);
        // The fill pass must come second, or the stroke would cover the glyph interiors.
        setTextColor(textColor);
        getPaint().setStrokeWidth(0);
        getPaint().setStyle(Paint.Style.FILL);
        super.onDraw(canvas);
    }
}
