/*
 * BaseIN input pairing a telNumber with a code, neither of which has a default.
 */
package com.melmelia.easycrm.data.model

data class updateEmployeePhoneIn(
    var telNumber: String,
    var code: String
) : BaseIN()
