/*
 * Plain holder pairing a mutable Double value with fixed name and id strings.
 */
package com.melmelia.easycrm.data.model

data class GraphicsPieData(
    var value: Double,
    val name : String,
    val id: String
)
