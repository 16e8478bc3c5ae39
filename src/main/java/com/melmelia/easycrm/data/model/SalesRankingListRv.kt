package com.melmelia.easycrm.data.model

     /**
      * Rows come from BaseListRV; these fields are whole-list totals and Auth values.
      */
     class SalesRankingListRv(val SalesTotal : Double,
                              val SalesNum : Double,
                              val PriceCheckAuth : Int,
                              val GrossProfitRateSum : Double,
                              val GrossMarginSum : Double,
                              val CostAuth : Int)
        : BaseListRV<SalesRankingInfoEntity>()
