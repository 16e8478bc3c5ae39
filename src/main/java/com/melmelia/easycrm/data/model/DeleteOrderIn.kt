package com.melmelia.easycrm.data.model

/**
 * Identifies the order to delete by VchCode and VchType; Actoper and Number may be null.
 */
class DeleteOrderIn(
    val VchCode: Int,
    val VchType: Int,
    val FullName:String,
    val Actoper: String?,
    val Number: String?,
): BaseIN()
