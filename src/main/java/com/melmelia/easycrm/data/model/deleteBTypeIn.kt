package com.melmelia.easycrm.data.model

/**
 * The default empty ID lets this request be built without arguments.
 */
data class deleteBTypeIn(
    var ID: String = ""
): BaseIN()
