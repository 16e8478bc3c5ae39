package com.melmelia.easycrm.data.model

/**
 * The nullable var fields have defaults, so callers may leave them out when building an entry.
 */
data class InsertBakdlyEntity(
    val Comment: String, // 要货备注
    val DAssDiscountPrice: Double,
    val DAssPrice: Double,
    val DAssQty: Double,
    val DUnitRate: Double,
    val Discount: Double,
    val DiscountPrice: Double,
    val DiscountTotal: Double,
    val GoodsBatchID: String?,
    val GoodsOrderID: Int,
    val NPstatus: Int,
    val PTypeID: String, // 商品编号
    val Price: Double,
    val Qty: Double,
    val Total: Double,
    val Unit: Int,
    var SNDataList: List<SNDataModel>? = emptyList(),
    var JobNumber: String? = "",    // 工单编号
    var OutFactoryDate: String? = "",   // 出厂日期
    var UsefulEndDate: String? = "",    // 有效期至
    var UsedType: String = OUT  // 使用类型，默认为出库
) {
    /**
     * UsedType takes one of these string codes. New entries default to OUT unless set to IN.
     */
    companion object {
        const val OUT = "1" // 出库
        const val IN = "2"  // 入库
    }
}
