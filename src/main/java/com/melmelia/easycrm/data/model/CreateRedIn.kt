package com.melmelia.easycrm.data.model

/**
 * Not a data class, so equality is by reference; Actoper and Number accept null.
 */
class CreateRedIn(val VchCode: Int, val FullName: String, val Actoper: String?,
                  val Number: String?) : BaseIN()
