package com.melmelia.easycrm.data.model

/**
 * Price is held as a String, not a number. SysGoodsImages defaults to an empty list, so it is
 * never null by default.
 */
data class PTypeBaseInfo(val BarCode: String = "",
                         val PFullName: String = "",
                         val Standard: String = "",
                         val UnitName: String = "",
                         val Note: String = "",
                         val Price: String = "",
                         val SysGoodsImages: List<PTypeBaseImageInfo> = emptyList())
