/*
 * Wraps the single tradeNo value as a BaseReturnValue result.
 */
package com.melmelia.easycrm.data.model

data class CPPOrderPayRv(
    //支付后的支付凭据号
    val tradeNo: String,

    ):BaseReturnValue(){

}
