package com.melmelia.easycrm.data.model

/**
 * Fields shared by every request. Numbers start at 0 and strings start empty.
 */
open class BaseIN {
    var CompanyID = 0
    var EmployeeID = 0
    var MenuID = 0
    var OperatorID = 0
    var RequestVersion = 0
    var DBName = ""
    var GraspETypeID = ""
    var Token = ""
    var Random = ""
    var RequestTelSnNumber = ""
}
