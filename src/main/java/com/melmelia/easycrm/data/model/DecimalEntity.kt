/*
 * Holds the maximum values and decimal-place counts for prices, totals, discounts and quantities.
 * Any value not given falls back to the companion constants. The object can be passed through a
 * Parcel, and its constructor reads six ints in the same order writeToParcel writes them.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class DecimalEntity(
    val maxPrice: Int = DEFAULT_MAX, /*金额最大值*/
    val ditPrice: Int = DEFAULT_DIT_PRICE, /*金额小数点*/
    val ditTotal: Int = DEFAULT_DIT_TOTAL, /*总金额小数点*/
    val ditDiscount: Int = DEFAULT_DIT_DISCOUNT, /*折扣小数点*/
    val maxQty: Int = DEFAULT_MAX, /*数量最大值*/
    val ditQty: Int = DEFAULT_DIT_QTY, /*数量小数点*/
) : Parcelable {
    /**
     * Read order must stay maxPrice, ditPrice, ditTotal, ditDiscount, maxQty, ditQty. Because all
     * six are ints, swapping any two would silently mix up the limits.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    companion object {
        /**
         * 有效位默认最大值
         */
        const val DEFAULT_MAX = 1000000;

        /**
         * 默认折扣小数点
         */
        const val DEFAULT_DIT_DISCOUNT = 4;

        /**
         * 默认金额小数点
         */
        const val DEFAULT_DIT_PRICE = 4;

        /**
         * 默认总金额小数点
         */
        const val DEFAULT_DIT_TOTAL = 2;

        /**
         * 默认数量小数点
         */
        const val DEFAULT_DIT_QTY = 4;
        // @JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up by
        // that name.
        @JvmField
        val CREATOR = object : Parcelable.Creator<DecimalEntity> {
            override fun createFromParcel(parcel: Parcel): DecimalEntity {
                return DecimalEntity(parcel)
            }

            override fun newArray(size: Int): Array<DecimalEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(maxPrice);
        dest.writeInt(ditPrice);
        dest.writeInt(ditTotal);
        dest.writeInt(ditDiscount);
        dest.writeInt(maxQty);
        dest.writeInt(ditQty);
    }
}
