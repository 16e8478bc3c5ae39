/*
 * Extends BaseIN with an immutable vchType and a mutable timeStamp and templateID.
 */
package com.melmelia.easycrm.data.model

class PrintTemplateIn(
    val vchType: Int,
    var timeStamp: Long,
    var templateID: Int
) : BaseIN()
