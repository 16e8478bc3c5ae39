/*
 * Holds the serial-number detail screen's product, stock, quantity, attribute and state values as
 * observable LiveData. The serial entries sit in a plain ArrayList, so changes to that list are
 * not pushed to observers.
 */
package com.melmelia.easycrm.ui.orderDetail

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.SNDataModel
import com.melmelia.easycrm.ui.base.BaseViewModel

/**
 *    Description: 序列号详情viewModel
 */
class SerialNumberDetailVM : BaseViewModel() {
    val pTypeName = MutableLiveData<String>()

    val kTypeName = MutableLiveData<String>()

    val pTypeQty = MutableLiveData<Double>()

    val snManCodeQty = MutableLiveData<Double>()
    /**
     * 属性
     */
    val snManCodeAttr = MutableLiveData<Int>()


    /**
     * 状态
     */
    val snManCodeState = MutableLiveData<Int>()

    /**
     * 序列号集合
     */
    val snManCodeList = ArrayList<SNDataModel>()
}
