/*
 * Input model wrapping a single string value named obj.
 */
package com.melmelia.easycrm.data.model

data class CheckPasswordIn(
    val obj: String,
):BaseIN()
