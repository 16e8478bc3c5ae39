/*
 * Holds the state of the label print preview screen: printer connection status and name, copy
 * count, and the entries to preview and print. fetchPrinterState asks PrintUtil about the bonded
 * printer and fills both printer LiveData fields. fetchOrderPrintPreviewData turns printEntity
 * into entries through LabelPrintPreviewHelper, so printEntity must be set before that call.
 */
package com.melmelia.easycrm.ui.print.labelprint

import android.bluetooth.BluetoothAdapter
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.EasyCRMApplication
import com.melmelia.easycrm.data.model.LabelPrintPType
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.ui.print.printer.PrintUtil

class LabelPrintPreviewVM : BaseViewModel() {

    var printEntity: LabelPrintPType? = null

    private val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

    //打印份数
    var printNum = MutableLiveData(1)

    //预览和打印所需要的数据
    val previewPrintData: MutableList<LabelPrintPreviewHelper.PrintAndPreviewEntity> = mutableListOf()

    //更新页面
    val previewPrintState = MutableLiveData<Int>()

    //打印机连接状态
    val printState = MutableLiveData<Boolean>()

    //打印机设备名称
    val printerName = MutableLiveData<String>()

    /**
     * Sets printState before printerName; with no bonded printer the name shows the not-connected
     * text instead.
     */
    fun fetchPrinterState() {
        if (PrintUtil.isBondPrinter(EasyCRMApplication.AppContext, bluetoothAdapter)) {
            printState.value = true
            printerName.value = getPrinterDeviceName()
        } else {
            printState.value = false
            printerName.value = "未连接"
        }
    }

    //获取打印预览数据
    fun fetchOrderPrintPreviewData(context: Context) {
        // Does nothing while printEntity is null. The list is refilled in place, so anyone holding
        // this list reference sees the new entries. Setting previewPrintState then notifies its
        // observers to redraw.
        printEntity?.let {
            val data = LabelPrintPreviewHelper.fetchOrderPrintPreviewData(it, context)
            previewPrintData.clear()
            previewPrintData.addAll(data)
            previewPrintState.value = previewPrintState.value?.plus(1)
        }
    }

    private fun getPrinterDeviceName(): String {
        val deviceName = PrintUtil.getDefaultBluetoothDeviceName(EasyCRMApplication.AppContext)
        return if (deviceName.isNullOrEmpty()) {
            "未知设备"
        } else {
            deviceName
        }
    }


}
