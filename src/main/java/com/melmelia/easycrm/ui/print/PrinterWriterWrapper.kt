/*
 * Supplies PrinterWriter layout sizes that follow the paper width saved in PrintUtil. The width is
 * read again on every call, so a settings change applies to an existing instance. 80 mm and 110 mm
 * share line and drawable widths; only the template width treats 110 mm separately.
 */
package com.melmelia.easycrm.ui.print

import com.melmelia.easycrm.ui.print.printcmd.PrinterWriter
import com.melmelia.easycrm.ui.print.printcmd.PrinterWriter110mm
import com.melmelia.easycrm.ui.print.printcmd.PrinterWriter58mm
import com.melmelia.easycrm.ui.print.printcmd.PrinterWriter80mm
import com.melmelia.easycrm.ui.print.printer.PrintUtil
import java.io.IOException

/** A writer for the paper width chosen in the print settings (58, 80 or 110 mm). */
class PrinterWriterWrapper @Throws(IOException::class) constructor() : PrinterWriter() {
    /**
     * A getter, not a stored value, so it re-reads the setting on every call.
     */
    private val mm58 get() = PrintUtil.getPrintSize() == PrintUtil.MM58
    override fun getLineWidth(): Int = if (mm58) 16 else 24
    /**
     * On 58 mm, textSize 1 gives 15 and any other size 31; on wider paper the same cases give 23
     * and 47.
     */
    override fun getLineStringWidth(textSize: Int): Int = if (mm58) (if (textSize == 1) 15 else 31) else (if (textSize == 1) 23 else 47)
    override fun getDrawableMaxWidth(): Int = if (mm58) PrinterWriter58mm.DrawableMaxWidth else PrinterWriter80mm.DrawableMaxWidth
    /**
     * Unrecognised widths fall back to the 80 mm template width.
     */
    override fun getTemplateMaxWidth(): Int = when (PrintUtil.getPrintSize()) {
        PrintUtil.MM58 -> PrinterWriter58mm.TemplateMaxWidth
        PrintUtil.MM110 -> PrinterWriter110mm.TemplateMaxWidth
        else -> PrinterWriter80mm.TemplateMaxWidth
    }
}
