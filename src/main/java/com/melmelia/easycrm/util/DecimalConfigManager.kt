package com.melmelia.easycrm.util

import com.melmelia.easycrm.data.model.DecimalEntity

/** MMKV key of the decimal-place settings (a DecimalEntity stored as JSON). */
const val DECIMAL_CONFIG = "DecimalConfig"

/**
 * Decimal places used for totals, prices, quantities and discounts. The settings are kept in MMKV
 * under [DECIMAL_CONFIG]; until they are saved (or when storage is unavailable) the
 * DecimalEntity defaults apply: 2 places for totals, 4 for prices, quantities and discounts.
 */
object DecimalConfigManager {

    @Volatile
    private var config: DecimalEntity? = null

    private fun config(): DecimalEntity {
        config?.let { return it }
        val loaded = try {
            decodeClass(DECIMAL_CONFIG, DecimalEntity::class.java)
        } catch (e: Exception) {
            null
        } ?: DecimalEntity()
        config = loaded
        return loaded
    }

    /** Stores new settings and uses them from now on. */
    @JvmStatic
    fun update(entity: DecimalEntity) {
        config = entity
        try {
            encode(DECIMAL_CONFIG, entity)
        } catch (e: Exception) {
            // storage not initialised: keep the values in memory only
        }
    }

    /** Forgets the cached settings so they are read again from storage. */
    @JvmStatic
    fun reset() {
        config = null
    }

    /** Places for totals (amounts); also readable as the property [ditTotal]. */
    val ditTotal: Int
        @JvmName("ditTotal") get() = config().ditTotal.coerceAtLeast(0)

    @JvmStatic
    fun getDitTotal(): Int = ditTotal

    @JvmStatic
    fun getDitPrice(): Int = config().ditPrice.coerceAtLeast(0)

    @JvmStatic
    fun getDitQty(): Int = config().ditQty.coerceAtLeast(0)

    /**
     * Places for a discount shown as [type]: the configured places for the rate itself, one
     * fewer in 折 (×10), two fewer as a percentage (×100), never below 0.
     */
    @JvmStatic
    @JvmOverloads
    fun getDitDiscount(type: DiscountType = DiscountType.DISCOUNT_1): Int =
        (config().ditDiscount - type.scale).coerceAtLeast(0)
}
