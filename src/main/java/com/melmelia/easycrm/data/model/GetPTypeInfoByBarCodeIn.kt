/*
 * Input model that looks up product information by a barcode string.
 */
package com.melmelia.easycrm.data.model

data class GetPTypeInfoByBarCodeIn (
    /** 条码 */
    val barCode:String
)  : BaseIN()
