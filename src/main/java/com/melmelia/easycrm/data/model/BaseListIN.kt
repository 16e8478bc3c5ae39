/*
 * Adds a page number, defaulting to 0, to the BaseIN request fields.
 */
package com.melmelia.easycrm.data.model

open class BaseListIN : BaseIN(){
    var page = 0
}
