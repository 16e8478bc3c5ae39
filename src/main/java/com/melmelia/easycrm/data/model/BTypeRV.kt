/*
 * Adds two flags to a paged BTypeEntity list; the inherited writeToParcel does not parcel these
 * two fields.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

data class BTypeRV(
    @SerializedName("YSYFAuth") val ysyfAuth: Boolean,
    val useShop: Int
) : BaseListRV<BTypeEntity>()
