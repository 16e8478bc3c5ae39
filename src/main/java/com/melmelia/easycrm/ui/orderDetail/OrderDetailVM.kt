/*
 * Backs an order-detail screen: it loads one bill identified by VchCode and VchType, derives
 * display flags, titles and formatted amounts from the reply, and publishes them through LiveData
 * for the view. fetchData is the central path, and onRefresh and a successful postGZ both lead
 * back into it. Most other actions (share link, share image, combined print, cloud print, payment,
 * red order, delete, cancel) read detail.value for the bill number, so they expect a fetch to have
 * completed first. Network calls run on Dispatchers.IO inside withContext, and their results are
 * assigned to LiveData after it returns. Most actions set loading before the request and clear it
 * afterwards, reporting failures through toast or tips.
 */
package com.melmelia.easycrm.ui.orderDetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.data.model.AccountEntity
import com.melmelia.easycrm.data.model.BaseReturnValue
import com.melmelia.easycrm.data.model.CPPOrderPayRv
import com.melmelia.easycrm.data.model.CPPPrintBillIn
import com.melmelia.easycrm.data.model.CPPPrintBillRv
import com.melmelia.easycrm.data.model.CheckPayInfoIn
import com.melmelia.easycrm.data.model.CreateRedIn
import com.melmelia.easycrm.data.model.CreateReturnObj
import com.melmelia.easycrm.data.model.DeleteOrderIn
import com.melmelia.easycrm.data.model.GetShareBillIn
import com.melmelia.easycrm.data.model.GetShareImgIn
import com.melmelia.easycrm.data.model.GetYunPrinterAndTemplateListIn
import com.melmelia.easycrm.data.model.GetYunPrinterAndTemplateListRv
import com.melmelia.easycrm.data.model.LoginEmployee
import com.melmelia.easycrm.data.model.OrderDetailRv
import com.melmelia.easycrm.data.model.OrderPayIn
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PTypeDetailEntity
import com.melmelia.easycrm.data.model.PostingAccountIn
import com.melmelia.easycrm.data.model.SFBalanceEntity
import com.melmelia.easycrm.data.model.ShareBillRv
import com.melmelia.easycrm.data.model.YunPrintBillIn
import com.melmelia.easycrm.data.model.YunPrinterEntity
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.BuglyManager
import com.melmelia.easycrm.util.decodeClass
import com.melmelia.easycrm.util.haveCommodity
import com.melmelia.easycrm.util.isSupplier
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepPriceDecimal
import com.melmelia.easycrm.util.keepPriceDecimalToString
import com.melmelia.easycrm.util.toast
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the state of a single bill, so the caller sets VchCode and VchType before calling
 * fetchData.
 */
class OrderDetailVM : BaseViewModel() {

    /**
     * Identifies the bill in every request; postGZ replaces it with the vchCode returned by a
     * successful posting.
     */
    var VchCode: Int = 0
    /**
     * Selects the layout branch in showType, the account title and the cloud-print template list;
     * nothing here changes it after setup.
     */
    var VchType: Int = 0
    /**
     * Derived in fetchData, 1 when priceCheckAuth is true and 0 otherwise, then passed to
     * keepAuthAmount and keepAuthPrice.
     */
    var auth: Int = 0
    /**
     * True only when the fetched feeModifyAuth equals 1.
     */
    var feeModifyAuth: Boolean = false

    var isPostTag = false
    var postOrderResult = MutableLiveData<CreateReturnObj>() //过账返回值

    val detail = MutableLiveData<OrderDetailRv>()//详情

    var shareBill = MutableLiveData<Pair<Int, ShareBillRv>>()//分享信息
    var shareImg = MutableLiveData<String>()

    val dataChange = MutableLiveData<Int>()

    val pinPrint = MutableLiveData<CPPPrintBillRv>()//拼打小票数据

    /**
     * True only when the fetched bill has draft == 1 and postingAuth == true; recomputed on every
     * fetch.
     */
    val gz = MutableLiveData(false)//可以过账
    /**
     * True only when draft == 1 and modifyAuth == true, following the same pattern as gz.
     */
    val update = MutableLiveData(false)//可以修改

