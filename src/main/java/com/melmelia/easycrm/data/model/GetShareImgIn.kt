package com.melmelia.easycrm.data.model

/**
 * Every field has a default, so this can be built empty and then filled. Set ErpBillCode when
 * VchType is 110 or 120.
 */
data class GetShareImgIn(
    //单据表头的FPositionID值，（采购单、销售开单、订货开单，商品开单），商品销售的FPOSID（所有零售、商品盘点、库存预警）
    var vchCode: Int = 0,
    //	110	商品开单 120	订单 130	零售开单 1420	库存预警 150	商品盘点
    var vchType: Int = 0,
    //	单据编号（当VchType为110、120时必传该字段，110	采购单、130	销售单）
    var erpBillCode: String = "",

    ) : BaseIN()
