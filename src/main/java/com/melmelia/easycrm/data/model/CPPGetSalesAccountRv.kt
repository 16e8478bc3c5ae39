package com.melmelia.easycrm.data.model

/**
 * 流水rv
 *
 * @property PriceCheckAuth 价格核实权限 0 无权限 1 有权限
 */
data class CPPGetSalesAccountRv(var priceCheckAuth: Int) : BaseListRV<SalesAccountEntity>()
