/*
 * Return value whose only payload is a needPay flag, on BaseReturnValue.
 */
package com.melmelia.easycrm.data.model

data class CPPCheckPayRv(val needPay: Boolean) : BaseReturnValue()
