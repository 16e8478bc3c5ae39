/*
 * Stand-in for the BackgroundLibrary's DrawableCreator (com.noober.background); not served by
 * Maven Central.
 *
 * Builds a GradientDrawable from a solid colour, corner radius and stroke. Int and float
 * overloads exist for the radius and stroke width because Kotlin callers pass both kinds and
 * Kotlin does not widen Int to Float.
 */
package com.noober.background.drawable;

import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {

    private DrawableCreator() {
    }

    public static class Builder {
        private Integer solidColor;
        private float cornersRadius;
        private Integer strokeColor;
        private float strokeWidth;

        public Builder() {
        }

        public Builder setCornersRadius(float radius) {
            this.cornersRadius = radius;
            return this;
        }

        public Builder setCornersRadius(int radius) {
            return setCornersRadius((float) radius);
        }

        public Builder setSolidColor(int color) {
            this.solidColor = color;
            return this;
        }

        public Builder setStrokeColor(int color) {
            this.strokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            this.strokeWidth = width;
            return this;
        }

        public Builder setStrokeWidth(int width) {
            return setStrokeWidth((float) width);
        }

        public GradientDrawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (cornersRadius > 0f) {
                drawable.setCornerRadius(cornersRadius);
            }
            if (strokeWidth > 0f) {
                int width = Math.max(1, Math.round(strokeWidth));
                drawable.setStroke(width, strokeColor != null ? strokeColor : 0xFF000000);
            }
            return drawable;
        }
    }
}
