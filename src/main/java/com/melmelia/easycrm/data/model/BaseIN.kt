/*
 * Shared request fields that all default to 0 or an empty string; dbName is sent under the JSON
 * key DBName.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

open class BaseIN {
    var companyID = 0
    var employeeID = 0
    var menuID = 0
    var operatorID = 0
    var requestVersion = 0
    @SerializedName("DBName") var dbName = ""
    var graspETypeID = ""
    var token = ""
    var random = ""
    var requestTelSnNumber = ""
}
