package com.melmelia.easycrm.data.model

/**
 * Mutable flag set. Most flags start true; Price, baseUnit, the preset prices and retailPrice
 * start false.
 */
class CommodityFiled {
    var Standard = true
    var Type = true
    var Barcode = true
    var Loc = true
    var Price = false

    var AUnit = true
    var ANum = true
    var Total = true
    var JobNum = true
    var baseUnit = false

    var preSetPrice1 = false
    var preSetPrice2 = false
    var preSetPrice3 = false
    var retailPrice = false

    var FUnit = true
    var FNum = true
    var PhysicalQty = true

    var showZeroStockPType = true
}
