package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

/**
 * 盘点单
 */
data class CPPPDIndex(
    /**
     * 单据类型
     */
    var vchType: Int = 0,
    /**
     * 单据编号
     */
    var vchCode: Int = 0,
    /**
     * 是否草稿
     */
    var isDraft: Int = 0,
    /**
     * 单据日期
     */
    var date: String = "",
    /**
     * 盘点日期
     */
    @SerializedName("PDDate") var pdDate: String = "",

    var number: String = "",

    var comment: String = "",

    var eTypeID: String = "",

    var eTypeName: String = "",

    var kTypeID: String = "",
    /**
     * 单位名称
     */
    var kTypeName: String = "",
    /**
     * 生成日期
     */
    var saveDate: String = "",
    /**
     * 录入人员编号
     */
    var inputNo: String = "",
    /**
     * 录入人员名称
     */
    var inputName: String = "",
    /**
     * 更新标志
     */
    var updateTag: String = "",
    /**
     * 商品种类数量
     */
    @SerializedName("PDNum") var pdNum: Double = 0.0,

    var pList: List<CPPPDPType> = emptyList()
) : BaseIN()
