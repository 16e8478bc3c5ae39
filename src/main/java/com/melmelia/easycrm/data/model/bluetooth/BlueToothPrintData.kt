package com.melmelia.easycrm.data.model.bluetooth

/**
 *  @projectName：EasyCRM
 *  @description：蓝牙打印实体
 */
data class BlueToothPrintData(
    val Pages: Pages,
)
