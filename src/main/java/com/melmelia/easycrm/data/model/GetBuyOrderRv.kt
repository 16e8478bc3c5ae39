package com.melmelia.easycrm.data.model

import java.math.BigDecimal

/**获取采购经营分析列表返回*/
data class GetBuyOrderRv(
    val Total : BigDecimal,
    val Qty : Double,
    val PriceCheckAuth:Int,
):BaseListRV<GetBuyOrderEntity>(){

}
