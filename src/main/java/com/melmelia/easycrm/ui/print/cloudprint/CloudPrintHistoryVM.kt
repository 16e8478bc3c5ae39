/*
 * A ViewModel that loads a paged, filtered cloud print history and prints a selected bill on a
 * cloud printer. getCloudPrintHistory sets the page and sends the filter fields through
 * buildRequest. It then fills printList and signals printState and hasNext. Printing needs
 * cloudPrintItem set first. getCloudPrinterList fetches printers and templates for its vchType.
 * handleCloudPrinterList then either hands the choice to the UI through cloudPrinterData or prints
 * at once through cloudPrintOrder, and the outcome is reported through tips.
 */
package com.melmelia.easycrm.ui.print.cloudprint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.EasyCRMApplication
import com.melmelia.easycrm.data.model.BaseReturnValue
import com.melmelia.easycrm.data.model.GetCPPYunPrintInfoIn
import com.melmelia.easycrm.data.model.GetYunPrinterAndTemplateListIn
import com.melmelia.easycrm.data.model.GetYunPrinterAndTemplateListRv
import com.melmelia.easycrm.data.model.YunPrintBillIn
import com.melmelia.easycrm.data.model.YunPrintInfoModel
import com.melmelia.easycrm.data.model.YunPrintInfoModelListRv
import com.melmelia.easycrm.data.model.YunPrinterEntity
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.modulebase.toast.ToastUtils
import com.melmelia.modulebase.utils.LiveDataUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class CloudPrintHistoryVM : BaseViewModel() {

    var filterType = 0
    private var page = 0
    var beginDate = ""
    var endDate = ""
    var filterString = ""

    val printList = mutableListOf<YunPrintInfoModel>()
    val printState = MutableLiveData<Int>()
    val hasNext = MutableLiveData<Boolean>()

    // 用于打印的数据
    var cloudPrintItem: YunPrintInfoModel? = null
    val cloudPrinterData = MutableLiveData<YunPrinterEntity>()
    val tips = MutableLiveData<String>()

    fun getCloudPrintHistory(isRefresh: Boolean) {
        // The page moves before the request, so a load-more asks for the next page, and the
        // failure branch steps it back; for example, page 2 plus load-more requests 3, and an
        // error restores 2.
        if (isRefresh) page = 0 else page++
        viewModelScope.launch {
            // A thrown Exception becomes the result value so that the when below can branch on its
            // type; a value matching neither branch changes nothing.
            val returnValue = try {
                network.getCPPYunPrintInfoList(buildRequest())
            } catch (e: Exception) {
                e
            }

            when (returnValue) {
                is YunPrintInfoModelListRv -> {
                    if (isRefresh) {
                        // The list is cleared only after a successful response, so a failed
                        // refresh keeps the rows already shown.
                        printList.clear()
                    }
                    returnValue.listData?.let { printList.addAll(it) }
                    // printList is a plain list, so printState is what tells observers that its
                    // contents changed.
                    with(LiveDataUtils) { printState.update() }
                    hasNext.value = returnValue.hasNext
                }
                is Exception -> {
                    if (!isRefresh) page--
                    if (returnValue !is CancellationException) {
                        ToastUtils.show(
                            returnValue.message.toString(),
                            EasyCRMApplication.AppContext,
                            3
                        )
                    }
                }
            }

            // Reached after either branch, so both loading indicators are reset whether the load
            // succeeded or failed.
            loading.value = false
            refreshing.value = false
        }
    }

    fun getCloudPrinterList() {
        // A local copy keeps the item fixed for this call; if none is selected, nothing is
        // requested.
        val cloudPrintItem = cloudPrintItem ?: return
        viewModelScope.launch {
            globalLoading.value = true

            val returnValue = try {
                network.getYunPrinterAndTemplateList(GetYunPrinterAndTemplateListIn(cloudPrintItem.vchType))
            } catch (e: Exception) {
                e
            }

            when (returnValue) {
                is GetYunPrinterAndTemplateListRv -> {
                    handleCloudPrinterList(returnValue)
                }
                is Exception -> {
                    if (returnValue !is CancellationException) {
                        ToastUtils.show(
                            returnValue.message.toString(),
                            EasyCRMApplication.AppContext,
                            3
                        )
                    }
                }
            }

            // handleCloudPrinterList suspends through the print request when it prints at once, so
            // this indicator also covers printing.
            globalLoading.value = false
        }
    }

    // 处理云打印机和模板，若有超过一个的云打印机或者云模板需要手动选择
    private suspend fun handleCloudPrinterList(entity: GetYunPrinterAndTemplateListRv) {
        // If the item was cleared while the list was loading, it returns with no tip.
        val cloudPrintItem = cloudPrintItem ?: return

        val templateList = entity.obj?.templateList
        val printerList = entity.obj?.yunPrintList
        if (printerList.isNullOrEmpty()) {
            tips.value = "没有找到打印机"
            return
        }

        if (templateList.isNullOrEmpty()) {
            tips.value = "没有找到打印模板"
            return
        }

        // Empty lists were already reported above. For example, one printer and two templates goes
        // to manual choice, while one of each prints at once.
        if (templateList.size > 1 || printerList.size > 1) {
            // 需要手动选择云打印机或者模板
            cloudPrinterData.value = YunPrinterEntity(
                cloudPrintItem.vchType,
                cloudPrintItem.vchCode,
                cloudPrintItem.billNumber,
                entity.obj
            )
            return
        }

        val printerID = printerList.first().id
        val templateID = templateList.first().templateID

        // 只有一个打印机和模版时自动打印
        cloudPrintOrder(printerID, templateID)
    }

    private suspend fun cloudPrintOrder(printerID: Int, templateID: Int) {
        val cloudPrintItem = cloudPrintItem ?: return

        val request = YunPrintBillIn(
            templateID = templateID,
            yunPrinterID = printerID,
            vchType = cloudPrintItem.vchType,
            vchCode = cloudPrintItem.vchCode,
            billNumber = cloudPrintItem.billNumber
        )

        val rv = try {
            network.cppYunPrintBill(request)
        } catch (e: Exception) {
            e
        }

        // Only isOK on the returned value decides success or failure; for a caught exception, its
        // message, including a cancellation's, becomes the tip.
        if (rv is BaseReturnValue) {
            if (rv.isOK()) {
                // 打印成功
                tips.value = "打印成功"
            } else {
                tips.value = "打印失败"
            }
        } else if (rv is Exception) {
            tips.value = rv.message.toString()
        }
    }

    private fun buildRequest(): GetCPPYunPrintInfoIn {
        return GetCPPYunPrintInfoIn(
            filterString, filterType, beginDate, endDate
        ).apply {
            // The qualified this is needed because inside apply, page refers to the request's own
            // property.
            page = this@CloudPrintHistoryVM.page
        }
    }
}
