package com.melmelia.easycrm.data.model

/**
 * The defaults allow a no-argument instance whose fields are filled in later.
 */
class BossTableInfo {
    var Orderid = 0
    var Item = ""
    var Total = 0.0
}
