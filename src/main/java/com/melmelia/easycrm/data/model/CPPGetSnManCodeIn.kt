/*
 * Immutable list-request input holding two type IDs, a serial number, a type and the order and
 * batch identifiers.
 */
package com.melmelia.easycrm.data.model

data class CPPGetSnManCodeIn(
  val pTypeID: String,
  val kTypeID: String,
  val snno: String,
  val type: Int,
  val goodsOrderID: Int,
  val goodsBatchID: String
) : BaseListIN()
