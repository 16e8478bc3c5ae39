package com.melmelia.easycrm.data.model

/**
 * 盘点单
 */
data class CPPPDIndex(
    /**
     * 单据类型
     */
    var VchType: Int = 0,
    /**
     * 单据编号
     */
    var VchCode: Int = 0,
    /**
     * 是否草稿
     */
    var IsDraft: Int = 0,
    /**
     * 单据日期
     */
    var Date: String = "",
    /**
     * 盘点日期
     */
    var PDDate: String = "",

    var Number: String = "",

    var Comment: String = "",

    var ETypeID: String = "",

    var ETypeName: String = "",

    var KTypeID: String = "",
    /**
     * 单位名称
     */
    var KTypeName: String = "",
    /**
     * 生成日期
     */
    var SaveDate: String = "",
    /**
     * 录入人员编号
     */
    var InputNo: String = "",
    /**
     * 录入人员名称
     */
    var InputName: String = "",
    /**
     * 更新标志
     */
    var UpdateTag: String = "",
    /**
     * 商品种类数量
     */
    var PDNum: Double = 0.0,

    var PList: List<CPPPDPType> = emptyList()
) : BaseIN()
