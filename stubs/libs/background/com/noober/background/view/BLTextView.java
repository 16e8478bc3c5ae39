/*
 * Stand-in for the BackgroundLibrary's BLTextView (com.noober.background); not served by Maven Central.
 *
 * A plain AppCompatTextView with the three standard constructors used by layout inflation. The basic
 * background attributes (bl_solid_color, bl_corners_radius, bl_stroke_color, bl_stroke_width) are
 * turned into a GradientDrawable background by BLAttrs; other bl_* attributes are ignored.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BLTextView extends AppCompatTextView {
    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BLAttrs.apply(this, attrs);
    }

    public BLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BLAttrs.apply(this, attrs);
    }
}
