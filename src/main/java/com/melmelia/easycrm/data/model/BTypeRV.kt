package com.melmelia.easycrm.data.model

/**
 * List reply of BTypeEntity rows, plus the YSYFAuth and UseShop values.
 */
data class BTypeRV(
    val YSYFAuth: Boolean,
    val UseShop: Int
) : BaseListRV<BTypeEntity>()
