/*
 * Turns a list of print-preview entities into printer command bytes and hands them to a print
 * queue. startService packs the entity list, paper size, copy count and template flag into intent
 * extras. onHandleIntent unpacks them and calls print, which walks the entities with one
 * PrinterWriterWrapper, setting alignment, text style, tab stops or space padding, and bitmaps for
 * each entity kind, then feeds and cuts the paper. The two-chunk byte list that comes back is
 * queued once per copy. Two printer settings are read lazily, once per service instance, and steer
 * how table rows are laid out.
 */
package com.melmelia.easycrm.ui.print

import android.app.Activity
import android.app.IntentService
import android.content.Intent
import com.melmelia.easycrm.EasyCRMApplication
import com.melmelia.easycrm.ui.print.PrintPreviewUtils.DividerLinePrintPreviewEntity
import com.melmelia.easycrm.ui.print.PrintPreviewUtils.ImagePrintPreviewEntity
import com.melmelia.easycrm.ui.print.PrintPreviewUtils.PrintAndPreviewEntity
import com.melmelia.easycrm.ui.print.PrintPreviewUtils.TextAndPositionPreviewEntity
import com.melmelia.easycrm.ui.print.PrintPreviewUtils.TextSignleLinePrintPreviewEntity
import com.melmelia.easycrm.ui.print.PrintPreviewUtils.TextTablePrintPreviewEntity
import com.melmelia.easycrm.ui.print.PrintPreviewUtils.TitlePreviewEntity
import com.melmelia.easycrm.ui.print.PrintPreviewUtils.WrapPrintPreviewEntity
import com.melmelia.easycrm.ui.print.printer.PrintQueue
import com.melmelia.easycrm.ui.print.printer.PrintUtil
import com.melmelia.modulebase.image.ImageUtils
import com.melmelia.modulebase.utils.LogUtil
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import java.io.IOException
import java.io.Serializable
import kotlin.math.roundToInt

class PrintService : IntentService("PrinterService") {

    /**
     * Multiplier from an entity's left offset to a tab-stop byte; read on first use in getHTList.
     */
    private val locationPointUnit by lazy { PrintUtil.getPrinterLocationPointUnit() }
    /**
     * Selects the table layout: 1 uses tab stops, 2 pads with spaces, and any other value prints
     * only a line feed for each table row.
     */
    private val alignMode by lazy { PrintUtil.getPrinterAlignMode() }

    override fun onHandleIntent(intent: Intent?) {
        // A missing intent, entity list or paper size ends the job silently with nothing queued.
        if (intent == null) return
        val printData =
            intent.getParcelableArrayListExtra<PrintAndPreviewEntity>(PRINT_DATA)
                ?: return
        val printerSize = intent.getStringExtra(PRINTER_SIZE) ?: return
        val printNum = intent.getIntExtra(PRINT_NUM, 1)
        val isTemplatePrint =  intent.getBooleanExtra(TEMPLATE_PRINT,false)

        try {
            // The bytes are built once and the same list is queued printNum times, so a count of
            // zero or less queues nothing.
            val totalData = print(printData, printerSize, isTemplatePrint)
            for (i in 0 until printNum) {
                PrintQueue.getQueue(EasyCRMApplication.AppContext).add(totalData)
            }
        } catch (e: Exception) {
            // Any failure while building the bytes is only logged, and no copy is queued.
            LogUtil.e(e)
        }
    }

