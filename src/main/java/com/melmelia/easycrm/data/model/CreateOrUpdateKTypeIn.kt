/*
 * Four-string BaseIN payload; it is a plain class, so equals compares identity.
 */
package com.melmelia.easycrm.data.model

class CreateOrUpdateKTypeIn(
        val kFullName: String,
        val kUserCode: String,
        val kComment: String,
        val kTypeID: String
):BaseIN()
