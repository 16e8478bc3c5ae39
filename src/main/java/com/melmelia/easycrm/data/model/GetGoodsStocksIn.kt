/*
 * Immutable request input extending BaseIN; needJobNum defaults to 0 when callers omit it.
 */
package com.melmelia.easycrm.data.model

data class GetGoodsStocksIn(val bTypeID: String,
                            val kTypeID: String,
                            val pTypeIDs: List<PTypeStockInfo>,
                            val vchType: Int,
                            val needJobNum: Int = 0) : BaseIN()
