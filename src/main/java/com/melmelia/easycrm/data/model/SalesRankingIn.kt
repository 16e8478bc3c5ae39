/*
 * Bundles a begin and end date, a ranking type, four type ID strings and a bill source code into
 * one value extending BaseListIN.
 */
package com.melmelia.easycrm.data.model

/**
 * The generated equals, hashCode, toString and copy cover only these constructor properties, not
 * any state inherited from BaseListIN.
 */
data class SalesRankingIn(
                          val type: String,
                          val beginDate: String,
                          val endDate: String,
                          val rankingType: Int,
                          val bTypeID: String,
                          val pTypeID: String,
                          val eTypeID: String,
                          val kTypeID: String,
                          val billFrom: Int
): BaseListIN()