    @Throws(IOException::class)
    private fun print(printData: ArrayList<PrintAndPreviewEntity>, printerSize: String, isTemplatePrint: Boolean): ArrayList<ByteArray> {
        val writer = PrinterWriterWrapper()
        val totalData = ArrayList<ByteArray>()
        // The first chunk holds whatever a fresh writer contains before any entity is written; the
        // second chunk, added at the end, holds the whole body.
        totalData.add(writer.dataAndReset)

        val listSize = printData.size
        for (i in 0 until listSize) {
            val entity = printData[i]

            //标题居中打印
            if (entity is TitlePreviewEntity) {
                writer.setAlignCenter()
                writer.print(
                    entity.text,
                    getTextSize(entity.textSize),
                    getTextStyle(entity.textStyle)
                )
                writer.printLineFeed()
                writer.printLineFeed()
                // Resets the font size so the title's size does not carry into later entities.
                writer.setFontSize(0)
            }

            //文本正常打印
            if (entity is TextSignleLinePrintPreviewEntity) {
                writer.setAlignLeft()
                writer.print(entity.text,getTextStyle(entity.textStyle))
                writer.printLineFeed()
            }

            //分割线
            if (entity is DividerLinePrintPreviewEntity) {
                writer.setAlignLeft()
                writer.print(entity.text)
                writer.printLineFeed()
            }

            //文本表格
            if (entity is TextTablePrintPreviewEntity) {
                writer.setAlignLeft()
                when (alignMode) {
                    1 -> {
                        val htList = getHTList(entity.textPreviewList)
                        // The tab stops must be set before the row is printed; each entry with a
                        // nonzero left then jumps to the next stop in list order, matching the
                        // order getHTList built them.
                        writer.setHT(htList)
                        for (a in entity.textPreviewList) {
                            if (a.left != 0) writer.printHTNext()
                            writer.print(a.text,getTextStyle(a.textStyle))
                        }
                    }

                    2 -> {
                        val builder = StringBuilder()
                        for (a in entity.textPreviewList) {
                            builder.append(a.text)
                            // Pads each cell to its maxWidth; when length already reaches
                            // maxWidth, getBlanks returns an empty string and no padding is added.
                            builder.append(getBlanks(a.maxWidth - a.length))
                        }
                        writer.print(builder.toString())
                    }
                }
                writer.printLineFeed()
            }

            //单纯的换行（内容分割）
            if (entity is WrapPrintPreviewEntity) {
                writer.printLineFeed()
            }

            //图和二维码打印
            if (entity is ImagePrintPreviewEntity) {
                // Any other position leaves whatever alignment is already set.
                when (entity.position) {
                    0 -> writer.setAlignLeft()
                    1 -> writer.setAlignCenter()
                    2 -> writer.setAlignRight()
                }

                val printerBitmapWidth = getPrinterBitmapWidth(printerSize)
                val printerMaxWidth = getPrinterMaxWidth(isTemplatePrint,printerSize)
                // Scales the entity's size from layout units to printer pixels, e.g. on 80mm paper
                // (576) with width 24, and if getPrinterMaxWidth returned 48, this gives 576 * 24
                // / 48 = 288.
                val picWidth =
                    ((printerBitmapWidth * entity.width) / printerMaxWidth).roundToInt()
                val picHeight =
                    ((printerBitmapWidth * entity.height) / printerMaxWidth).roundToInt()

                // An empty url skips this entity, and no line feed is printed for it.
                if (entity.url.isEmpty()) continue
                // pathType 0 loads an image from the url; any other value encodes the url text as
                // a QR code at the scaled size, and a failed encode skips the entity.
                val bitmap = if (entity.pathType == 0)  {
                    ImageUtils.getBitmapSynchronize(this,entity.url)
                } else{
                    try {
                        ScanUtil.buildBitmap(
                            entity.url,
                            HmsScan.QRCODE_SCAN_TYPE,
                            picWidth,
                            picHeight,
                            HmsBuildBitmapOption.Creator().create()
                        )
                    } catch (e: Exception) {
                        continue
                    }
                }
                val afterResizeBitmap = ImageUtils.scaleBitmap(bitmap, picWidth, picHeight)
                // If scaling yields null, no image is printed, but the alignment reset and line
                // feed still follow.
                afterResizeBitmap?.apply { writer.printBitmap(this) }
                writer.setAlignLeft()
                writer.printLineFeed()
            }
        }

        // The range 0..2 is inclusive, so three blank lines are fed before the cut.
        for(a in 0..2)
            writer.printLineFeed()

        //结束标识
        writer.feedPaperCut()

        totalData.add(writer.dataAndReset)
        return totalData
    }

    /**
     * 各纸宽对应的位图像素宽度
     */
    private fun getPrinterBitmapWidth(printerPoperWidth: String) =
        when (printerPoperWidth) {
            "110mm" -> 832f
            "80mm" -> 576f
            "58mm" -> 384f
            else -> 384f
        }

    /**
     * A true template flag takes the width from LocalBluetoothPrintPreviewHelper and a false one
     * from RemoteTemplatePrintPreviewHelper.
     */
    private fun getPrinterMaxWidth(isTemplatePrint: Boolean,printerPoperWidth: String): Int {
        return if (isTemplatePrint){
            LocalBluetoothPrintPreviewHelper.getPrinterMaxWidth(printerPoperWidth)
        }else{
            RemoteTemplatePrintPreviewHelper.getPrinterMaxWidth(printerPoperWidth)
        }
    }

    /**
     * Builds one tab-stop byte per entry with a nonzero left, e.g. left 10 with a unit of 2.0
     * gives 20. Entries at left 0 sit at the start of the line and need no stop. toByte keeps only
     * the low 8 bits, and the trailing 0 ends the list.
     */
    private fun getHTList(tpList: List<TextAndPositionPreviewEntity>): ArrayList<Byte> {
        val result = ArrayList<Byte>()
        tpList.forEach {
            if (it.left == 0) return@forEach
            result.add((it.left * locationPointUnit).toInt().toByte())
        }
        result.add(0)
        return result
    }

    private fun getBlanks(count: Int): String {
        val builder = StringBuilder()
        for (i in 0 until count) {
            builder.append(BLANK)
        }
        return builder.toString()
    }

    /**
     * Only the value 1 passes through; every other size maps to the normal size 0.
     */
    private fun getTextSize(size: Int) =
        when (size) {
            1 -> 1
            else -> 0
        }

    /**
     * Only the value 1 selects bold; any other style maps to 0.
     */
    private fun getTextStyle(size: Int) =
        when(size){
            1 -> 1  //加粗
            else -> 0
        }


    companion object {
        private const val BLANK = " "
        /**
         * These keys must match between startService and onHandleIntent.
         */
        private const val PRINT_DATA = "PrintData"
        private const val TEMPLATE_PRINT = "TemplatePrint"
        private const val PRINT_NUM = "PrintNum"
        private const val PRINTER_SIZE = "PrinterSize"

        @JvmStatic
        fun startService(activity: Activity, printNum: Int, printerSize:String,isTemplatePrint:Boolean,printData: ArrayList<PrintAndPreviewEntity>) {
            activity.startService(Intent(
                activity,
                PrintService::class.java
            ).apply {
                putExtra(PRINT_DATA, printData as Serializable)
                putExtra(PRINT_NUM, printNum)
                putExtra(TEMPLATE_PRINT, isTemplatePrint)
                putExtra(PRINTER_SIZE, printerSize)
            })
        }
    }
}
