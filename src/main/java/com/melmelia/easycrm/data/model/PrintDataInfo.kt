/*
 * Groups an integer flag with a list of integers and a list of strings.
 */
package com.melmelia.easycrm.data.model

data class PrintDataInfo(
    val intFlag:Int,
    val printInfo:List<Int>,
    val intData:List<String>
)
