/*
 * Serializable holder of one product's label-print values; every field defaults to an empty string
 * or zero, so an instance is usable before any value is assigned.
 */
package com.melmelia.easycrm.data.model

import java.io.Serializable

class LabelPrintPType : Serializable{
    var pTypeID: String = ""
    var pTypeName: String = ""
    var uname: String = ""
    var barCode: String = ""
    var pUserCode: String = ""
    var uRate: Double = 0.0
    var ordID:Int = 0
    var lsj: String = ""
    var ysj1: String = ""
    var ysj2: String = ""
    var ysj3: String = ""
    var zhj: String = ""
    var zdsj: String = ""
    var standard: String = ""
    var type: String = ""
    /**
     * Lists every field by name, quoting the string ones, so unset values show as '' in logs.
     */
    override fun toString(): String {
        return "LabelPrintPType(pTypeID='$pTypeID', pTypeName='$pTypeName', uname='$uname', barCode='$barCode', pUserCode='$pUserCode', uRate=$uRate, ordID=$ordID, lsj='$lsj', ysj1='$ysj1', ysj2='$ysj2', ysj3='$ysj3', zhj='$zhj', zdsj='$zdsj', standard='$standard', type='$type')"
    }

}
