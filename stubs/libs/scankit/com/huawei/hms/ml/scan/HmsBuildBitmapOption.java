/*
 * Stand-in for the HMS Scan Kit bitmap options (com.huawei.hms.ml.scan.HmsBuildBitmapOption);
 * the Scan Kit is not served by Maven Central.
 *
 * Only Creator().create() is used by the app, which gives black modules on a white background
 * with a one-module margin. ScanUtil.buildBitmap reads these values.
 */
package com.huawei.hms.ml.scan;

public class HmsBuildBitmapOption {
    private final int bitmapColor;
    private final int bitmapBackgroundColor;
    private final int bitmapMargin;

    private HmsBuildBitmapOption(Creator creator) {
        this.bitmapColor = creator.bitmapColor;
        this.bitmapBackgroundColor = creator.bitmapBackgroundColor;
        this.bitmapMargin = creator.bitmapMargin;
    }

    /** ARGB colour of the code's dark modules. */
    public int getBitmapColor() {
        return bitmapColor;
    }

    /** ARGB colour of the background. */
    public int getBitmapBackgroundColor() {
        return bitmapBackgroundColor;
    }

    /** Quiet zone, in modules. */
    public int getBitmapMargin() {
        return bitmapMargin;
    }

    public static class Creator {
        private int bitmapColor = 0xFF000000;
        private int bitmapBackgroundColor = 0xFFFFFFFF;
        private int bitmapMargin = 1;

        public Creator() {
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(this);
        }
    }
}
