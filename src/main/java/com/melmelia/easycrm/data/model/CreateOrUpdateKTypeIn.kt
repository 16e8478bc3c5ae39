package com.melmelia.easycrm.data.model

/**
 * A plain class, not a data class: equality is by reference, with no copy().
 */
class CreateOrUpdateKTypeIn(
        val KFullName: String,
        val KUserCode: String,
        val KComment: String,
        val KTypeID: String
):BaseIN()
