/*
 * One image entry, as held in PTypeBaseInfo.sysGoodsImages; every field has a default.
 */
package com.melmelia.easycrm.data.model

data class PTypeBaseImageInfo(val img: String = "",
                              val sortID: Int = 0,
                              val sysGoodsID: Int = 0)
