/*
 * Carries filter name, filter type and date-range inputs for a list request.
 */
package com.melmelia.easycrm.data.model

data class GetCPPYunPrintInfoIn(
    val filterName: String,
    val filterType: Int,
    val beginDate: String,
    val endDate: String): BaseListIN()
