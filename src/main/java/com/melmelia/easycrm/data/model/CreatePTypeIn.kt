package com.melmelia.easycrm.data.model

/**
 * All fields are required; the comma after Area is legal Kotlin and adds no parameter.
 */
data class CreatePTypeIn(
    val ParID: String,
    val FullName: String,
    val UserCode: String,
    val Commment: String,
    val Type: String,
    val Standard: String,
    val BarCode: String,
    val UnitList: List<PTypeUnitInsert>,
    val ImageList: List<PTypeImageModel>,
    val PTypeID: String,
    val PSonnum: Int,
    val UsefulLifeDay: Int,
    val PJobManCode: Int,
    val Area: String,
) : BaseIN()
