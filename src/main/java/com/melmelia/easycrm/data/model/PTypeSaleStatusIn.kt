package com.melmelia.easycrm.data.model

class PTypeSaleStatusIn(
    val PTypeID: String,
    val ShopSaleStatus: Int
) : BaseIN(){

    /**
     * Values used for ShopSaleStatus: 0, 1 or 2.
     */
    companion object{
        const val DISENABLE = 0
        const val ENABLE = 1
        const val AUTDIt = 2
    }
}
