package com.melmelia.easycrm.ui.create

import com.melmelia.easycrm.data.model.OrderType

object OrderTypeUtils {
    const val OUT_TYPE = 0  //出库
    const val IN_TYPE = 1  //入库
    /**
     * && binds tighter than ||, so disassemblyType only affects CZD. CZD counts as a sale when it
     * is 0 and as a purchase when it is 1.
     */
    fun isSaleOrder(vchType: Int, disassemblyType: Int = 0): Boolean {
        return vchType == OrderType.XSDD.getId() || vchType == OrderType.XSD.getId() || vchType == OrderType.JHTD.getId() || vchType == OrderType.BSD.getId() || vchType == OrderType.TJDB.getId() || vchType == OrderType.QTCKD.getId() || vchType == OrderType.CZD.getId() && disassemblyType == 0
    }

    fun isPurchaseOrder(vchType: Int, disassemblyType: Int = 0): Boolean {
        return vchType == OrderType.JHDD.getId() || vchType == OrderType.JHD.getId() || vchType == OrderType.XSTH.getId() || vchType == OrderType.BYD.getId() || vchType == OrderType.QTRKD.getId() || vchType == OrderType.CZD.getId() && disassemblyType == 1
    }
}
