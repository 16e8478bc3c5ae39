/*
 * Sorts voucher type ids into outgoing (sale-side) and incoming (purchase-side) orders, with CZD
 * split by disassemblyType.
 */
package com.melmelia.easycrm.ui.create

import com.melmelia.easycrm.data.model.OrderType

object OrderTypeUtils {
    /**
     * 0 is the disassemblyType that makes CZD sale-side below, 1 the purchase side.
     */
    const val OUT_TYPE = 0  //出库
    const val IN_TYPE = 1  //入库
    fun isSaleOrder(vchType: Int, disassemblyType: Int = 0): Boolean {
        // && binds tighter than ||, so disassemblyType only affects CZD; XSD with disassemblyType
        // 1 still returns true.
        return vchType == OrderType.XSDD.id || vchType == OrderType.XSD.id || vchType == OrderType.JHTD.id || vchType == OrderType.BSD.id || vchType == OrderType.TJDB.id || vchType == OrderType.QTCKD.id || vchType == OrderType.CZD.id && disassemblyType == 0
    }

    fun isPurchaseOrder(vchType: Int, disassemblyType: Int = 0): Boolean {
        return vchType == OrderType.JHDD.id || vchType == OrderType.JHD.id || vchType == OrderType.XSTH.id || vchType == OrderType.BYD.id || vchType == OrderType.QTRKD.id || vchType == OrderType.CZD.id && disassemblyType == 1
    }
}
