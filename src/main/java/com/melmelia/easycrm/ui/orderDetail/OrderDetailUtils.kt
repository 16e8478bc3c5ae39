/*
 * Decides which print and share actions an order type offers by comparing a voucher type id with
 * OrderType ids; each check is a pure, stateless function.
 */
package com.melmelia.easycrm.ui.orderDetail

import com.melmelia.easycrm.data.model.OrderType

object OrderDetailUtils {
    /**
     * Allow-list: only these ten ids return true, so an unknown id gets no cloud printing.
     */
    fun isCloudPrintingSupport(vchType: Int): Boolean {
        return vchType == OrderType.XSDD.id || vchType == OrderType.XSD.id
                || vchType == OrderType.XSTH.id || vchType == OrderType.JHDD.id
                || vchType == OrderType.JHD.id || vchType == OrderType.JHTD.id
                || vchType == OrderType.XSHHD.id || vchType == OrderType.TJDB.id
                || vchType == OrderType.SKD.id || vchType == OrderType.FKD.id
    }

    fun isPinPrintingSupport(vchType: Int): Boolean {
        // Deny-list: any id outside these nine returns true, including unknown ids; TJDB passes
        // the cloud check but fails here.
        return vchType != OrderType.TJDB.id && vchType != OrderType.XJFY.id
                && vchType != OrderType.QTRKD.id && vchType != OrderType.QTCKD.id
                && vchType != OrderType.QTSR.id && vchType != OrderType.BSD.id
                && vchType != OrderType.BYD.id && vchType != OrderType.PDD.id
                && vchType != OrderType.CZD.id
    }

    fun isOrderShareSupport(vchType: Int): Boolean {
        return vchType == OrderType.XSD.id || vchType == OrderType.JHD.id
    }

    /**
     * Every id that passes isOrderShareSupport also passes here.
     */
    fun isImgShareSupport(vchType: Int): Boolean {
        return vchType == OrderType.XSD.id || vchType == OrderType.JHD.id || vchType == OrderType.JHTD.id
                || vchType == OrderType.XSTH.id || vchType == OrderType.SKD.id
                || vchType == OrderType.FKD.id
    }
}
