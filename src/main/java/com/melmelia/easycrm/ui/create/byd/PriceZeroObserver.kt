/*
 * An observer that shows a fixed toast saying the order failed because a price is zero, ignoring
 * the emitted value.
 */
package com.melmelia.easycrm.ui.create.byd

import androidx.lifecycle.Observer

import com.melmelia.easycrm.util.toast

internal object PriceZeroObserver : Observer<Int> {
    override fun onChanged(t: Int?) {
        "开单失败，商品价格不能为0".toast()
    }
}
