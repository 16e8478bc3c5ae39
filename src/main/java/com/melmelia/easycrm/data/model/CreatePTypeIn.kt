/*
 * Groups the fields for creating a PType, including its unit and image lists, into a data class
 * extending BaseIN, which gives value equality and copy.
 */
package com.melmelia.easycrm.data.model

data class CreatePTypeIn(
    val parID: String,
    val fullName: String,
    val userCode: String,
    val commment: String,
    val type: String,
    val standard: String,
    val barCode: String,
    val unitList: List<PTypeUnitInsert>,
    val imageList: List<PTypeImageModel>,
    val pTypeID: String,
    val pSonnum: Int,
    val usefulLifeDay: Int,
    val pJobManCode: Int,
    val area: String,
) : BaseIN()
