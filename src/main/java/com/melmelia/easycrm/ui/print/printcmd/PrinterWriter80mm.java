/*
 * Gives the base PrinterWriter the sizes of 80 mm paper: a line width, column counts per text
 * size, and the drawable and template limits, each a fixed value rather than a computed one.
 */
package com.melmelia.easycrm.ui.print.printcmd;

import java.io.IOException;

public class PrinterWriter80mm extends PrinterWriter {


    /*80mm*/
    public static final int TYPE_80 = 80;
    public static final int DrawableMaxWidth = 500;
    public static final int TemplateMaxWidth = 22;

    public int width = DrawableMaxWidth;


    public PrinterWriter80mm() throws IOException {
        super();
    }

    public PrinterWriter80mm(int height) throws IOException {
        super(height);
    }

    public PrinterWriter80mm(int height, int width) throws IOException {
        super(height);
        // Only this instance's width changes; the static DrawableMaxWidth of 500 stays as it is.
        this.width = width;
    }

    @Override
    protected int getLineWidth() {
        // Fixed at 24 whatever the text size.
        return 24;
    }

    @Override
    protected int getLineStringWidth(int str_length) {
        // Double-size text (1) fits 23 columns; any other size 47.
        if (str_length != 1) {
            return 47;
        }
        return 23;
    }

    @Override
    protected int getDrawableMaxWidth() {
        return DrawableMaxWidth;
    }

    @Override
    protected int getTemplateMaxWidth() {
        return TemplateMaxWidth;
    }
}
