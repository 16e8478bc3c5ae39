/*
 * Holds the current commodity and organization selections for the price-track screen. The ids are
 * plain strings that the fragment reads when a query is made. The names are LiveData that the
 * fragment observes to fill its fields.
 */
package com.melmelia.easycrm.ui.report.priceTrack

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.ui.base.BaseViewModel

class PriceTrackViewModel : BaseViewModel() {

    val pTypeName = MutableLiveData<String>()

    var pTypeId = ""

    val bTypeName = MutableLiveData<String>()

    var bTypeId = ""

    fun setPType(id: String, name: String) {
        this.pTypeId = id
        this.pTypeName.value = name
    }

    fun setBType(id: String, name: String) {
        this.bTypeId = id
        this.bTypeName.value = name
    }
}
