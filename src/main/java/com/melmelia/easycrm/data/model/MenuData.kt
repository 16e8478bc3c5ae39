/*
 * A menu entry whose identity rests only on id. The constructor copies its arguments into mutable
 * fields, and imgRes starts at 0.
 */
package com.melmelia.easycrm.data.model

class MenuData(id: Int, name: String, addAuth: Int, checkAuth: Int, show: Boolean, type: Int
) {
    companion object {
        const val Create = 1
        const val Report = 2
        const val Info = 3
    }

    var imgRes = 0
    var name: String = ""
    var id = 0
    var addAuth = 0
    var checkAuth = 0
    var show = false
    var type = 0

    /**
     * Two entries with the same id but different names are equal and hash alike, so a set keeps
     * only one.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj is MenuData) {
            return id == obj.id
        }
        return false
    }

    override fun hashCode(): Int {
        return id
    }

    init {
        this.name = ""
        this.id = id
        this.name = name
        this.addAuth = addAuth
        this.checkAuth = checkAuth
        this.show = show
        this.type = type
    }

}
