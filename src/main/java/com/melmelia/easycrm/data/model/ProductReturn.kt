/*
 * Holds one product line of a return; every number defaults to zero and every text field to null.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin adds a no-argument constructor, so Gson keeps
 * these defaults for absent keys; fzUnit reads the key FZUnit.
 */
data class ProductReturn(

    var backPresentQty: Double = 0.0,
    var backPresentTotal: Double = 0.0,
    var backSidEQty: Double = 0.0,
    var backTaxPrice: Double = 0.0,
    var backTaxTotal: Double = 0.0,
    var backTotal: Double = 0.0,
    var qty: Double = 0.0,
    var price: Double = 0.0,
    var pTypeID: String? = null,
    var pTypeName: String? = null,
    var pUserCode: String? = null,
    var sonNum: Int? = null,
    var parID: String? = null,
    var assistUnitName: String? = null,
    var standard: String? = null,
    var barCode: String? = null,
    var type: String? = null,
    @SerializedName("FZUnit") var fzUnit: String? = null
)
