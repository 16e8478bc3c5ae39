package com.melmelia.easycrm.data.model

/**
 * Filter for a commodity sale cost query, from BeginDate through EndDate.
 */
data class CommoditySaleCostIn(
    val BeginDate: String,      //开始时间
    val EndDate: String,        //结束时间
    val BTypeID: String,        //供应商ID
    val PTypeID: String,
    val ETypeID: String,        //员工ID
    val KTypeID: String,        //仓库ID
): BaseListIN()
