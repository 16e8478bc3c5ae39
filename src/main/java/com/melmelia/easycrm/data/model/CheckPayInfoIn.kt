/*
 * Input with an Int code and two nullable fields, payTotal and aTypeID.
 */
package com.melmelia.easycrm.data.model

data class CheckPayInfoIn (
    val vchCode : Int ,
    val payTotal: Double?,
    val aTypeID: String?
) : BaseIN()
