/*
 * Return value holding a share link, company info and bill code.
 */
package com.melmelia.easycrm.data.model

data class ShareBillRv(
    val shareAddress: String,//": "分享链接",
    val companyInfo: String,//": "公司信息",
    val billCode: String//": "单据编号"
) : BaseReturnValue()
