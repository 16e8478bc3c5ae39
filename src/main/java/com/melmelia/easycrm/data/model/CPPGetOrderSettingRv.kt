/*
 * Holds the order-setting response and copies it into and out of an Android Parcel. writeToParcel
 * writes the fields in one fixed order and puts each list's size before its items.
 * createFromParcel reads them back in that same order. Any field that is added, removed or moved
 * must therefore be changed in both methods at once. Account items are rebuilt through
 * creatorOf<Account>(), while PriceOrder and PriceType items use their own creators.
 */
package com.melmelia.easycrm.data.model

import com.melmelia.easycrm.util.creatorOf

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 * 获取自定义单供应商单据（批发开单等初始化参数）
 *
 * @property AccountList 结算帐户，AccountName币种金额，
 * @property ApTotal 应付
 * @property ArTotal 应收
 * @property DefaultInput 默认结算帐户
 * @property DefaultInputName 默认结算帐户名称
 * @property DiscountModifyAuth 修改整单折扣权限 0 无权限 1 有权限
 * @property IsPosting 是否收款记入销售金额 true 是,false 否
 * @property MoneyAuth 查看成本利润权限 0 无权限 1 有权限
 * @property FreebieAuth 赠品权限 0 无权限 1 有权限
 * @property OrderNumber 订单号（写进自定义名称内）
 * @property PriceCheckAuth 价格核实权限 0 无权限 1 有权限
 * @property PriceModifyAuth 修改单价权限 0 无权限 1 有权限
 * @property PriceOrderList 获取价格单
 * @property PriceTypeList 价格单类型集合
 * @property YPTotal 定金
 * @property YRTotal 预收
 * @property BalanceMode 调平键盘： 1 倒退 0 等额
 * @property OrderWriteAnnex 批发录入画面隐藏选填字段： 0 不选填,1 电话,2 送货地址,3 订单日期,4 附加备注，
 * @property OrderSelectAnnex 批发选择页面挂件显示： 0 无,1 客户类别,2 联系人,3 联系电话 ,4 送货地址,5 订单日期
 */
data class CPPGetOrderSettingRv(
    val accountList: MutableList<Account>,
    val apTotal: Double,
    val arTotal: Double,
    val defaultInput: String,
    val defaultInputName: String,
    val discountModifyAuth: Int,
    val isPosting: Boolean,
    val moneyAuth: Int,
    val freebieAuth: Int,
    val orderNumber: String,
    val priceCheckAuth: Int,
    val priceModifyAuth: Int,
    val priceOrderList: MutableList<PriceOrder>,
    val priceTypeList: MutableList<PriceType>,
    @SerializedName("YPTotal") val ypTotal: Int,
    @SerializedName("YRTotal") val yrTotal: Int,
    val balanceMode: Int,
    var orderWriteAnnex: Int,
    var orderSelectAnnex: Int,
) : BaseReturnValue() {

    companion object CREATOR : Parcelable.Creator<CPPGetOrderSettingRv> {
        override fun createFromParcel(parcel: Parcel): CPPGetOrderSettingRv {
            // This is the account count that writeToParcel puts first. For example, n = 2 reads
            // two Account records before apTotal, and n = 0 skips the loop.
            val n = parcel.readInt()
            val accountList = mutableListOf<Account>()
            for (i in 0 until n) accountList.add(creatorOf<Account>().createFromParcel(parcel))
            // Kotlin evaluates named arguments in the order they are written. The parcel is
            // therefore read in this listing's order, which must match writeToParcel and not the
            // order of the constructor's parameters.
            return CPPGetOrderSettingRv(
                accountList = accountList,
                apTotal = parcel.readDouble(),
                arTotal = parcel.readDouble(),
                defaultInput = parcel.readString()!!,
                defaultInputName = parcel.readString()!!,
                discountModifyAuth = parcel.readInt(),
                isPosting = parcel.readInt() != 0,
                moneyAuth = parcel.readInt(),
                freebieAuth = parcel.readInt(),
                orderNumber = parcel.readString()!!,
                priceCheckAuth = parcel.readInt(),
                priceModifyAuth = parcel.readInt(),
                priceOrderList = with(parcel) {
                    // This local n hides the outer one. It reads the price-order count written
                    // just after priceModifyAuth.
                    val n = readInt()
                    val priceOrderList = mutableListOf<PriceOrder>()
                    for (i in 0 until n) priceOrderList.add(PriceOrder.createFromParcel(parcel))
                    return@with priceOrderList
                },
                priceTypeList = with(parcel) {
                    // This reads the price-type count, which comes right after the last PriceOrder
                    // record.
                    val n = readInt()
                    val priceTypeList = mutableListOf<PriceType>()
                    for (i in 0 until n) priceTypeList.add(PriceType.createFromParcel(parcel))
                    return@with priceTypeList
                },
                ypTotal = parcel.readInt(),
                yrTotal = parcel.readInt(),

                balanceMode = parcel.readInt(),
                orderWriteAnnex = parcel.readInt(),
                orderSelectAnnex = parcel.readInt(),
            )
        }

        /**
         * This returns an array filled with nulls, because the Parcelable.Creator contract only
         * asks for an empty array of the given size.
         */
        override fun newArray(size: Int): Array<CPPGetOrderSettingRv?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accountList.size)
        // Each Account writes its own fields straight after the count, with flags set to 0.
        with(parcel) { accountList.forEach { it.writeToParcel(this, 0) } }
        parcel.writeDouble(apTotal)
        parcel.writeDouble(arTotal)
        parcel.writeString(defaultInput)
        parcel.writeString(defaultInputName)
        parcel.writeInt(discountModifyAuth)
        // The Boolean is stored as 1 or 0, and the reader turns any nonzero value into true.
        parcel.writeInt(if (isPosting) 1 else 0)
        parcel.writeInt(moneyAuth)
        parcel.writeInt(freebieAuth)
        parcel.writeString(orderNumber)
        parcel.writeInt(priceCheckAuth)
        parcel.writeInt(priceModifyAuth)
        parcel.writeInt(priceOrderList.size)
        with(parcel) { priceOrderList.forEach { it.writeToParcel(this, 0) } }
        parcel.writeInt(priceTypeList.size)
        with(parcel) { priceTypeList.forEach { it.writeToParcel(this, 0) } }
        // ypTotal and yrTotal are Int fields, so they are written as ints. apTotal and arTotal
        // above are doubles.
        parcel.writeInt(ypTotal)
        parcel.writeInt(yrTotal)

        // These three ints are written last, and createFromParcel reads them last.
        parcel.writeInt(balanceMode)
        parcel.writeInt(orderWriteAnnex)
        parcel.writeInt(orderSelectAnnex)
    }
}
