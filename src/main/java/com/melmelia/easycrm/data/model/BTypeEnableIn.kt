/*
 * Pairs a bTypeID with isStop, where 0 enables and 1 disables.
 */
package com.melmelia.easycrm.data.model

class BTypeEnableIn(val bTypeID: String, val isStop: Int) : BaseIN() {
    companion object {
        const val ENABLE = 0 //启用
        const val DISENABLE = 1 //禁用
    }
}
