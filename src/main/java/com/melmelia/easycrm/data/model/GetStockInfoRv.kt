package com.melmelia.easycrm.data.model

/**
 * Totoal and Qty are carried alongside the inherited list of PTypeStockInfoEntity items.
 */
class GetStockInfoRv(
    val Totoal: Double,
    val Qty: Double,
    val CostingAuth: Int,
) : BaseListRV<PTypeStockInfoEntity>() {
}
