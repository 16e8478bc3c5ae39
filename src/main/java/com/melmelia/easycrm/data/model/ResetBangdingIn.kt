package com.melmelia.easycrm.data.model

/**
 * Input carrying a single ID in addition to BaseIN's fields.
 */
data class ResetBangdingIn(
    val ID: Int
) : BaseIN()
