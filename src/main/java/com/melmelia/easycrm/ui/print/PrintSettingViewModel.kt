/*
 * Loads the print templates set up for one order type, exposes them and the print options to the
 * UI through LiveData, and stores the user's choice through ComputerTemplatePrintSettingUtils. Set
 * vchType before any call, because every request and every stored value is keyed by it. The usual
 * flow is fetchPrintTemplateList filling templateList, then saveTemplateName and
 * fetchPrintTemplate for the picked entry, which stores the template body with saveTemplateJson.
 * Each network call shows globalLoading while it runs and reports failures through tips.
 */
package com.melmelia.easycrm.ui.print

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PrintTemplateIn
import com.melmelia.easycrm.data.model.PrintTemplateRv
import com.melmelia.easycrm.data.model.TelPrintTemplateModel
import com.melmelia.easycrm.data.model.TelPrintTemplateModelListRv
import com.melmelia.easycrm.data.model.TelPrintTempleatListIn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.ui.print.computerprint.ComputerTemplatePrintSettingUtils
import com.melmelia.easycrm.ui.print.printer.PrintUtil
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class PrintSettingViewModel : BaseViewModel() {
    /**
     * Order type code sent with both requests and used as the storage key for the saved template
     * name and body; it stays 0 until set.
     */
    var vchType = 0
    /**
     * Only updated when a non-empty list arrives, so an empty or failed fetch leaves the previous
     * list in place.
     */
    val templateList = MutableLiveData<List<TelPrintTemplateModel>>()
    val selectedTemplateName = MutableLiveData<String>()

    /**小票打印纸大小*/
    val printerPoperSize = MutableLiveData<String>()

    /**小票编码方式*/
    val printerCoding = MutableLiveData<String>()

    /**小票位置对应值*/
    val printerLocationPointUnit = MutableLiveData<String>()

    /**小票位置对应值是否生效*/
    val enablePrinterLocationPointUnit = MutableLiveData<Boolean>()

    /**打印对齐方式*/
    val printerAlignMode = MutableLiveData<String>()
    /**
     * User-facing message for an empty template list or a failed request.
     */
    val tips = MutableLiveData<String>()

    val enableEditPrintField = MutableLiveData<Boolean>()

    /**是否能选择模板*/
    val enableSelectTemplate = MutableLiveData<Boolean>()
    val enableTableIndex = MutableLiveData<Boolean>()

    /**
     * Uses the paper size from PrintUtil to pick the templates; an empty or null list produces a
     * tip naming the order type instead of a list update.
     */
    fun fetchPrintTemplateList() {
        viewModelScope.launch {
            globalLoading.value = true
            val templateRequest = createPrintTemplateListRequest()
            // a failed request is handled as its exception
            when (val templateResult = try {
                network.getCPPTelPrintTempList(templateRequest)
            } catch (e: Exception) {
                e
            }) {

                is TelPrintTemplateModelListRv -> templateResult.listData.let { list ->
                    if (list.isNullOrEmpty()) {
                        tips.value = "请到后台设置${OrderType.getName(vchType)}打印模板"
                    } else {
                        templateList.value = list
                    }
                }
                is Exception -> if (templateResult !is CancellationException) {
                    tips.value = "获取模板失败"
                }
            }
            // Runs after every branch, including cancellation, so the loading flag is always
            // cleared.
            globalLoading.value = false
        }
    }

    /**
     * Maps the saved paper width to a request code, e.g. "80mm" gives 1; any unrecognised width is
     * sent as 0, the same as 58mm.
     */
    private fun createPrintTemplateListRequest() =
        TelPrintTempleatListIn(
            vchType, when (PrintUtil.getPrintSize()) {
                "58mm" -> 0
                "80mm" -> 1
                "110mm" -> 2
                else -> 0
            }
        )

    fun fetchPrintTemplate(t: TelPrintTemplateModel) {
        viewModelScope.launch {
            globalLoading.value = true
            val templateRequest = createPrintTemplateRequest(t)
            // a failed request is handled as its exception
            when (val templateResult = try {
                network.getCPPTelPrintTemplate(templateRequest)
            } catch (e: Exception) {
                e
            }) {

                is PrintTemplateRv -> saveTemplateJson(templateResult)
                is Exception -> if (templateResult !is CancellationException) {
                    tips.value = "获取模板失败"
                }
            }
            globalLoading.value = false
        }
    }

    private fun createPrintTemplateRequest(t: TelPrintTemplateModel) =
        PrintTemplateIn(vchType, 0L, t.id)

    /**
     * Only shows and stores the name; the template body comes separately from fetchPrintTemplate.
     */
    fun saveTemplateName(t: TelPrintTemplateModel) {
        selectedTemplateName.value = t.templateName
        ComputerTemplatePrintSettingUtils.saveComputerTemplateName(
            vchType,
            t.templateName
        )
    }

    fun saveTemplateJson(p: PrintTemplateRv) {
        ComputerTemplatePrintSettingUtils.saveComputerTemplate(vchType, p)
    }

    /**
     * Removes both the stored body and the stored name for the current vchType, so neither
     * survives a reset.
     */
    fun clearTemplate() {
        selectedTemplateName.value = ""
        ComputerTemplatePrintSettingUtils.clearComputerTemplate(vchType)
        ComputerTemplatePrintSettingUtils.clearComputerTemplateName(vchType)
    }
}
