/*
 * Carries one stock batch record with nullable fields across Parcels. Each string goes through
 * writeString, which can carry null itself. Each nullable Double is preceded by a 1 or 0 flag, so
 * createFromParcel knows whether a value follows. Reads mirror the writes field by field.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class GoodsStocksBatchEntity(
    val kTypeID: String?,
    val pTypeID: String?,
    val qty: Double?,
    val total: Double?,
    val price: Double?,
    val jobNumber: String?,
    val outfactoryDate: String?,
    val usefulendDate: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(kTypeID)
        parcel.writeString(pTypeID)
        // The flag comes first and the value only when present. For qty = null and total = 5.0
        // this writes 0, then 1 and 5.0, so a null costs one int and no double.
        if (qty != null) {
            parcel.writeInt(1)
            parcel.writeDouble(qty)
        } else {
            parcel.writeInt(0)
        }
        if (total != null) {
            parcel.writeInt(1)
            parcel.writeDouble(total)
        } else {
            parcel.writeInt(0)
        }
        if (price != null) {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(jobNumber)
        parcel.writeString(outfactoryDate)
        parcel.writeString(usefulendDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsStocksBatchEntity> {
        override fun createFromParcel(parcel: Parcel): GoodsStocksBatchEntity {
            val kTypeID = parcel.readString()
            val pTypeID = parcel.readString()
            // Any nonzero flag counts as present, and only then is the double read. A missing qty
            // stays null, and the next read starts at the total flag.
            val hasQty = parcel.readInt() != 0
            var qty: Double? = null
            if (hasQty) qty = parcel.readDouble()

            val hasTotal = parcel.readInt() != 0
            var total: Double? = null
            if (hasTotal) total = parcel.readDouble()

            val hasPrice = parcel.readInt() != 0
            var price: Double? = null
            if (hasPrice) price = parcel.readDouble()

            val jobNumber = parcel.readString()
            val outfactoryDate = parcel.readString()
            val usefulendDate = parcel.readString()
            return GoodsStocksBatchEntity(
                kTypeID,
                pTypeID,
                qty,
                total,
                price,
                jobNumber,
                outfactoryDate,
                usefulendDate
            )
        }

        override fun newArray(size: Int): Array<GoodsStocksBatchEntity?> {
            return arrayOfNulls(size)
        }
    }
}
