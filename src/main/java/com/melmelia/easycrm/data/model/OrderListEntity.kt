/*
 * Carries one order's fields as an immutable data class, so equals, hashCode and copy() take every
 * constructor field into account, including billFrom and printNum.
 */
package com.melmelia.easycrm.data.model

data class OrderListEntity(
        val vchCode: Int,//订单id
        val vchType: Int,
        val priceCheckAuth: Int,//调价权限
        val vchTypeName: String,
        val date: String,
        val number: String,
        val total: Double,
        val qty: Double,
        val summary: String,
        val bTypeID: String,
        val bFullName: String,
        val eTypeID: String,
        val eFullName: String,
        val kTypeID: String,
        val kTypeID2: String,
        val kFullName: String,
        val kFullName2: String,
        val status: String,
        val saveDate: String,
        val rowFontColor: String,
        val comment: String,
        val printNum: Int,
        val billFrom: Int //单据来源，0为普通单据，1为商城订单
){

    /**
     * These constants name the two billFrom values as Ints, 0 and 1, so a check can read billFrom
     * == SHOP_BILL_FROM instead of comparing against a bare number.
     */
    companion object {
        const val NORMAL_BILL_FROM = 0x00000000
        const val SHOP_BILL_FROM = 0x00000001
    }

}
