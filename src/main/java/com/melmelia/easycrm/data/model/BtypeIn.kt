/*
 * Immutable input record, built on BaseIN, holding a parent code, ID code, full name, contact
 * details, a remark and a default-input string.
 */
package com.melmelia.easycrm.data.model

/**
 * All eleven properties are non-null vals, so every value must be supplied when the object is
 * built.
 */
data class BtypeIn(val pSonnum: Int,
                   val bTypeId: String,
                   val parid: String,                       //父级代码
                   val bFullName: String,
                   val bUserCode: String,                   //ID代码
                   val address: String,                     //地址
                   val tel: String,                         //电话
                   val person: String,                      //联系人
                   val moPhone: String,                     //手机
                   val comment: String,                     //备注
                   val defaultInput:String) : BaseIN()
