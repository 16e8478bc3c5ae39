/*
 * Response giving arTotalSum, apTotalSum, allTotalSum and parID alongside BaseListRV's list of
 * BTypeEntity.
 */
package com.melmelia.easycrm.data.model

class CPPGetBTypeAccountRv(val arTotalSum: Double,
                           val apTotalSum: Double,
                           val allTotalSum: Double,
                           val parID: String) : BaseListRV<BTypeEntity>()
