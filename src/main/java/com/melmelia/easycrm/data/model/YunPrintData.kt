package com.melmelia.easycrm.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Omitted numbers default to 0; strings must be passed and may be null.
 */
@Parcelize
data class YunPrintData(
    val CompanyID:Int = 0,
    val DiviceType:String?,
    val ID:Int = 0,
    val Remark:String?,
    val StatusCode:Int = 0,
    val StatusStr:String?,
    val Type:Int = 0
) : Parcelable
