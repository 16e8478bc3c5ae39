package com.melmelia.easycrm.data.model

/**
 * Query for one product's past prices with one supplier and voucher type.
 */
data class GetCPPHistoryPriceListIn(
    /** 供应商id*/
    val BTypeID:String,
    /** 单据类型*/
    val VchType:Int,
    /** 商品id*/
    val PTypeID:String
) :BaseIN()
