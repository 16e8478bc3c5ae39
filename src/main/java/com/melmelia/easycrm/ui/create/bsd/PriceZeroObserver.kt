/*
 * Ignores the emitted value and always shows a fixed toast saying a zero price blocks the order.
 */
package com.melmelia.easycrm.ui.create.bsd

import androidx.lifecycle.Observer

import com.melmelia.easycrm.util.toast

object PriceZeroObserver : Observer<Int> {
    override fun onChanged(integer: Int?) {
        toast("开单失败，商品价格不能为0")
    }
}
