/*
 * Supplies the 58mm paper's values to the PrinterWriter hooks: a line width of 16, a string width
 * of 31 (15 for single-length input), a drawable width of 380 and a template width of 14.
 */
package com.melmelia.easycrm.ui.print.printcmd;

import java.io.IOException;

public class PrinterWriter58mm extends PrinterWriter {


    /*58mm*/
    public static final int TYPE_58 = 58;
    public static final int DrawableMaxWidth = 380;
    public static final int TemplateMaxWidth = 14;

    /**
     * Defaults to 380 unless the (height, width) constructor used by Print and Print2 supplies a
     * width.
     */
    public int width = DrawableMaxWidth;


    public PrinterWriter58mm(int height) throws IOException {
        super(height);
    }

    public PrinterWriter58mm(int height, int width) throws IOException {
        super(height);
        this.width = width;
    }

    @Override
    protected int getLineWidth() {
        return 16;
    }

    @Override
    protected int getLineStringWidth(int str_length) {
        // str_length 1 gives 15, and any other value gives 31, which is one less than twice the
        // line width of 16.
        if (str_length != 1) {
            return 31;
        }
        return 15;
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
