/*
 * Mutable holder of a show flag, an integer type, a name and content.
 */
package com.melmelia.easycrm.data.model

class PrintView {

    var show = false
    var type = 0
    var name=""
    var content=""

}
