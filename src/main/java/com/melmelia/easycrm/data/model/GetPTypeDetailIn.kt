/*
 * Input model naming one product by its PTypeID string.
 */
package com.melmelia.easycrm.data.model

data class GetPTypeDetailIn(
    /** 商品PTypeID */
    val pTypeID:String
) : BaseIN()
