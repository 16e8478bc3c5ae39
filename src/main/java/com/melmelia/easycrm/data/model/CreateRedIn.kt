/*
 * Plain class extending BaseIN, without data-class equality; actoper and number may be null,
 * unlike vchCode and fullName.
 */
package com.melmelia.easycrm.data.model

class CreateRedIn(val vchCode: Int, val fullName: String, val actoper: String?,
                  val number: String?) : BaseIN()
