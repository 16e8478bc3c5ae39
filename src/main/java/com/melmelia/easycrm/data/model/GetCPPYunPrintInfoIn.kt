package com.melmelia.easycrm.data.model

/**
 * BeginDate and EndDate are plain strings; no format or ordering is checked here.
 */
data class GetCPPYunPrintInfoIn(
    val FilterName: String,
    val FilterType: Int,
    val BeginDate: String,
    val EndDate: String): BaseListIN()
