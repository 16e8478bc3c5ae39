/*
 * Request input identifying a bill by vchCode and vchType; erpBillCode is nullable.
 */
package com.melmelia.easycrm.data.model

data class GetShareBillIn(
    //单据表头的FPositionID值，（采购单、销售开单、订货开单，商品开单），商品销售的FPOSID（所有零售、商品盘点、库存预警）
    val vchCode: Int,
    //	110	销售开单   110	采购单
    val vchType: Int,
    val erpBillCode: String?,
) : BaseIN()
