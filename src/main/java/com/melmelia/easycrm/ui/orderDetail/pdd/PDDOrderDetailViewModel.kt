/*
 * Loads one stocktake order's detail for the current vchCode and exposes its fields as LiveData
 * for the screen. The caller sets vchCode, then calls getOrderDetail. That raises one loading
 * flag, sends the request inside launch and passes the response to handleDetailInfo, which copies
 * it into the LiveData fields. Errors go to tips, and the end block clears both flags.
 */
package com.melmelia.easycrm.ui.orderDetail.pdd

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.CPPPDPType
import com.melmelia.easycrm.data.model.GetPDDOrderDetailIn
import com.melmelia.easycrm.data.model.GetPDDOrderDetailRv
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.modulebase.utils.LogUtil

class PDDOrderDetailViewModel : BaseViewModel() {

    val tips = MutableLiveData<String>()//请求结果的提示
    var orderNum = MutableLiveData<String>()//单据编号
    var kTypeName = MutableLiveData<String>()//仓库名称
    var pdNum = MutableLiveData<String>()//盘点数量
    var date = MutableLiveData<String>()//日期
    var eTypeName = MutableLiveData<String>()//经手人
    var pList = MutableLiveData<List<CPPPDPType>>()//盘点商品列表
    /**
     * Must be set before getOrderDetail, because createRequest sends only this value.
     */
    var vchCode = 0
    var orderDetail: GetPDDOrderDetailRv? = null

    /**
     * @describe 获取盘点单详情
     *
     * @param   isRefreshing  是否正在刷新
     */
    fun getOrderDetail(isRefreshing: Boolean) {
        // Only one of the two flags is raised per call, but end clears both, so whichever was
        // raised is always reset.
        if (isRefreshing) {
            refreshing.value = true
            //下拉刷新时不显示全局加载动画
        } else {
            globalLoading.value = true
        }
        launch(block = {
            val rv = network.getPDDOrderDetail(createRequest())
            handleDetailInfo(rv)
        }, error = {
            tips.value = it.message
            LogUtil.i(it.message.toString())
        }, end = {
            refreshing.value = false
            globalLoading.value = false
        })
    }

    /**
     * @describe 根据详情请求参数
     */
    private fun createRequest(): GetPDDOrderDetailIn {
        return GetPDDOrderDetailIn(vchCode)
    }


    /**
     * 处理详情数据
     *
     * @param result 详情返回实体
     */
    private fun handleDetailInfo(result: GetPDDOrderDetailRv) {
        // A null obj returns before any assignment, so orderDetail and every field keep their
        // previous values.
        val model = result.obj ?: return
        orderDetail = result
        orderNum.value = model.number
        kTypeName.value = model.kTypeName
        pList.value = model.pList
        date.value = model.date
        eTypeName.value = model.eTypeName
        // Only the count goes through keepQtyDecimal; the other fields are shown as received.
        pdNum.value = keepQtyDecimal(model.pdNum)
    }
}
