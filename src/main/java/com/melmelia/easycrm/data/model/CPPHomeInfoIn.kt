/*
 * Request input made of mutable Int flags that all default to 0, so callers set only the flags
 * they need.
 */
package com.melmelia.easycrm.data.model

data class CPPHomeInfoIn(
	var salesTotalFlag: Int = 0,
	var saleNumFlag: Int = 0,

	var huiKuaneFlag: Int = 0,
	var arTotalSumFlag: Int = 0,

	var stockQtyFlag: Int = 0,
	var stockTotalFlag: Int = 0,

	var buyQtyFlag: Int = 0,
	var buyTotalFlag: Int = 0,

	var maoriFlag: Int = 0,
	var maoriRateFlag: Int = 0,

	var profitFlag: Int = 0
) : BaseIN()
