/*
 * Settings and data for a pie chart; the two lists are fixed references filled in place.
 */
package com.melmelia.easycrm.data.model

data class ReportGraphicsPieData(
    var seriesName: String = "",
    var text: String = "",
    var showToolbox: Boolean = false,
    var alertContent: String = "",
    var showAnimation: Boolean = false,
    val seriesData: ArrayList<GraphicsPieData> = ArrayList(),
    val color: ArrayList<String> = ArrayList()
)
