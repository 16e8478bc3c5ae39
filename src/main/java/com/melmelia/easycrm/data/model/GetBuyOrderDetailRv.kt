/*
 * Buy order detail list of memo entries, plus a price-permission flag.
 */
package com.melmelia.easycrm.data.model

data class GetBuyOrderDetailRv(
    // 是否有价格权限
    val priceCheckAuth: Int
) : BaseListRV<GetDlyMemoEntity>()
