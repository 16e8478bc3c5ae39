package com.melmelia.easycrm.data.model

/**
 * Response for sharing a bill; all fields are read-only.
 */
data class ShareBillRv(
    val ShareAddress: String,//": "分享链接",
    val CompanyInfo: String,//": "公司信息",
    val BillCode: String//": "单据编号"
) : BaseReturnValue()
