package com.melmelia.easycrm.data.model

/**
 * NeedJobNum defaults to 0, so callers may leave it out.
 */
data class GetGoodsStocksIn(val BTypeID: String,
                            val KTypeID: String,
                            val PTypeIDs: List<PTypeStockInfo>,
                            val VchType: Int,
                            val NeedJobNum: Int = 0) : BaseIN()
