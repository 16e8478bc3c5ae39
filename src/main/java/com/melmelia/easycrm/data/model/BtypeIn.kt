package com.melmelia.easycrm.data.model

/**
 * Every property is non-null, so callers must pass empty strings, not null, for any field left
 * blank.
 */
data class BtypeIn(val PSonnum: Int,
                   val BTypeId: String,
                   val Parid: String,                       //父级代码
                   val BFullName: String,
                   val BUserCode: String,                   //ID代码
                   val Address: String,                     //地址
                   val Tel: String,                         //电话
                   val Person: String,                      //联系人
                   val moPhone: String,                     //手机
                   val Comment: String,                     //备注
                   val DefaultInput:String) : BaseIN()
