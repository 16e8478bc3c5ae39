package com.melmelia.easycrm.ui.orderDetail

import com.melmelia.easycrm.data.model.CreateRedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OrderDetailVM.fetchRedOrderResult(input: CreateRedIn) =
    withContext(Dispatchers.IO) {
        // Runs the red-order request on the IO dispatcher instead of the caller's thread.
        network.redOrder(input)
    }
