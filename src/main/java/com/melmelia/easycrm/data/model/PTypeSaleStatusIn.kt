/*
 * Pairs a product ID with a shop sale status code.
 */
package com.melmelia.easycrm.data.model

class PTypeSaleStatusIn(
    val pTypeID: String,
    val shopSaleStatus: Int
) : BaseIN(){

    /**
     * Values meant for shopSaleStatus.
     */
    companion object{
        const val DISENABLE = 0
        const val ENABLE = 1
        const val AUTDIt = 2
    }
}
