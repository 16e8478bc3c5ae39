/*
 * Input that sets one pTypeID's stop state through isStop, using the ENABLE or DISENABLE values.
 */
package com.melmelia.easycrm.data.model

/**
 * @property IsStop 0 起用 1 停用
 */
data class PTypeIsStopIn(val pTypeID: String,
                         val isStop: Int
) : BaseIN() {

    companion object {

        const val ENABLE = 0

        const val DISENABLE = 1
    }
}
