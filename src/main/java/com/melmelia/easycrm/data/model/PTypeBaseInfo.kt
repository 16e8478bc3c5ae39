/*
 * Groups a goods record's text fields with its image list; every field defaults to empty, so it
 * can be built with no arguments.
 */
package com.melmelia.easycrm.data.model

data class PTypeBaseInfo(val barCode: String = "",
                         val pFullName: String = "",
                         val standard: String = "",
                         val unitName: String = "",
                         val note: String = "",
                         val price: String = "",
                         val sysGoodsImages: List<PTypeBaseImageInfo> = emptyList())
