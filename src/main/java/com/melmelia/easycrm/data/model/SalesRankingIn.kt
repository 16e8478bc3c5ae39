package com.melmelia.easycrm.data.model

/**
 * Sales ranking query between BeginDate and EndDate; it also carries any fields inherited from
 * BaseListIN.
 */
data class SalesRankingIn(
                          val Type: String,
                          val BeginDate: String,
                          val EndDate: String,
                          val RankingType: Int,
                          val BTypeID: String,
                          val PTypeID: String,
                          val ETypeID: String,
                          val KTypeID: String,
                          val BillFrom: Int
): BaseListIN()
