/*
 * Gson request body that carries one object identifier, serialized under the JSON key "ID".
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

data class BaseObjIdIN (@SerializedName("ID") val id:String) : BaseIN()
