/*
 * Posts an Int LiveData's current value again so that its observers fire; a null value is posted
 * as 1.
 */
package com.melmelia.modulebase.utils

import androidx.lifecycle.MutableLiveData

object LiveDataUtils {

    /**
     * 该方法只支持Int值类型的LiveData更新
     */
    fun MutableLiveData<Int>.update() {
        postValue(value ?: 1)
    }

    /**
     * The rename avoids a JVM signature clash with the update extension.
     */
    @JvmName("updateOf")
    fun update(data: MutableLiveData<Int>) = data.update()
}
