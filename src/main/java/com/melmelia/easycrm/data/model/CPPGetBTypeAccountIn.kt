/*
 * Request data class that carries typeID, two bTypeID values and filterType on top of BaseListIN.
 */
package com.melmelia.easycrm.data.model

data class CPPGetBTypeAccountIn(val typeID: Int, val bTypeID: String, val bTypeID1: String, val filterType: Int) : BaseListIN()
