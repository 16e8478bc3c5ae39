/*
 * Loads what the print preview screen shows: the preview entity list for printData, whether a
 * bonded printer is present with its name, and the paper width used for layout. The caller sets
 * printData and vchType before calling fetchOrderPrintPreviewData, because vchType decides through
 * isComputerPrint whether the remote-template helper or the local Bluetooth helper builds the
 * list. getPrinterWidth picks between the same two helpers. The width and index getters read
 * PrintUtil on every access, so a changed setting takes effect on the next fetch.
 */
package com.melmelia.easycrm.ui.print

import android.bluetooth.BluetoothAdapter
import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.EasyCRMApplication
import com.melmelia.easycrm.data.model.PrintEntity2
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.ui.print.PrintPreviewUtils.PrintAndPreviewEntity
import com.melmelia.easycrm.ui.print.computerprint.ComputerTemplatePrintSettingUtils
import com.melmelia.easycrm.ui.print.printer.PrintUtil

class PrintPreviewViewModel : BaseViewModel() {
    val dividerStr = "- "
    private val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

    val printState: MutableLiveData<Boolean> = MutableLiveData()
    val printerName: MutableLiveData<String> = MutableLiveData()
    val previewPrintData: MutableLiveData<List<PrintAndPreviewEntity>> = MutableLiveData()
    val printNum : MutableLiveData<Int> = MutableLiveData(1)

    var printData: PrintEntity2? = null
    var vchType: Int = 0

    val printerPoperWidth: String
        get() = PrintUtil.getPrintSize()

    private val printProductIndex: Boolean
        get() = PrintUtil.getPrintIndex()

    val isComputerPrint: Boolean
        get() = ComputerTemplatePrintSettingUtils.isEnableComputerTemplatePrint(vchType)

    /**
     * Does nothing while printData is null, which leaves previewPrintData at its last value.
     * Setting value on LiveData must happen on the main thread. The two helpers take dividerStr
     * and the paper width in opposite order, so each call's arguments must follow that helper's
     * own signature.
     */
    fun fetchOrderPrintPreviewData() {
        val data = printData
        if (data != null) {
            previewPrintData.value = if (isComputerPrint) {//远程打印
                RemoteTemplatePrintPreviewHelper.fetchOrderPrintPreviewData(
                    data,
                    vchType, dividerStr, printerPoperWidth
                )
            } else {//本地模板打印
                LocalBluetoothPrintPreviewHelper.fetchOrderPrintPreviewData(
                    data,
                    vchType,
                    printerPoperWidth,
                    dividerStr,
                    printProductIndex
                )
            }
        }
    }

    /**
     * Both LiveData values are set together so the name always matches the connection state, and
     * when no printer is bonded the name is a fixed text instead of a device name.
     */
    fun fetchPrinterState() {
        if (PrintUtil.isBondPrinter(EasyCRMApplication.AppContext, bluetoothAdapter)) {
            printState.value = true
            printerName.value = getDefaultPrinterName()
        } else {
            printState.value = false
            printerName.value = "未连接"
        }
    }

    fun getPrinterWidth(): Int {
        return if (isComputerPrint) RemoteTemplatePrintPreviewHelper.getPrinterMaxWidth(
            printerPoperWidth
        ) else LocalBluetoothPrintPreviewHelper.getPrinterMaxWidth(
            printerPoperWidth
        )
    }

    /**
     * Falls back to a fixed placeholder when the stored name is null or empty, so this never
     * returns null despite its nullable return type.
     */
    private fun getDefaultPrinterName(): String? {
        val bluetoothDeviceName =
            PrintUtil.getDefaultBluetoothDeviceName(EasyCRMApplication.AppContext)
        return if (!bluetoothDeviceName.isNullOrEmpty()) {
            bluetoothDeviceName
        } else {
            "未知设备"
        }
    }
}