    /***************************       界面显示     *******************************/

    private fun showType() {

        // The branches only ever set a flag to true and never reset the others, so which flags are
        // on depends on VchType alone.
        when (VchType) {
            OrderType.XJFY.id -> {
                showType4.value = true
            }
            OrderType.TJDB.id -> {
                showType3.value = true
            }
            // Two order types share one layout flag.
            OrderType.SKD.id, OrderType.FKD.id -> {
                showType2.value = true
            }
            else -> {
                // Any type not matched above, including QTCKD, falls here. For QTCKD the rest of
                // this method sets showPreferential false, warehouseTitle to the shipping label,
                // customerTitle to the shared partner label and showReceive false.
                showType1.value = true
            }
        }

        //优惠
        showPreferential.value = !(VchType == OrderType.YBFY.id || VchType == OrderType.QTSR.id ||
                VchType == OrderType.QTCKD.id || VchType == OrderType.QTRKD.id)

        //仓库标题
        warehouseTitle.value = when (VchType) {
            OrderType.TJDB.id, OrderType.QTRKD.id -> "收货仓库"
            OrderType.QTCKD.id -> "发货仓库"
            else -> "仓库"
        }

        //客户标题
        customerTitle.value = when (VchType) {
            // These three types override the supplier/customer split below, so isSupplier is
            // consulted only for the remaining types.
            OrderType.YBFY.id, OrderType.QTRKD.id, OrderType.QTCKD.id -> "往来单位"
            OrderType.QTSR.id -> "付款单位"
            else -> if (isSupplier(VchType)) "供应商" else "客户"
        }

        // Stock-in and stock-out types hide the receipt section; every other type shows it.
        showReceive.value = !(VchType == OrderType.QTRKD.id || VchType == OrderType.QTCKD.id)


    }

    //界面控制
    val showPreferential = MutableLiveData(false)//优惠信息
    val showReceive = MutableLiveData(false)//收款信息

    //收款数据
    var pList = ArrayList<PTypeDetailEntity>()//所有的商品信息
    var aList = ArrayList<AccountEntity>()//账户信息
    val bList = ArrayList<SFBalanceEntity>()//结欠信息

    var accountTitle = MutableLiveData("")
    var total = MutableLiveData("")
    var youHuiHou = MutableLiveData("")
    var preferential = MutableLiveData("")
    var receiveMoney = MutableLiveData<CPPOrderPayRv>()
    val needPay = MutableLiveData<Boolean>()

    val warehouseTitle = MutableLiveData("")
    val customerTitle = MutableLiveData("")//客户标题

    val showType1 = MutableLiveData(false)
    val showType2 = MutableLiveData(false)
    val showType3 = MutableLiveData(false)
    val showType4 = MutableLiveData(false)

    //反审核订单
    val redOrderResult = MutableLiveData<Boolean>()
    val deleteOrderResult = MutableLiveData<Boolean>()
    val cancelOrderResult = MutableLiveData<Boolean>()

    val tips = MutableLiveData<String>()

    // 云打印机返回
    val cloudPrinterData = MutableLiveData<YunPrinterEntity>()

