package com.melmelia.easycrm.data.model

import java.math.BigDecimal

/**获取采购经营分析列表返回*/
data class GetBuyOrderRv(
    val total : BigDecimal,
    val qty : Double,
    val priceCheckAuth:Int,
):BaseListRV<GetBuyOrderEntity>(){

}
