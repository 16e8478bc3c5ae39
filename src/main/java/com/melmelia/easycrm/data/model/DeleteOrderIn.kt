/*
 * Input for deleting an order; actoper and number may be null.
 */
package com.melmelia.easycrm.data.model

class DeleteOrderIn(
    val vchCode: Int,
    val vchType: Int,
    val fullName:String,
    val actoper: String?,
    val number: String?,
): BaseIN()
