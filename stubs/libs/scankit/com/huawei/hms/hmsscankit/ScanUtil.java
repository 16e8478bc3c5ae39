/*
 * Stand-in for the HMS Scan Kit code generator (com.huawei.hms.hmsscankit.ScanUtil); the Scan Kit
 * is not served by Maven Central.
 *
 * buildBitmap encodes with ZXing: a QR code for HmsScan.QRCODE_SCAN_TYPE, a CODE_128 barcode for
 * any other type. Invalid input (empty content, non-positive size, text CODE_128 cannot hold)
 * throws IllegalArgumentException.
 */
package com.huawei.hms.hmsscankit;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.EnumMap;
import java.util.Map;

/**
 * Any type other than QR is drawn as a CODE_128 barcode here, and bad input throws the unchecked
 * IllegalArgumentException, whereas the Scan Kit method encodes each format it supports and
 * reports failure with its own checked WriterException.
 */
public class ScanUtil {

    private ScanUtil() {
    }

    public static Bitmap buildBitmap(String content, int type, int width, int height,
                                     HmsBuildBitmapOption option) {
        if (content == null || content.isEmpty()) {
            throw new IllegalArgumentException("content is empty");
        }
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("width and height must be positive");
        }
        if (option == null) {
            option = new HmsBuildBitmapOption.Creator().create();
        }
        boolean qr = type == HmsScan.QRCODE_SCAN_TYPE;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, option.getBitmapMargin());
        if (qr) {
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        }
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content,
                    qr ? BarcodeFormat.QR_CODE : BarcodeFormat.CODE_128, width, height, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException("cannot encode: " + e.getMessage(), e);
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        int fg = option.getBitmapColor();
        int bg = option.getBitmapBackgroundColor();
        for (int y = 0; y < h; y++) {
            int row = y * w;
            for (int x = 0; x < w; x++) {
                pixels[row + x] = matrix.get(x, y) ? fg : bg;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        if (w != width || h != height) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        }
        return bitmap;
    }
}
