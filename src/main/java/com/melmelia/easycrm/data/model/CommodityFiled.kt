/*
 * Mutable set of boolean switches, each preset to true or false, with no logic of its own; callers
 * read and flip them directly.
 */
package com.melmelia.easycrm.data.model

class CommodityFiled {
    var standard = true
    var type = true
    var barcode = true
    var loc = true
    var price = false

    var aUnit = true
    var aNum = true
    var total = true
    var jobNum = true
    var baseUnit = false

    var preSetPrice1 = false
    var preSetPrice2 = false
    var preSetPrice3 = false
    var retailPrice = false

    var fUnit = true
    var fNum = true
    var physicalQty = true

    var showZeroStockPType = true
}
