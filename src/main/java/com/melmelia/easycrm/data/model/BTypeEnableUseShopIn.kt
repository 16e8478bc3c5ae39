/*
 * Pairs a bTypeID with allowShopOrder; here 1 enables, unlike BTypeEnableIn's flags.
 */
package com.melmelia.easycrm.data.model

class BTypeEnableUseShopIn(val bTypeID: String, val allowShopOrder: Int) : BaseIN() {
    companion object {
        const val ENABLE = 1 //启用
        const val DISENABLE = 0 //禁用
    }
}
