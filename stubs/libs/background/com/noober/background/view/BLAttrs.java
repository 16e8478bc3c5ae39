/*
 * Part of the stand-in for the BackgroundLibrary views (com.noober.background); not served by
 * Maven Central.
 *
 * Reads a few of the library's layout attributes by name from the app namespace (res-auto), so no
 * generated R class is needed: bl_solid_color, bl_corners_radius, bl_stroke_color and
 * bl_stroke_width. When at least one of them is present, the view's background becomes a
 * GradientDrawable built from them; otherwise the background is left as inflated. Other bl_*
 * attributes are ignored.
 */
package com.noober.background.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.noober.background.drawable.DrawableCreator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class BLAttrs {
    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private static final Pattern DIMEN = Pattern.compile("(-?[0-9]*\\.?[0-9]+)\\s*([a-z]*)");

    private BLAttrs() {
    }

    static void apply(View view, AttributeSet attrs) {
        if (attrs == null || view.isInEditMode()) {
            return;
        }
        try {
            Context context = view.getContext();
            Integer solid = color(context, attrs, "bl_solid_color");
            Float radius = dimension(context, attrs, "bl_corners_radius");
            Integer strokeColor = color(context, attrs, "bl_stroke_color");
            Float strokeWidth = dimension(context, attrs, "bl_stroke_width");
            if (solid == null && radius == null && strokeColor == null && strokeWidth == null) {
                return;
            }
            DrawableCreator.Builder builder = new DrawableCreator.Builder();
            if (solid != null) {
                builder.setSolidColor(solid);
            }
            if (radius != null) {
                builder.setCornersRadius(radius);
            }
            if (strokeColor != null) {
                builder.setStrokeColor(strokeColor);
            }
            if (strokeWidth != null) {
                builder.setStrokeWidth(strokeWidth);
            }
            view.setBackground(builder.build());
        } catch (RuntimeException ignored) {
            // An attribute that cannot be read leaves the inflated background unchanged.
        }
    }

    private static Integer color(Context context, AttributeSet attrs, String name) {
        int resId = attrs.getAttributeResourceValue(NS, name, 0);
        if (resId != 0) {
            return context.getResources().getColor(resId, context.getTheme());
        }
        String value = attrs.getAttributeValue(NS, name);
        if (value == null || value.isEmpty()) {
            return null;
        }
        return Color.parseColor(value);
    }

    private static Float dimension(Context context, AttributeSet attrs, String name) {
        int resId = attrs.getAttributeResourceValue(NS, name, 0);
        if (resId != 0) {
            return context.getResources().getDimension(resId);
        }
        String value = attrs.getAttributeValue(NS, name);
        if (value == null || value.isEmpty()) {
            return null;
        }
        Matcher m = DIMEN.matcher(value.trim().toLowerCase());
        if (!m.matches()) {
            return null;
        }
        float number = Float.parseFloat(m.group(1));
        String unit = m.group(2);
        int type;
        switch (unit) {
            case "dp":
            case "dip":
                type = TypedValue.COMPLEX_UNIT_DIP;
                break;
            case "sp":
                type = TypedValue.COMPLEX_UNIT_SP;
                break;
            case "pt":
                type = TypedValue.COMPLEX_UNIT_PT;
                break;
            case "in":
                type = TypedValue.COMPLEX_UNIT_IN;
                break;
            case "mm":
                type = TypedValue.COMPLEX_UNIT_MM;
                break;
            default:
                type = TypedValue.COMPLEX_UNIT_PX;
                break;
        }
        return TypedValue.applyDimension(type, number, context.getResources().getDisplayMetrics());
    }
}
