package com.melmelia.easycrm.data.model

/**
 *  TemplateID 模板Id
    yunPrinterID 云打印机id
    vchType 单据类型
    vchCode 单据内码
 */
data class YunPrintBillIn(
    val templateID:Int,
    val yunPrinterID:Int,
    val vchType:Int,
    val vchCode:Int,
    val billNumber:String
):BaseIN()
