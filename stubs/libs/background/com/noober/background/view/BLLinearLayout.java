/*
 * Stand-in for the BackgroundLibrary's BLLinearLayout (com.noober.background); not served by Maven Central.
 *
 * A plain LinearLayout with the three standard constructors used by layout inflation. The basic
 * background attributes (bl_solid_color, bl_corners_radius, bl_stroke_color, bl_stroke_width) are
 * turned into a GradientDrawable background by BLAttrs; other bl_* attributes are ignored.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class BLLinearLayout extends LinearLayout {
    public BLLinearLayout(Context context) {
        super(context);
    }

    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        BLAttrs.apply(this, attrs);
    }

    public BLLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BLAttrs.apply(this, attrs);
    }
}
