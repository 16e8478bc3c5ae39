package com.melmelia.easycrm.data.model

/**
 * Every property has a default, so an instance can be built with no arguments; numbers start at
 * zero, text at null.
 */
data class ProductReturn(

    var BackPresentQty: Double = 0.0,
    var BackPresentTotal: Double = 0.0,
    var BackSidEQty: Double = 0.0,
    var BackTaxPrice: Double = 0.0,
    var BackTaxTotal: Double = 0.0,
    var BackTotal: Double = 0.0,
    var Qty: Double = 0.0,
    var Price: Double = 0.0,
    var PTypeID: String? = null,
    var PTypeName: String? = null,
    var PUserCode: String? = null,
    var SonNum: Int? = null,
    var ParID: String? = null,
    var AssistUnitName: String? = null,
    var Standard: String? = null,
    var BarCode: String? = null,
    var Type: String? = null,
    var FZUnit: String? = null
)
