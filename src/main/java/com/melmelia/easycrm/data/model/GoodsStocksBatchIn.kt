/*
 * Input parameters carrying two type ID strings on top of BaseListIN.
 */
package com.melmelia.easycrm.data.model

data class GoodsStocksBatchIn(
    val kTypeID: String,
    val pTypeID: String
) : BaseListIN()
