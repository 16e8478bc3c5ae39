/*
 * Request body that sets an item's disabled value, with id serialized by Gson as "ID".
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

data class SetDisabled(
    @SerializedName("ID") val id: Int,
    val name: String,
    val disabled: Int,
    val eTypeID: String?
) : BaseIN()
