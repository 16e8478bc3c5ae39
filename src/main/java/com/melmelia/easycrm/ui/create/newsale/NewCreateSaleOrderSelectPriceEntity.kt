/*
 * Holds one selectable price row with quantity, price and discount, where viewType marks it as a
 * commodity price (1, the default) or a history price (2).
 */
package com.melmelia.easycrm.ui.create.newsale

data class NewCreateSaleOrderSelectPriceEntity(
    var viewType: Int = COMMODITY_PRICE,
    var selected:Boolean = false,

    var priceId: String = "",
    var priceName: String = "",
    var date: String = "",
    var qty: Double = 0.0,
    var price: Double = 0.0,
    var discountPrice: Double = 0.0
){
    companion object {
        const val COMMODITY_PRICE = 1
        const val HISTORY_PRICE = 2
    }
}