    /***************************      接口回调     *******************************/
    //数据请求
    fun fetchData() {
        // Set before launching and cleared in the final block, which also bumps dataChange.
        refreshing.value = true
        launch({

            //1、type显示
            showType()

            val orderDetailRv = fetchData(PostingAccountIn("", VchCode, VchType, removeCheckFlag = emptyList()))
            feeModifyAuth = orderDetailRv.feeModifyAuth == 1
            detail.value = orderDetailRv

            // detail.value was assigned just above, so these checks read the new reply.
            gz.value = (detail.value != null && detail.value!!.draft == 1 && detail.value!!.postingAuth == true)//设置可以过账
            update.value = (detail.value != null && detail.value!!.draft == 1 && detail.value!!.modifyAuth == true)//设置可以修改

            //商品展示
            pList.clear()
            if (detail.value?.pLs != null) {
                pList.addAll(detail.value?.pLs!!)
            }

            // YBFY, XSTH and JHD show the paid label and all other types show the received label.
            // If aType has aFullName X, the result reads "付款金额( X)", with the space inside the
            // parenthesis.
            accountTitle.value = if (VchType == OrderType.YBFY.id || VchType == OrderType.XSTH.id ||
                    VchType == OrderType.JHD.id) {
                if (orderDetailRv.aType != null) "付款金额( ${orderDetailRv.aType?.aFullName})" else "付款金额"
            } else {
                if (orderDetailRv.aType != null) "收款金额( ${orderDetailRv.aType?.aFullName})" else "收款金额"
            }

            aList.clear()//显示收付款信息
            if (detail.value?.aTypeList != null) {
                aList.addAll(detail.value?.aTypeList ?: arrayListOf())
            }

            bList.clear()//显示结欠信息
            if (detail.value?.balanceList != null) {
                bList.addAll(detail.value?.balanceList ?: arrayListOf())
            }

            auth = if (detail.value?.priceCheckAuth == true) 1 else 0

            // total and youHuiHou go through the auth-aware helpers, while preferential is
            // formatted with keepPriceDecimalToString whatever auth is.
            total.value = detail.value?.total?.let { keepAuthAmount(it, auth) }//设置总金额
            preferential.value = detail.value?.preferential?.let { keepPriceDecimalToString(it) }//设置优惠
            youHuiHou.value = detail.value?.youHuiHou?.let { keepAuthPrice(it, auth) }//设置优惠后

        }, {
            toast(it.message)
        }, {
            refreshing.value = false
            // Counts completed loads, success or failure: null becomes 1, then 2, 3 and so on, so
            // observers fire even when detail is unchanged.
            dataChange.value = dataChange.value?.plus(1) ?: 1
        })
    }

    //当前单据类型是否包含商品
    fun haveCommodity(): Boolean {
        return haveCommodity(VchType)
    }

    //重新加载
    fun onRefresh() {
        fetchData()
    }

    //数据请求(挂起函数)
    private suspend fun fetchData(request: PostingAccountIn) = withContext(Dispatchers.IO) {
        network.fetchOrderDetail(request)
    }

    private fun onFetchDataError(e: Throwable) {
        toast(e.message)
    }

    //过账
    fun postGZ(number: String = "", flag: List<Int> = emptyList()) {
        viewModelScope.launch {
            isPostTag = true
            loading.value = true
            // Sends the current bill number along with the optional number and flag arguments.
            val postingIn = PostingAccountIn(
                detail.value?.number, VchCode, VchType, number, flag
            )

            // Turns a thrown exception into a value, so the when below handles success and failure
            // in one place and loading is still cleared afterwards.
            val result = try {
                network.postGZ(postingIn)
            } catch (e: Exception) {
                e
            }

            when (result) {
                is CreateReturnObj -> {
                    // The reply "ok" adopts the returned vchCode and reloads the bill. Any other
                    // reply is handed to the view through postOrderResult to decide the next step.
                    if (result.obj == "ok") {
                        VchCode = result.vchCode
                        fetchData()
                    } else {
                        postOrderResult.value = result
                    }
                }
                is Exception -> {
                    // Cancellation, for example when the scope is cleared, is not shown to the
                    // user.
                    if (result !is CancellationException) {
                        toast(result.message)
                    }
                }
            }

            loading.value = false
        }
    }

    /*--------------------------- 云打印机 -------------------------*/

    fun getCloudPrinterList() {
        BuglyManager.send("云打印")
        viewModelScope.launch {
            loading.value = true
            val result = try {
                val request = GetYunPrinterAndTemplateListIn(VchType)
                network.getYunPrinterAndTemplateList(request)
            } catch (e: Exception) {
                e
            }
            when (result) {
                is GetYunPrinterAndTemplateListRv -> handleCloudPrinterList(result)
                is Exception -> {
                    if (result !is CancellationException) {
                        tips.value = result.message.toString()
                    }
                }
            }
            loading.value = false
        }
    }

