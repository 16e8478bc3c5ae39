/*
 * Groups three lookup keys into a single request value that extends BaseIN.
 */
package com.melmelia.easycrm.data.model

data class GetCPPHistoryPriceListIn(
    /** 供应商id*/
    val bTypeID:String,
    /** 单据类型*/
    val vchType:Int,
    /** 商品id*/
    val pTypeID:String
) :BaseIN()
