/*
 * Return value wrapping a list of PrintDataInfo entries, built on BaseReturnValue.
 */
package com.melmelia.easycrm.data.model

data class CPPPrintBillRv(val printDatas: List<PrintDataInfo>) : BaseReturnValue()
