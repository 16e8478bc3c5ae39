package com.melmelia.easycrm.data.model

/**
 * 功能:查询流水
 *
 * @param BTypeID 往来户/往来户ID
 * @param DType 单据ID
 * @param BillFrom 单据来源 0查询暂存草稿 1查询已保存单据由单据ID筛选
 * @param BeginDate 开始日期
 * @param EndDate 结束日期
 * @param KType 库类类型
 * @param PType 产品类型
 * @param EType 员工类型
 * @param VchType 单据类型代码
 * @param Type 单据类型
 */
data class CPPGetSalesAccountIn(
    val bTypeID: String,
    val beginDate: String,
    val dType: String,
    val eType: String,
    val endDate: String,
    val kType: String,
    val pType: String,
    val type: Int,
    val vchType: Int,
    val billFrom: Int
) : BaseListIN(
)
