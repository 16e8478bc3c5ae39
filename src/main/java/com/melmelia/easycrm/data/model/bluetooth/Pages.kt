package com.melmelia.easycrm.data.model.bluetooth

/**
 *  @projectName：EasyCRM
 *  @description：打印的页面
 */
data class Pages(
    val EndPage: BlueToothPage,
    val HanderPage: BlueToothPage,
    val TablePage: BlueToothPage,
    val TitlePage: BlueToothPage,
)
