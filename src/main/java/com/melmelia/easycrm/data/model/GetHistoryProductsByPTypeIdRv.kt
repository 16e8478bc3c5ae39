/*
 * Response holding a GetHistoryProductsByPTypeId list and two integer flags, each comparable
 * against HAS_AUTH.
 */
package com.melmelia.easycrm.data.model

data class GetHistoryProductsByPTypeIdRv(var priceCheckAuth: Int,
                                         var costingAuth: Int) : BaseListRV<GetHistoryProductsByPTypeId>() {
    companion object {
        const val HAS_AUTH = 1
    }
}
