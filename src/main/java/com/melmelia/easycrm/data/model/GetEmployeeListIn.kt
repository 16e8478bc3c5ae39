/*
 * Plain class without data-class equality: the name filter is fixed, while isStop can be changed.
 */
package com.melmelia.easycrm.data.model

class GetEmployeeListIn (
    //搜索
    val filterName : String, var isStop: Boolean)
    : BaseListIN()
