package com.melmelia.easycrm.util

/**
 * How a discount is shown: DISCOUNT_1 as the stored rate (0.85), DISCOUNT_10 in 折 (8.5) and
 * DISCOUNT_100 as a percentage (85). [scale] is the power of ten the rate is multiplied by, so
 * each step takes one decimal place from the configured discount places.
 */
enum class DiscountType(val scale: Int) {
    DISCOUNT_1(0),
    DISCOUNT_10(1),
    DISCOUNT_100(2)
}
