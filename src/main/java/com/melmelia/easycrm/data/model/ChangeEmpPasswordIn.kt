/*
 * Pairs the current password with the new one on BaseIN.
 */
package com.melmelia.easycrm.data.model

data class ChangeEmpPasswordIn(
    val oldPassword: String,
    val password: String
) :BaseIN()
