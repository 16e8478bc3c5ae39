package com.melmelia.easycrm.data.model

/**
 * Fields are sent as named; list request fields come from BaseListIN.
 */
data class CPPGetSnManCodeIn(
  val PTypeID: String,
  val KTypeID: String,
  val Snno: String,
  val Type: Int,
  val GoodsOrderID: Int,
  val GoodsBatchID: String
) : BaseListIN()
