package com.melmelia.easycrm.data.model

/**
 * Request body that carries a single object ID, kept as a string.
 */
data class BaseObjIdIN (val ID:String) : BaseIN()
