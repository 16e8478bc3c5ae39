/*
 * Mutable record of one label-print field: id, title, content and a show flag. Each constructor
 * sets only some of these, and the rest keep their defaults of empty text and true.
 */
package com.melmelia.easycrm.data.model.labelPrint

class LabelPrintEntity {
    var id = 0
    var title = ""
    var content = ""
    var show = true

    constructor(id: Int, title: String, show: Boolean) {
        this.id = id
        this.title = title
        this.show = show
    }

    constructor(id: Int, title: String, content: String) {
        this.id = id
        this.title = title
        this.content = content
    }

    constructor(id: Int, title: String) {
        this.id = id
        this.title = title
    }
}
