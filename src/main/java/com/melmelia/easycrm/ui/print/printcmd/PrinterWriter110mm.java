/*
 * Supplies the 110mm paper's values to the PrinterWriter hooks: a line width of 24, a string width
 * of 47 (23 for single-length input), a drawable width of 500 and a template width of 35.
 */
package com.melmelia.easycrm.ui.print.printcmd;

import java.io.IOException;

public class PrinterWriter110mm extends PrinterWriter {


    /*110mm*/
    public static final int TYPE_110 = 110;
    public static final int DrawableMaxWidth = 500;
    public static final int TemplateMaxWidth = 35;

    /**
     * Starts at the drawable maximum; only the three-argument constructor replaces it.
     */
    public int width = DrawableMaxWidth;


    public PrinterWriter110mm() throws IOException {
        super();
    }

    public PrinterWriter110mm(int height) throws IOException {
        super(height);
    }

    /**
     * Height goes to the base constructor, while width stays in this subclass's own field.
     */
    public PrinterWriter110mm(int height, int width) throws IOException {
        super(height);
        this.width = width;
    }

    @Override
    protected int getLineWidth() {
        return 24;
    }

    @Override
    protected int getLineStringWidth(int str_length) {
        // str_length 1 gives 23, and every other value, including 0, gives 47.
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
