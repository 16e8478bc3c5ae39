/*
 * Stand-in for the BGAQRCode encoder (cn.bingoogolapple.qrcode.zxing.QRCodeEncoder); the library is
 * not served by Maven Central.
 *
 * Encodes with ZXing core: syncEncodeQRCode makes a size x size QR code (UTF-8, error correction
 * level H, black on white); syncEncodeBarcode makes a CODE_128 barcode of width x height with the
 * content drawn centred under it in textSize pixels (the bitmap is then taller than height; no
 * text when textSize <= 0). Both return null when the content cannot be encoded, and are meant to
 * be called off the main thread for large sizes, as their names say.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeEncoder {

    private QRCodeEncoder() {
    }

    public static Bitmap syncEncodeQRCode(String content, int size) {
        if (content == null || content.isEmpty() || size <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            return toBitmap(matrix, size, size);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap syncEncodeBarcode(String content, int width, int height, int textSize) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Bitmap barcode;
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height, hints);
            barcode = toBitmap(matrix, width, height);
        } catch (Exception e) {
            return null;
        }
        if (textSize <= 0) {
            return barcode;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        int gap = Math.max(2, textSize / 4);
        Bitmap result = Bitmap.createBitmap(width, height + gap + textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(barcode, 0, 0, null);
        canvas.drawText(content, width / 2f, height + gap - fm.ascent, paint);
        return result;
    }

    private static Bitmap toBitmap(BitMatrix matrix, int width, int height) {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int row = y * w;
            for (int x = 0; x < w; x++) {
                pixels[row + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        if (w != width || h != height) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        }
        return bitmap;
    }
}
