package com.melmelia.easycrm.data.model

/**
 * 草稿列表请求参数
 *
 * @property BeginDate 开始日期
 * @property EndDate 结束日期
 * @property Draft 草稿标记
 * @property BTypeID 往来单位ID
 * @property PTypeID 货品ID
 * @property KTypeID 仓库ID
 * @property ETypeID 职员ID
 * @property VchType 单据类型
 * @property Filter 过滤条件
 * @property SortType 排序字段
 * @property IsDesc 是否降序
 * @property AnnexExplanation 附加说明
 * @property BillFrom 单据来源
 */
data class DraftListIn(
    val beginDate: String,
    val endDate: String,
    val draft: Int,
    val bTypeID: String,
    val pTypeID: String,
    val kTypeID: String,
    val eTypeID: String,
    val vchType: Int,
    val filter: String,
    val sortType: Int,
    val isDesc: Int,
    val annexExplanation: String,
    val billFrom: Int
) : BaseListIN()
