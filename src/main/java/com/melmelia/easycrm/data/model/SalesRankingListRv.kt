/*
 * Response for a sales ranking list: a BaseListRV of SalesRankingInfoEntity rows plus totals and
 * two Int permission fields covering the whole list.
 */
package com.melmelia.easycrm.data.model

     class SalesRankingListRv(val salesTotal : Double,
                              val salesNum : Double,
                              val priceCheckAuth : Int,
                              val grossProfitRateSum : Double,
                              val grossMarginSum : Double,
                              val costAuth : Int)
        : BaseListRV<SalesRankingInfoEntity>()