    /**
     * Checks printers before templates, so with both lists empty only the missing-printer tip
     * appears.
     */
    private suspend fun handleCloudPrinterList(entity: GetYunPrinterAndTemplateListRv) {
        val templateList = entity.obj?.templateList
        val printList = entity.obj?.yunPrintList
        if (printList.isNullOrEmpty()) {
            tips.value = "没有找到打印机"
            return
        }
        if (templateList.isNullOrEmpty()) {
            tips.value = "没有找到打印模板"
            return
        }
        // Both lists are non-empty here, so this means exactly one of each; for example, one
        // printer and one template print at once, while two printers and one template go to
        // cloudPrinterData for the user to choose.
        if (templateList.size <= 1 && printList.size <= 1) {
            // 只有一个打印机和一个模板，直接打印
            val printer = printList.first()
            val template = templateList.first()
            cloudPrintOrder(printer.id, template.templateID)
        } else {
            // 多个打印机或模板，交给界面选择
            cloudPrinterData.value = YunPrinterEntity(
                vchType = VchType,
                vchCode = VchCode,
                billNumber = detail.value?.number ?: "",
                data = entity.obj
            )
        }
    }

    /**
     * Runs after getCloudPrinterList's try block, so failures here are caught locally and shown
     * through tips.
     */
    private suspend fun cloudPrintOrder(printerID: Int, templateID: Int) {
        // If detail has no bill number, the method returns before any request is sent and gives no
        // tip.
        val request = YunPrintBillIn(
            templateID = templateID,
            yunPrinterID = printerID,
            vchType = VchType,
            vchCode = VchCode,
            billNumber = detail.value?.number ?: return
        )
        val result = try {
            network.cppYunPrintBill(request)
        } catch (e: Exception) {
            e
        }
        // A reply that is neither a BaseReturnValue nor an Exception leaves tips unchanged.
        when (result) {
            is BaseReturnValue -> if (result.isOK()) {
                tips.value = "打印成功"
            } else {
                tips.value = "打印失败"
            }
            is Exception -> tips.value = result.message.toString()
        }
    }
    /*-------------------------------------------------------------*/

    fun getShareLink(type: Int) {
        loading.value = true
        launch({
            loadShareLink(type)
        }, {
            toast(it.message)
        }, {
            loading.value = false
        })
    }

    private suspend fun loadShareLink(type: Int) {
        val rv = withContext(Dispatchers.IO){
            // erpBillCode is null when no detail has been loaded.
            val pin = GetShareBillIn(vchCode = this@OrderDetailVM.VchCode,vchType = this@OrderDetailVM.VchType,erpBillCode = detail.value?.number)
            network.fetchShareAddress(pin)
        }
        // type is passed back unchanged beside the reply so the observer can tell which request
        // produced it.
        shareBill.value = type to rv
    }

    private fun onShareLinkError(e: Throwable) {
        e.message.toast()
    }

    fun fetchShareImg() {
        loading.value = true
        launch({
            loadShareImg()
        }, {
            toast(it.message)
        }, {
            loading.value = false
        })
    }

    private suspend fun loadShareImg() {
        val resp = withContext(Dispatchers.IO) {
            // Unlike loadShareLink, a missing bill number is sent as an empty string instead of
            // null.
            val number = detail.value?.number ?: ""
            network.getShareImage(GetShareImgIn(vchCode = VchCode, vchType = VchType, erpBillCode = number))
        }
        shareImg.value = resp.imagePath
    }

    private fun onShareImgError(e: Throwable) {
        toast(e.message)
    }

    fun fetchPinPrint() {
        loading.value = true
        launch({
            loadPinPrint()
        }, {
            toast(it.message)
        }, {
            loading.value = false
        })
    }

    private suspend fun loadPinPrint() {
        val rv = withContext(Dispatchers.IO){
            val pin = CPPPrintBillIn(vchCode = this@OrderDetailVM.VchCode,vchType =  this@OrderDetailVM.VchType)
            network.fetchPinPrint(pin)
        }
        pinPrint.value = rv
    }

    private fun onPinPrintError(e: Throwable) {
        toast(e.message)
    }

    fun orderPay(order: OrderPayIn) {
        // loading is cleared only in the error handler. On success nothing here resets it.
        loading.value = true
        launch({
            orderPayAndNotify(order)
        }, {
            toast(it.message)
            loading.value = false
        }, {
        })
    }

