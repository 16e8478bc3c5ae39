package com.melmelia.easycrm.data.model

/**
 * VchType is fixed at construction, while TimeStamp and TemplateID can change afterwards.
 */
class PrintTemplateIn(
    val VchType: Int,
    var TimeStamp: Long,
    var TemplateID: Int
) : BaseIN()
