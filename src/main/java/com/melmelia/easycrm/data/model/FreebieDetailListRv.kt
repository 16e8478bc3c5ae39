package com.melmelia.easycrm.data.model

/**
 * 赠品管理详情返回列表参数
 *
 * @property PriceCheckAuth 价格查看权限
 */
data class FreebieDetailListRv(
    val priceCheckAuth: Int
) : BaseListRV<FreebieDetaiEntity>()
