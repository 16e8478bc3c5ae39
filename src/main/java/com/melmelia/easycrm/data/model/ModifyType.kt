/*
 * Enumerates six modify modes, CREATE through SUSPEND, in declaration order.
 */
package com.melmelia.easycrm.data.model

enum class ModifyType {
    CREATE, MODIFY, AGAIN, COPY, NONE, SUSPEND
}
