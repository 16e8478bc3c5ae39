package com.melmelia.easycrm.data.model

import java.io.Serializable

/**
 * Every field has a default, so an instance is complete before any value is set.
 */
class LabelPrintPType : Serializable{
    var PTypeID: String = ""
    var PTypeName: String = ""
    var Uname: String = ""
    var BarCode: String = ""
    var PUserCode: String = ""
    var URate: Double = 0.0
    var OrdID:Int = 0
    var lsj: String = ""
    var ysj1: String = ""
    var ysj2: String = ""
    var ysj3: String = ""
    var zhj: String = ""
    var zdsj: String = ""
    var standard: String = ""
    var type: String = ""
    /**
     * Lists every field; add new fields here too so logged output stays complete.
     */
    override fun toString(): String {
        return "LabelPrintPType(PTypeID='$PTypeID', PTypeName='$PTypeName', Uname='$Uname', BarCode='$BarCode', PUserCode='$PUserCode', URate=$URate, OrdID=$OrdID, lsj='$lsj', ysj1='$ysj1', ysj2='$ysj2', ysj3='$ysj3', zhj='$zhj', zdsj='$zdsj', standard='$standard', type='$type')"
    }

}
