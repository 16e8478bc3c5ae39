/*
 * BaseIN input holding a ptypeId, which defaults to an empty string.
 */
package com.melmelia.easycrm.data.model

data class deletePTypeIn(
    var ptypeId: String = ""
): BaseIN()
