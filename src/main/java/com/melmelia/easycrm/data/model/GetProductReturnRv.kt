package com.melmelia.easycrm.data.model

/**
 * When the response omits these fields, the totals default to 0.0 and SalesPower to 0, which means
 * no sales permission.
 */
data class GetProductReturnRv(
    //总金额
    var moneyTotal: Double = 0.0,
    var numTotal: Double = 0.0,
    //0 无销量权限 1 数量权限 2 金额权限 3 数量和金额权限
    var salesPower: Int = 0,
) : BaseListRV<ProductReturn>()
