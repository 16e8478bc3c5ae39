package com.melmelia.easycrm.data.model

/**
 * 获取自定义单供应商单据（批发开单等初始化参数）
 *
 * @param VchType 单据类型代码
 * @param BTypeID 客户Id
 */
data class CPPGetOrderSettingIn(
    val vchType: Int, val bTypeID: String
) : BaseIN()
