/*
 * List response type whose items are OrderListEntity, built on BaseListRV.
 */
package com.melmelia.easycrm.data.model

class DrafListRv : BaseListRV<OrderListEntity>()
