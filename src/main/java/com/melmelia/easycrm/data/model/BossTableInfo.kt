/*
 * Java-serializable row that pairs an order id, an item string and a numeric total.
 */
package com.melmelia.easycrm.data.model

class BossTableInfo : java.io.Serializable {
    var orderid = 0
    var item = ""
    var total = 0.0
}
