/*
 * Request input whose single Int Gson writes under JSON key ID.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

data class ResetBangdingIn(
    @SerializedName("ID") val id: Int
) : BaseIN()
