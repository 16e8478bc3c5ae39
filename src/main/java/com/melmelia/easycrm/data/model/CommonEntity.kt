/*
 * Pairs a ModifyType with an optional untyped payload, which is null unless one is given.
 */
package com.melmelia.easycrm.data.model

data class CommonEntity(
    var modifyType: ModifyType,
    var entity: Any? = null
)
