package com.melmelia.easycrm.ui.explain

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.BaseIN
import com.melmelia.easycrm.data.model.GetMTypeEntity
import com.melmelia.easycrm.ui.base.BaseViewModel

class SelectRemarkViewModel : BaseViewModel() {

    val tips = MutableLiveData<String?>()
    val mTypeList = MutableLiveData<List<GetMTypeEntity>>()


    fun fetchMTypeList() {
        globalLoading.value = true
        launch({
            val input = BaseIN()
            val rv = network.getMTypeList(input)
            if (rv.isOK()) {
                mTypeList.value = rv.mTypeList
            }
        }, {
            tips.value = it.message ?: "网络连接失败"
        }, {
            globalLoading.value = false
        })
    }

    fun searchRemark(text: String) {
        // Filters the current list and overwrites it, so each search narrows the previous result;
        // getting a wider list back needs a reload through fetchMTypeList. Empty text keeps every
        // item, a null name or code is matched as empty, and matching is case-sensitive.
        mTypeList.value?.let { list ->
            ArrayList<GetMTypeEntity>().also {
                list.forEach { item ->
                    val mFullName = item.mFullName ?: ""
                    if (mFullName.contains(text) || (item.mUserCode ?: "").contains(text)) {
                        it.add(item)
                    }
                }
                mTypeList.value = it
            }
        }
    }

}
