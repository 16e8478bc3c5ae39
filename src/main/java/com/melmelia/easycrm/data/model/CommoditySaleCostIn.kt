/*
 * Request filter for commodity sale costs, built from a date range and several type IDs.
 */
package com.melmelia.easycrm.data.model

data class CommoditySaleCostIn(
    val beginDate: String,      //开始时间
    val endDate: String,        //结束时间
    val bTypeID: String,        //供应商ID
    val pTypeID: String,
    val eTypeID: String,        //员工ID
    val kTypeID: String,        //仓库ID
): BaseListIN()
