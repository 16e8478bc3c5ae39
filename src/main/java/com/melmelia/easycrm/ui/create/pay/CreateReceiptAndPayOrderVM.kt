/*
 * Holds the state of a receipt-or-payment order screen and submits that order over the network.
 * fetchSetting sends vchType and bTypeID, so set them first; it fills the order number, permission
 * flags and annex options. The screen fills accounts, orders and the ID fields. createOrder then
 * folds them into one CreateOrderIn through buildCreateOrderRequest and sends it. The result
 * reaches the screen through createResult, or as a toast.
 */
package com.melmelia.easycrm.ui.create.pay

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.AccountEntity
import com.melmelia.easycrm.data.model.CPPGetOrderSettingIn
import com.melmelia.easycrm.data.model.CPPGetOrderSettingRv
import com.melmelia.easycrm.data.model.CreateOrderIn
import com.melmelia.easycrm.data.model.CreateReturnObj
import com.melmelia.easycrm.data.model.GetOrderNumberIn
import com.melmelia.easycrm.data.model.InsertBakdlyEntity
import com.melmelia.easycrm.data.model.OrderDetailRv
import com.melmelia.easycrm.data.model.SFBalanceEntity
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.getToday
import com.melmelia.easycrm.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateReceiptAndPayOrderVM : BaseViewModel() {
    /**
     * Only UPDATE changes behaviour here: fetchSetting then keeps the order number already
     * present.
     */
    enum class State(val id: Int) {
        NEW(0),
        UPDATE(1),
        COPY(2)
    }

    enum class CreateType {
        DRAFT,
        POST
    }


    /**
     * 单据号
     */
    val orderNum = MutableLiveData<String>()

    /**
     * 是否有过账权限
     */
    val gzAuth = MutableLiveData<Boolean>()

    val hasSettledOrderAuth = MutableLiveData<Boolean>()

    val createResult = MutableLiveData<CreateReturnObj>()

    /**
     * The same entity objects go into each create request, and packAccountsData sets usedType on
     * them in place.
     */
    val accounts = mutableListOf<AccountEntity>()
    val accountState =  MutableLiveData<Int>()

    val orders = mutableListOf<SFBalanceEntity>()
    val orderState = MutableLiveData<Int>()

    var detail: OrderDetailRv? = null
    var eTypeID: String = ""

    /**
     * 往来单位ID
     */
    var bTypeID: String = ""
    var vchCode = 0
    var vchType = 0
    /**
     * Defaults to today's date. It is sent with both the create request and the order-number
     * request.
     */
    var createDate: String = getToday()
    var state = State.NEW
    var update = false
    var orderWriteAnnex = false
    val orderSelectAnnex = MutableLiveData<Boolean>()


    fun fetchSetting() {
        launch({
            loading.value = true
            val rv = fetchSetting(CPPGetOrderSettingIn(vchType, bTypeID))
            // NEW and COPY take the freshly issued number, while an updated order keeps its own.
            if (state != State.UPDATE) {
                orderNum.value = rv.orderNumber
            }

            gzAuth.value = rv.isPosting
            // Only a balanceMode of 0 grants this; any other value denies it.
            hasSettledOrderAuth.value = rv.balanceMode == 0
            orderWriteAnnex = rv.orderWriteAnnex == 1
            orderSelectAnnex.value = rv.orderSelectAnnex == 1
        }, {
            toast(it.message)
        }, {
            loading.value = false
        })
    }

    suspend fun fetchSetting(request: CPPGetOrderSettingIn): CPPGetOrderSettingRv {
        return withContext(Dispatchers.IO) {
            network.fetchOrderSetting(request)
        }
    }


    fun createOrder(
        type: CreateType,
        remarks: String,
        comment: String,
        discount: Double
    ) {
        launch({
            loading.value = true
            val input = buildCreateOrderRequest(
                type, remarks, comment, discount
            )
            val obj = network.createOrder(input)
            // Tells the observer whether this call posted the order, taken from the request
            // actually sent.
            obj.gz = input.draft == CreateOrderIn.POST_ORDER
            // 过账时返回的不是 "ok"，则提示返回的信息
            if (obj.gz && obj.obj != "ok") {
                toast(obj.obj)
            } else {
                createResult.value = obj
            }
        }, {
            toast(it.message)
        }, {
            loading.value = false
        })
    }

    private fun buildCreateOrderRequest(
        type: CreateType,
        remarks: String,
        comment: String,
        discount: Double
    ): CreateOrderIn {
        //单据状态 1=仅保存 2=保存并过账
        val operation = when (type) {
            CreateType.DRAFT -> CreateOrderIn.DRAFT
            CreateType.POST -> CreateOrderIn.POST_ORDER
        }

        // With no number loaded yet, an empty string is sent.
        val oNo = orderNum.value ?: ""

        // Summed before packing, e.g. accounts worth 100.0 and 50.5 give a total of 150.5.
        val total = getAccountsTotal(accounts)
        val accounts = packAccountsData(accounts)
        val orders = packOrdersData(orders)
        val realAccount = AccountEntity(2, "", 0.0, "", "", "")

        return CreateOrderIn(
            ArrayList<InsertBakdlyEntity>(),
            discount,
            vchCode,
            accounts,
            realAccount,
            bTypeID,
            comment,
            createDate,
            operation,
            eTypeID,
            kTypeID = "",
            total,
            oNo,
            remarks,
            "",
            vchType,
            "",
            orders,
            removeCheckFlag = mutableListOf()
        )
    }

    /**
     * Copies into a new list so that later edits to the ViewModel's list do not change a built
     * request, though the elements are shared.
     */
    private fun packOrdersData(orders: MutableList<SFBalanceEntity>): ArrayList<SFBalanceEntity> {
        val realData = ArrayList<SFBalanceEntity>()
        realData.addAll(orders)
        return realData
    }

    private fun packAccountsData(accounts: MutableList<AccountEntity>): ArrayList<AccountEntity> {
        val sum = ArrayList<AccountEntity>()
        accounts.forEach {
            // Changes the caller's own entries, so every account held in the ViewModel ends up
            // with usedType 1.
            it.usedType = 1
            sum.add(it)
        }
        return sum
    }

    private fun getAccountsTotal(accounts: MutableList<AccountEntity>): Double {
        // An empty account list gives 0.0.
        return accounts.map { it.total }.sum()
    }

    /**
     * 获取单据号
     */
    fun fetchOrderNum(vChTypeID: Int, num: String) {
        // Passes only the success block, and unlike the other calls it does not switch loading on
        // or off.
        launch({
            orderNum.value = withContext(Dispatchers.IO) {
                network.fetchOrderNumber(
                    GetOrderNumberIn(vChTypeID, num, createDate)
                ).obj
            }
        })
    }
}
