package com.melmelia.easycrm.ui.print.printcmd;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.melmelia.easycrm.ui.print.printer.PrintUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Builds ESC/POS commands for a receipt printer. Text goes out in the Bluetooth charset chosen in
 * the print settings (gb2312 by default), so one CJK character takes two columns and one ASCII
 * character one column.
 * <p>
 * The constructor starts the data with ESC @ (initialise printer). Callers take the bytes in
 * chunks: {@link #getDataAndReset()} hands back what has been written so far and starts a new
 * chunk, {@link #getDataAndClose()} hands back the last chunk and closes the writer.
 * <p>
 * Subclasses give the paper metrics: {@link #getLineWidth()} (full-width characters per line),
 * {@link #getLineStringWidth(int)} (usable columns for a text size), {@link #getDrawableMaxWidth()}
 * (widest bitmap in dots) and {@link #getTemplateMaxWidth()} (template columns).
 */
public abstract class PrinterWriter {

    /** Rows sent per raster command when printing a bitmap (at most 255). */
    public static final int HEIGHT_PARTING_DEFAULT = 255;

    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    private static final byte LF = 0x0A;
    private static final byte HT = 0x09;
    private static final byte NUL = 0x00;

    private static final String DEFAULT_CHARSET = "gb2312";

    private final int heightParting;
    private ByteArrayOutputStream bos;

    public PrinterWriter() throws IOException {
        this(HEIGHT_PARTING_DEFAULT);
    }

    /**
     * @param parting rows of a bitmap sent in one raster command; values outside 1..255 use 255
     */
    public PrinterWriter(int parting) throws IOException {
        this.heightParting = (parting <= 0 || parting > HEIGHT_PARTING_DEFAULT)
                ? HEIGHT_PARTING_DEFAULT : parting;
        init();
    }

    private void init() throws IOException {
        bos = new ByteArrayOutputStream();
        write(new byte[]{ESC, 0x40}); // ESC @ initialise
    }

    private void write(byte[] data) throws IOException {
        if (bos == null) {
            throw new IOException("PrinterWriter is closed");
        }
        bos.write(data);
    }

    /** Returns the bytes written since the last chunk and starts a new, empty chunk. */
    public byte[] getDataAndReset() {
        if (bos == null) {
            return new byte[0];
        }
        byte[] data = bos.toByteArray();
        bos.reset();
        return data;
    }

    /** Returns the bytes written since the last chunk; the writer cannot be used afterwards. */
    public byte[] getDataAndClose() {
        if (bos == null) {
            return new byte[0];
        }
        byte[] data = bos.toByteArray();
        try {
            bos.close();
        } catch (IOException ignored) {
        }
        bos = null;
        return data;
    }

    // ---------------------------------------------------------------- alignment and style

    public void setAlignLeft() throws IOException {
        write(new byte[]{ESC, 0x61, 0x00});
    }

    public void setAlignCenter() throws IOException {
        write(new byte[]{ESC, 0x61, 0x01});
    }

    public void setAlignRight() throws IOException {
        write(new byte[]{ESC, 0x61, 0x02});
    }

    /** Bold on (ESC E 1). */
    public void setEmphasizedOn() throws IOException {
        write(new byte[]{ESC, 0x45, 0x01});
    }

    /** Bold off (ESC E 0). */
    public void setEmphasizedOff() throws IOException {
        write(new byte[]{ESC, 0x45, 0x00});
    }

    /**
     * Character size (GS ! n): 0 is normal, 1 doubles width and height, 2 triples them, up to 7.
     * Values outside 0..7 are clamped.
     */
    public void setFontSize(int size) throws IOException {
        int s = Math.max(0, Math.min(7, size));
        write(new byte[]{GS, 0x21, (byte) ((s << 4) | s)});
    }

    // ---------------------------------------------------------------- text

    /** Writes the text (no line feed); null prints nothing. */
    public void print(String text) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        write(encode(text));
    }

    /** Writes the text in bold when style is 1, regular otherwise. */
    public void print(String text, int style) throws IOException {
        boolean bold = style == 1;
        if (bold) setEmphasizedOn();
        print(text);
        if (bold) setEmphasizedOff();
    }

    /**
     * Writes the text at the given size (see {@link #setFontSize(int)}), bold when style is 1.
     * The size stays in effect until it is set again.
     */
    public void print(String text, int size, int style) throws IOException {
        setFontSize(size);
        print(text, style);
    }

    /** Prints a dashed rule across the paper (no line feed). */
    public void printLine() throws IOException {
        int columns = Math.max(1, getLineWidth() * 2);
        StringBuilder builder = new StringBuilder(columns);
        for (int i = 0; i < columns; i++) {
            builder.append('-');
        }
        print(builder.toString());
    }

    /** Prints the line buffer and feeds one line (LF). */
    public void printLineFeed() throws IOException {
        write(new byte[]{LF});
    }

    /** Feeds the paper to the cutter and cuts it (GS V 66 0, partial cut). */
    public void feedPaperCut() throws IOException {
        write(new byte[]{GS, 0x56, 0x42, 0x00});
    }

    // ---------------------------------------------------------------- tab stops

    /**
     * Sets horizontal tab stops (ESC D n1..nk NUL) at the given columns, which must be ascending.
     * A terminating 0 is added when the list does not end with one.
     */
    public void setHT(ArrayList<Byte> positions) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ESC);
        out.write(0x44);
        boolean terminated = false;
        if (positions != null) {
            for (Byte b : positions) {
                if (b == null) continue;
                out.write(b);
                terminated = b == 0;
                if (terminated) break;
            }
        }
        if (!terminated) {
            out.write(NUL);
        }
        write(out.toByteArray());
    }

    /** Moves to the next tab stop (HT). */
    public void printHTNext() throws IOException {
        write(new byte[]{HT});
    }

    // ---------------------------------------------------------------- bitmap

    /**
     * Prints the bitmap as a raster image (GS v 0) at the current alignment, scaled down to the
     * drawable width of the paper when wider. Pixels darker than mid-grey print black; transparent
     * pixels print white.
     */
    public void printBitmap(Bitmap bitmap) throws IOException {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return;
        }
        Bitmap image = bitmap;
        int maxWidth = getDrawableMaxWidth();
        if (maxWidth > 0 && image.getWidth() > maxWidth) {
            int height = Math.max(1, Math.round(image.getHeight() * (maxWidth / (float) image.getWidth())));
            image = Bitmap.createScaledBitmap(image, maxWidth, height, true);
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int bytesPerRow = (width + 7) / 8;
        int[] pixels = new int[width];
        for (int top = 0; top < height; top += heightParting) {
            int rows = Math.min(heightParting, height - top);
            byte[] data = new byte[8 + bytesPerRow * rows];
            data[0] = GS;
            data[1] = 0x76;
            data[2] = 0x30;
            data[3] = 0x00;
            data[4] = (byte) (bytesPerRow & 0xFF);
            data[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
            data[6] = (byte) (rows & 0xFF);
            data[7] = (byte) ((rows >> 8) & 0xFF);
            int index = 8;
            for (int y = 0; y < rows; y++) {
                image.getPixels(pixels, 0, width, 0, top + y, width, 1);
                for (int x = 0; x < bytesPerRow; x++) {
                    int value = 0;
                    for (int bit = 0; bit < 8; bit++) {
                        int px = x * 8 + bit;
                        if (px < width && isDark(pixels[px])) {
                            value |= 0x80 >> bit;
                        }
                    }
                    data[index++] = (byte) value;
                }
            }
            write(data);
        }
        if (image != bitmap) {
            image.recycle();
        }
    }

    private static boolean isDark(int color) {
        if (Color.alpha(color) < 128) {
            return false;
        }
        int gray = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        return gray < 128;
    }

    // ---------------------------------------------------------------- paper metrics

    /** Full-width characters that fit on one line of the paper. */
    protected abstract int getLineWidth();

    /** Half-width columns available for text of the given size (1 = double size). */
    protected abstract int getLineStringWidth(int textSize);

    /** Widest bitmap, in dots, that {@link #printBitmap(Bitmap)} sends. */
    protected abstract int getDrawableMaxWidth();

    /** Template width of the paper, in template units. */
    protected abstract int getTemplateMaxWidth();

    // ---------------------------------------------------------------- helpers

    private static byte[] encode(String text) {
        String charset;
        try {
            charset = PrintUtil.getBluetoothCharSet();
        } catch (RuntimeException e) {
            charset = DEFAULT_CHARSET;
        }
        if (charset == null || charset.isEmpty()) {
            charset = DEFAULT_CHARSET;
        }
        try {
            return text.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            try {
                return text.getBytes(DEFAULT_CHARSET);
            } catch (UnsupportedEncodingException ignored) {
                return text.getBytes();
            }
        }
    }

    /**
     * Printed width of the text in half-width columns: 2 for each CJK or full-width character,
     * 1 for any other character.
     */
    public static int getStringWidth(String str) {
        if (str == null) {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < str.length(); i++) {
            width += isChinese(str.charAt(i)) ? 2 : 1;
        }
        return width;
    }

    /** Whether the character prints double width: CJK ideographs, CJK punctuation, full-width forms. */
    public static boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        if (block == null) {
            return false;
        }
        if (block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
            // U+FF01..U+FF60 and U+FFE0..U+FFE6 are full width; the rest of the block is half width.
            return (c >= '\uFF01' && c <= '\uFF60') || (c >= '\uFFE0' && c <= '\uFFE6');
        }
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION && (c == '\u2018' || c == '\u2019'
                || c == '\u201C' || c == '\u201D' || c == '\u2026' || c == '\u2014')
                || block == Character.UnicodeBlock.BOX_DRAWING;
    }
}
