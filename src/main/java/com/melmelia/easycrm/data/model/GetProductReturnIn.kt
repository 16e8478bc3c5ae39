package com.melmelia.easycrm.data.model

//查询条件 合同编码、退货单据编号、客户名称
data class GetProductReturnIn(
    //查询条件 合同编码
    val eTypeID: String,
    //查询条件 商品名称 商品编码
    val pTypeID: String,
    //查询条件 客户名称
    val bTypeID: String,
    //仓库编码
    val kTypeID: String,
    //退货单据编号
    val dTypeID: String,
    //sortType 商品退货统计排序类型 0金额正序1金额倒序2数量正序3数量倒序
    val sortType: Int,
    //商品退货统计1 列表形式 0 树形式
    val type: Int,
    val beginDate: String,
    val endDate: String,
) : BaseListIN() {
    /**
     * SortType takes the four sort constants (0–3). For Type, the list form is 1 and the tree form
     * is 0, so use the constants rather than guessing from declaration order.
     */
    companion object {
        //金额正序
        const val AMOUNT_POSITIVE_SEQUENCE = 0
        //金额倒序
        const val AMOUNT_REVERSE_ORDER = 1
        //数量正序
        const val QTY_POSITIVE_SEQUENCE = 2
        //数量倒序
        const val QTY_REVERSE_ORDER = 3

        //列表形式
        const val LINE_SHAPE = 1
        //树形式
        const val TREE_SHAPE = 0
    }
}
