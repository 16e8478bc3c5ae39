package com.melmelia.easycrm.data.model.bluetooth

/**
 *  @projectName：EasyCRM
 *  @description：打印模板页面
 */
data class BlueToothPage (
    val BlankLine: Int,
    val TableIndex: Boolean,
    val Fields: List<Field>
)
