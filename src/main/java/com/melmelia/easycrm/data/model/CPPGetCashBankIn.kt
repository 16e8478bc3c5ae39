/*
 * Request whose single idNum field Gson serializes under the JSON key "IDNum".
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

data class CPPGetCashBankIn(@SerializedName("IDNum") val idNum: String) : BaseListIN()
