package com.melmelia.easycrm.data.model

/**
 * In SortType, even values sort ascending and odd values descending, by code, quantity or value.
 * KTypeID and PTypeID take comma-separated IDs.
 */
class GetStockInfoIn(
    //sortType 排序  0编号正序1编号倒序2库存量正序3库存量倒序4库存金额正序5库存金额倒序
    val sortType: Int,
    //仓库类型 0 0号库 1 1号库 2 2号库..依次类推,全部仓库库存传空
    val stockType: Int,
    //仓库内码ID多个以逗号分隔
    val kTypeID: String,
    //名称或拼音码
    val filterNameOrCode: String,
    //商品内码ID多个逗号分隔
    val pTypeID: String,
    //0 按商品过滤 1按条码过滤（商品条码匹配方式:优先按照ERPBarCode(EnumP_Barcode)[0]=FilterNameOrCode,再[10]=FilterNameOrCode）
    val filterType: Int,
) : BaseListIN() {
}
