package com.melmelia.easycrm.data.model

/**
 *  TemplateID 模板Id
    YunPrinterID 云打印机id
    VchType 单据类型
    VchCode 单据内码
 */
data class YunPrintBillIn(
    val TemplateID:Int,
    val YunPrinterID:Int,
    val VchType:Int,
    val VchCode:Int,
    val BillNumber:String
):BaseIN()
