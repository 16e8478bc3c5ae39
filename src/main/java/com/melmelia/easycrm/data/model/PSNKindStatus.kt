package com.melmelia.easycrm.data.model

/**
 * Which serial numbers a document line may pick: SALE for sale documents (numbers that can be
 * sold), STOCK for stock documents such as damage reports (numbers held in the warehouse).
 */
enum class PSNKindStatus {
    SALE,
    STOCK
}
