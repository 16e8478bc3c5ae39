package com.melmelia.easycrm.data.model

/**
 * Every field has a default, so the class can be built with no arguments. A missing image comes
 * out as an empty Img.
 */
data class PTypeBaseImageInfo(val Img: String = "",
                              val SortID: Int = 0,
                              val SysGoodsID: Int = 0)
