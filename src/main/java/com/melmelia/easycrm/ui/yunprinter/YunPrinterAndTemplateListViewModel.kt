/*
 * Takes the bill identity and the printer and template lists from the entity, turns both lists
 * into selectable rows, and sends the cloud print request for the chosen pair. Rows whose ID
 * matches the selection saved for this vchCode start out selected. A successful print stores the
 * chosen pair under that key, sets printState and shows a tip. Request errors become tips, except
 * cancellation, and globalLoading brackets the request.
 */
package com.melmelia.easycrm.ui.yunprinter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.data.model.BaseReturnValue
import com.melmelia.easycrm.data.model.SelectYunPrinterEntity
import com.melmelia.easycrm.data.model.YunPrintBillIn
import com.melmelia.easycrm.data.model.YunPrinterEntity
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.decodeClass
import com.melmelia.easycrm.util.encode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class YunPrinterAndTemplateListViewModel : BaseViewModel() {
    /**
     * These keep their defaults until checkArg runs and are copied into every print request.
     */
    var vchType = 0
    var vchCode = 0
    var billNumber = ""

    /**
     * Text for the fragment to show as a toast.
     */
    val tips = MutableLiveData<String>()
    val templateList =
        MutableLiveData<List<YunPrinterAndTemplateListAdapter.YunPrinterAndTemplateListEntity>>()
    val printList =
        MutableLiveData<List<YunPrinterAndTemplateListAdapter.YunPrinterAndTemplateListEntity>>()

    val printState = MutableLiveData<Boolean>()

    /**
     * vchCode must be assigned before getSelectPrinter, because the saved selection is looked up
     * by a key derived from it.
     */
    fun checkArg(entity: YunPrinterEntity) {
        vchType = entity.vchType
        vchCode = entity.vchCode
        billNumber = entity.billNumber
        // Null when nothing is saved, in which case every row starts unselected.
        val selectData = getSelectPrinter()
        val templateList = entity.data.templateList ?: listOf()
        // For example, a saved template ID 5 and templates 3 and 5 give rows with select false and
        // true.
        this.templateList.value = templateList.map {
            YunPrinterAndTemplateListAdapter.YunPrinterAndTemplateListEntity(
                id = it.templateID,
                title = it.templateName ?: "",
                select = selectData?.let { selectData ->
                    selectData.selectTemplateID == it.templateID
                } ?: false //根据整个id判断是否选中
            )
        }.toMutableList()
        val yunPrintList = entity.data.yunPrintList ?: listOf()
        // Printer rows take their title from diviceType and their status from statusStr, with null
        // becoming an empty string.
        printList.value = yunPrintList.map {
            YunPrinterAndTemplateListAdapter.YunPrinterAndTemplateListEntity(
                id = it.id,
                title = it.diviceType ?: "",
                status = it.statusStr ?: "",
                select = selectData?.let { selectData ->
                    selectData.selectPrintID == it.id
                } ?: false //根据整个id判断是否选中
            )
        }.toMutableList()
    }

    fun cloudPrintOrder(
        printerID: Int?,
        templateID: Int?,
    ) {
        // The printer is checked first, so when both are null only the printer tip appears.
        if (printerID == null) {
            tips.value = "请选择打印机"
            return
        }
        if (templateID == null) {
            tips.value = "请选择云打印模板"
            return
        }
        viewModelScope.launch {
            globalLoading.value = true
            val billIn = YunPrintBillIn(
                templateID = templateID,
                yunPrinterID = printerID,
                vchType = vchType,
                vchCode = vchCode,
                billNumber = billNumber,
            )
            // 请求异常时以异常对象作为结果
            val result: Any? = try {
                network.cppYunPrintBill(billIn)
            } catch (e: Exception) {
                e
            }
            if (result is BaseReturnValue) {
                if (result.isOK()) {
                    // The selection is saved only after a successful print, so the next open of
                    // the same bill preselects it.
                    saveSelectPrinter(printerID, templateID)
                    printState.value = true
                    tips.value = "打印成功"
                } else {
                    tips.value = "打印失败"
                }
            } else if (result is Exception) {
                // Coroutine cancellation uses this same JVM type, so a cancelled request shows no
                // tip.
                if (result !is CancellationException) {
                    // A null message is turned into the text "null".
                    tips.value = result.message.toString()
                }
            }
            // Reached after every request outcome, because exceptions are caught above.
            globalLoading.value = false
        }
    }

    /**
     * 以vchCode为key保存所选的打印机和模板
     */
    private fun saveSelectPrinter(yunPrinterID: Int, templateID: Int) {
        // A later successful print overwrites the pair stored for the same vchCode.
        encode(
            key = SelectYunPrinterEntity.getKey(vchCode),
            value = SelectYunPrinterEntity(
                yunPrinterID,
                templateID
            )
        )
    }

    private fun getSelectPrinter(): SelectYunPrinterEntity? {
        // The result may be null, which checkArg treats as no preselection.
        val key = decodeClass(
            key = SelectYunPrinterEntity.getKey(vchCode),
            SelectYunPrinterEntity::class.java
        )
        return key
    }

}
