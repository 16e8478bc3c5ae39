/*
 * BaseIN input holding an id that Gson sends under the key "ID".
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

data class deleteBTypeIn(
    @SerializedName("ID") var id: String = ""
): BaseIN()
