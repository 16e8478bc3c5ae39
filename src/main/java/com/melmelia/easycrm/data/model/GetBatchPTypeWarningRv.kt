/*
 * Page of batch expiry warning rows with a hasNext flag, where the list may be null.
 */
package com.melmelia.easycrm.data.model

data class GetBatchPTypeWarningRv(

    var hasNext: Boolean,
    var listData: List<GetBatchPTypeWarning>? = null,

    ): BaseReturnValue()
