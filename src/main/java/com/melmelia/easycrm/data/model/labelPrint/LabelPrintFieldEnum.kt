package com.melmelia.easycrm.data.model.labelPrint

/**
 * The id values run 0 to 13 in declaration order, matching each ordinal.
 */
enum class LabelPrintFieldEnum(val id: Int) {
    PFullName(0),//品名
    PUserCode(1),//商品编码
    PUnit(2),//单位
    PUnitRelations(3),//单位-换算
    PRetailPrice(4),//零售价
    PResetPriceOne(5),//改价第一档
    PResetPriceTwo(6),//改价第二档
    PResetPriceThree(7),//改价第三档
    PLastDisPrice(8),//上次销售价
    PLowestPrice(9),//最低限价
    PBarCode(10),//条码
    PTime(11),//日期
    PSTANDARD(12),//规格
    PTYPE(13),//型号
}
