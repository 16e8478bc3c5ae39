/*
 * Mutable label-print entry with an id, a show flag, a title and a showName; the three-argument
 * constructor leaves showName empty and the four-argument one sets it.
 */
package com.melmelia.easycrm.data.model.labelPrint

class LabelPrintEntity2 {

    var id = 0
    var show = true
    var title = ""
    var showName = ""

    constructor(id: Int, show: Boolean, title: String) {
        this.id = id
        this.show = show
        this.title = title
    }

    constructor(id: Int, show: Boolean, title: String, showName: String) {
        this.id = id
        this.show = show
        this.title = title
        this.showName = showName
    }
}
