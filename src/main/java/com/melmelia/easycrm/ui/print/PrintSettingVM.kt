/*
 * Loads print templates in two steps. fetchPrintTemplateList fills the shared templateList, then
 * fetchPrintTemplate(index) loads the entry at that index into template. Each call runs in
 * viewModelScope and catches exceptions into a value. It then branches on that value's type and
 * reports failures through tips. templateListState and templateState carry no data: they are only
 * bumped so observers re-read templateList or template. Set vchType before either call, and load
 * the list before fetching a template.
 */
package com.melmelia.easycrm.ui.print

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melmelia.easycrm.data.model.PrintTemplateIn
import com.melmelia.easycrm.data.model.PrintTemplateRv
import com.melmelia.easycrm.data.model.TelPrintTemplateModel
import com.melmelia.easycrm.data.model.TelPrintTemplateModelListRv
import com.melmelia.easycrm.data.model.TelPrintTempleatListIn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.ui.print.printer.PrintUtil
import com.melmelia.modulebase.utils.LiveDataUtils

import kotlinx.coroutines.launch

class PrintSettingVM : BaseViewModel() {

    val templateList = mutableListOf<TelPrintTemplateModel>()
    val templateListState = MutableLiveData<Int>()
    val templateState = MutableLiveData<Int>()
    val tips = MutableLiveData<String>()

    var template: PrintTemplateRv? = null
    var vchType = 0

    fun fetchPrintTemplateList() {
        viewModelScope.launch {
            val request = createPrintTemplateListRequest()
            // The result is either the response or the caught exception. A response of any other
            // type matches neither branch below and is ignored.
            val response = try {
                network.getCPPTelPrintTempList(request)
            } catch (e: Exception) {
                e
            }
            if (response is TelPrintTemplateModelListRv) {
                val templates = response.listData
                // A null or empty list keeps the earlier templateList contents and only sets a
                // tip.
                if (templates.isNullOrEmpty()) {
                    tips.value = "请到后台设置打印模板"
                } else {
                    templateList.clear()
                    templateList.addAll(templates)
                    LiveDataUtils.update(templateListState)
                }
            } else if (response is Exception) {
                tips.value = "获取模板失败"
            }
        }
    }

    // Paper width code: 1 for 80mm, 2 for 110mm, 0 otherwise
    private fun createPrintTemplateListRequest(): TelPrintTempleatListIn {
        return TelPrintTempleatListIn(
            vchType,
            when (PrintUtil.getPrintSize()) { "80mm" -> 1; "110mm" -> 2; else -> 0 }
        )
    }

    fun fetchPrintTemplate(index: Int) {
        viewModelScope.launch {
            globalLoading.value = true

            val request = createPrintTemplateRequest(index)
            val response = try {
                // An index outside templateList gives a null request. Throwing here makes it show
                // the same failure tip as a network error.
                if (request == null) throw Exception("获取模板失败")
                network.getCPPTelPrintTemplate(request)
            } catch (e: Exception) {
                e
            }
            if (response is PrintTemplateRv) {
                template = response
                // The !! on request cannot fail here, because a PrintTemplateRv can only come from
                // a call made with a non-null request.
                template!!.templateID = request!!.templateID
                LiveDataUtils.update(templateState)
            } else if (response is Exception) {
                tips.value = "获取模板失败"
            }

            globalLoading.value = false
        }
    }

    private fun createPrintTemplateRequest(index: Int): PrintTemplateIn? {
        val t = templateList.getOrNull(index)
        if (t != null) {
            return PrintTemplateIn(
                vchType,
                0L,
                t.id
            )
        }
        return null
    }
}
