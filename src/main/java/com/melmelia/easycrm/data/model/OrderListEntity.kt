package com.melmelia.easycrm.data.model

/**
 * All fields are non-null, so every value must be supplied when building one.
 */
data class OrderListEntity(
        val VchCode: Int,//订单id
        val VchType: Int,
        val PriceCheckAuth: Int,//调价权限
        val VchTypeName: String,
        val Date: String,
        val Number: String,
        val Total: Double,
        val Qty: Double,
        val Summary: String,
        val BTypeID: String,
        val BFullName: String,
        val ETypeID: String,
        val EFullName: String,
        val KTypeID: String,
        val KTypeID2: String,
        val KFullName: String,
        val KFullName2: String,
        val Status: String,
        val SaveDate: String,
        val RowFontColor: String,
        val Comment: String,
        val PrintNum: Int,
        val BillFrom: Int //单据来源，0为普通单据，1为商城订单
){

    companion object {
        /**
         * Compare BillFrom against these rather than raw 0 and 1; any other value matches neither.
         */
        const val NORMAL_BILL_FROM = 0x00000000
        const val SHOP_BILL_FROM = 0x00000001
    }

}
