/*
 * Response carrying a token and a logToken, built on BaseReturnValue.
 */
package com.melmelia.easycrm.data.model

 class GetPutPolicyRv(
    val token: String,
    val logToken: String,
) : BaseReturnValue()
