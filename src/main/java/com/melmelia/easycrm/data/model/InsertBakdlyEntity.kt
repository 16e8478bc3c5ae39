/*
 * Holds one goods line of an order: quantities, prices, discounts and totals for a product, plus
 * optional serial-number, work-order and date fields. Gson maps snDataList to the JSON key
 * SNDataList.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

data class InsertBakdlyEntity(
    val comment: String, // 要货备注
    val dAssDiscountPrice: Double,
    val dAssPrice: Double,
    val dAssQty: Double,
    val dUnitRate: Double,
    val discount: Double,
    val discountPrice: Double,
    val discountTotal: Double,
    val goodsBatchID: String?,
    val goodsOrderID: Int,
    val nPstatus: Int,
    val pTypeID: String, // 商品编号
    val price: Double,
    val qty: Double,
    val total: Double,
    val unit: Int,
    @SerializedName("SNDataList") var snDataList: List<SNDataModel>? = emptyList(),
    var jobNumber: String? = "",    // 工单编号
    var outFactoryDate: String? = "",   // 出厂日期
    var usefulEndDate: String? = "",    // 有效期至
    var usedType: String = OUT  // 使用类型，默认为出库
) {
    /**
     * These are the string codes stored in usedType, so a line counts as outbound unless usedType
     * is set to IN.
     */
    companion object {
        const val OUT = "1" // 出库
        const val IN = "2"  // 入库
    }
}
