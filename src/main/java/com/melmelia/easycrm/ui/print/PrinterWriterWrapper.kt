package com.melmelia.easycrm.ui.print

import com.melmelia.easycrm.ui.print.printcmd.PrinterWriter
import java.io.IOException

class PrinterWriterWrapper @Throws(IOException::class) constructor() : PrinterWriter() {
    override fun getLineWidth(): Int = TODO("Not yet implemented")
    override fun getLineStringWidth(textSize: Int): Int = TODO("Not yet implemented")
    override fun getDrawableMaxWidth(): Int = TODO("Not yet implemented")
    override fun getTemplateMaxWidth(): Int = TODO("Not yet implemented")
}
