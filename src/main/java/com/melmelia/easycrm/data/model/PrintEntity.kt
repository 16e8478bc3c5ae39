/*
 * Mutable print item with an id, type, title, content and show flag. Its three constructors each
 * set a different subset, so content stays empty or show stays true unless given. clone makes a
 * field-by-field copy through Object.clone.
 */
package com.melmelia.easycrm.data.model

class PrintEntity :Cloneable {


    constructor(id:Int,type:Int,title:String){
        this.id = id;
        this.title =title
        this.type = type
    }
    var show = true
    constructor(id:Int,type:Int,title:String,content:String){
        this.id = id;
        this.title =title
        this.type = type
        this.content = content
    }
    constructor(id:Int,type:Int,title:String,show: Boolean){
        this.id = id;
        this.title = title
        this.type = type
        this.show = show
    }
    /**
     * Property initializers run before each constructor body, so these defaults do not overwrite
     * the constructors' assignments.
     */
    var id = 0
    var title:String = ""
    var content:String = ""
    var type = 0
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): PrintEntity {
        return super.clone() as PrintEntity
    }
}
