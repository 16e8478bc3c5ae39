package com.melmelia.easycrm.data.model

/**
 * Carries three totals and ParID alongside the BTypeEntity rows typed by BaseListRV.
 */
class CPPGetBTypeAccountRv(val ArTotalSum: Double,
                           val ApTotalSum: Double,
                           val AllTotalSum: Double,
                           val ParID: String) : BaseListRV<BTypeEntity>()
