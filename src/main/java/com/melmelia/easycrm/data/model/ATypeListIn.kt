/*
 * Holds type, vchType and aTypeID alongside whatever BaseListIN supplies.
 */
package com.melmelia.easycrm.data.model

class ATypeListIn(val type: Int, val vchType: Int, val aTypeID: String) : BaseListIN()
