package com.melmelia.easycrm.util

/**
 * Carries one callback that receives the Boolean granted result.
 */
data class _Permission(
    val granted: (Boolean) -> Unit
)