    private suspend fun orderPayAndNotify(order: OrderPayIn) {
        val f = fetchOrderPayRv(order)
        // Publishes the payment reply, then toasts the paid total formatted by keepPriceDecimal.
        receiveMoney.value = f
        "收款${order.payTotal.keepPriceDecimal()}".toast()
    }

    private suspend fun fetchOrderPayRv(order: OrderPayIn) = withContext(Dispatchers.IO) {
        network.fetchOrderPay(order)
    }

    // Nothing to do once the payment request has finished.
    private fun orderPayDone() {
    }

    fun fetchCheckPayInfo() {
        loading.value = true
        launch({
            loadCheckPayInfo()
        }, {
            toast(it.message)
            loading.value = false
        }, {
        })
    }

    private suspend fun loadCheckPayInfo(){
        // Both the amount and the account ID come from the bill's aType and are null when the bill
        // has none.
        val param = CheckPayInfoIn(VchCode,detail.value?.aType?.total,detail.value?.aType?.aTypeID)
        val rv = withContext(Dispatchers.IO) {
            network.fetchCheckPayInfo(param)
        }
        needPay.value = rv.needPay
        // On success loading is cleared only when payment is still needed; the error handler
        // clears it on failure.
        if(rv.needPay) loading.value = false
    }

    // Completion handler that has nothing to do.
    private suspend fun onCheckPayInfoDone() {
    }

    fun redOrder() {
        loading.value = true
        launch({
            redOrderAndNotify()
        }, {
            toast(it.message)
        }, {
            loading.value = false
        })
    }

    private suspend fun redOrderAndNotify() {
        val number = detail.value?.number
        val vchtype = OrderType.getName(VchType)
        // clerkName is null when no employee is decoded.
        val employee = decodeClass("Employee_KEY", LoginEmployee::class.java)
        val clerkName = employee?.name

        val redOrder = fetchRedOrderResult(
            CreateRedIn(
                VchCode,
                vchtype,
                clerkName,
                number
            )
        )
        // A reply that is not OK sets nothing and shows no message, so the view only learns of
        // success.
        if (redOrder.isOK()) {
            redOrderResult.value = true
        }
    }

    private suspend fun fetchRedOrderResult(input: CreateRedIn) =
        withContext(Dispatchers.IO) {
            network.redOrder(input)
        }

    private fun onRedOrderError(e: Throwable) {
        e.message.toast()
    }

    fun deleteOrder() {
        loading.value = true
        launch({
            requestDeleteOrder()
        }, {
            toast(it.message)
        }, {
            loading.value = false
        })
    }

    private suspend fun requestDeleteOrder() {
        val number = detail.value?.number
        val name = OrderType.getName(this.VchType)
        val employee = decodeClass("Employee_KEY", LoginEmployee::class.java)
        // Same arguments as requestCancelBill below; only the endpoint differs.
        val param = DeleteOrderIn(this.VchCode,this.VchType,name,employee?.name,number)
        val rv = withContext(Dispatchers.IO) {
            network.deleteOrder(param)
        }
        // deleteOrderResult only ever receives true; failure leaves it untouched.
        if(rv.isOK())
            deleteOrderResult.value = true
    }

    private fun deleteOrderError(e: Throwable) {
        toast(e.message)
    }

    fun cancelBill() {
        loading.value = true
        launch({
            requestCancelBill()
        }, {
            toast(it.message)
        }, {
            loading.value = false
        })
    }

    private suspend fun requestCancelBill() {
        val number = detail.value?.number
        val name = OrderType.getName(this.VchType)
        val employee = decodeClass("Employee_KEY", LoginEmployee::class.java)
        // Built exactly as in requestDeleteOrder but sent to cancelBill, and on an OK reply it
        // signals cancelOrderResult.
        val param = DeleteOrderIn(this.VchCode,this.VchType,name,employee?.name,number)
        val rv = withContext(Dispatchers.IO) {
            network.cancelBill(param)
        }
        if(rv.isOK())
            cancelOrderResult.value = true
    }

    private fun cancelBillError(e: Throwable) {
        toast(e.message)
    }

}
