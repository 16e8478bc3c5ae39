package com.melmelia.easycrm.data.model

/**
 * HasNext tells whether another page exists; ListData may be null.
 */
data class GetBatchPTypeWarningRv(

    var HasNext: Boolean,
    var ListData: List<GetBatchPTypeWarning>? = null,

    ): BaseReturnValue()
