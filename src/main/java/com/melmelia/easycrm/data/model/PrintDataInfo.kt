package com.melmelia.easycrm.data.model

/**
 * Not Parcelable, unlike its neighbours, so it cannot travel in a Bundle as is.
 */
data class PrintDataInfo(
    val IntFlag:Int,
    val PrintInfo:List<Int>,
    val IntData:List<String>
)
