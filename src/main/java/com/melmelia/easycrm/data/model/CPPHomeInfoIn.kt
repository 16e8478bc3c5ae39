package com.melmelia.easycrm.data.model

/**
 * Every flag defaults to 0, so an empty constructor sends all zeros.
 */
data class CPPHomeInfoIn(
	var SalesTotalFlag: Int = 0,
	var SaleNumFlag: Int = 0,

	var HuiKuaneFlag: Int = 0,
	var ArTotalSumFlag: Int = 0,

	var StockQtyFlag: Int = 0,
	var StockTotalFlag: Int = 0,

	var BuyQtyFlag: Int = 0,
	var BuyTotalFlag: Int = 0,

	var MaoriFlag: Int = 0,
	var MaoriRateFlag: Int = 0,

	var ProfitFlag: Int = 0
) : BaseIN()
