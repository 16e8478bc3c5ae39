package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class GoodsStocksBatchEntity(
    val KTypeID: String?,
    val PTypeID: String?,
    val Qty: Double?,
    val Total: Double?,
    val Price: Double?,
    val JobNumber: String?,
    val OutfactoryDate: String?,
    val UsefulendDate: String?
) : Parcelable {
    /**
     * Each nullable Double is written as a presence flag, 1 or 0, followed by the value only when
     * present. For example, Qty null, Total 2.5 and Price 3.0 write 0, 1, 2.5, 1, 3.0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so the String fields need no flag.
        parcel.writeString(KTypeID)
        parcel.writeString(PTypeID)
        if (Qty != null) {
            parcel.writeInt(1)
            parcel.writeDouble(Qty)
        } else {
            parcel.writeInt(0)
        }
        if (Total != null) {
            parcel.writeInt(1)
            parcel.writeDouble(Total)
        } else {
            parcel.writeInt(0)
        }
        if (Price != null) {
            parcel.writeInt(1)
            parcel.writeDouble(Price)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(JobNumber)
        parcel.writeString(OutfactoryDate)
        parcel.writeString(UsefulendDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsStocksBatchEntity> {
        override fun createFromParcel(parcel: Parcel): GoodsStocksBatchEntity {
            val KTypeID = parcel.readString()
            val PTypeID = parcel.readString()
            // Each flag must be read before its Double, in the same Qty, Total, Price order.
            // Reading a Double after a 0 flag would shift every later field.
            val hasQty = parcel.readInt() != 0
            var Qty: Double? = null
            if (hasQty) Qty = parcel.readDouble()

            val hasTotal = parcel.readInt() != 0
            var Total: Double? = null
            if (hasTotal) Total = parcel.readDouble()

            val hasPrice = parcel.readInt() != 0
            var Price: Double? = null
            if (hasPrice) Price = parcel.readDouble()

            val JobNumber = parcel.readString()
            val OutfactoryDate = parcel.readString()
            val UsefulendDate = parcel.readString()
            return GoodsStocksBatchEntity(
                KTypeID,
                PTypeID,
                Qty,
                Total,
                Price,
                JobNumber,
                OutfactoryDate,
                UsefulendDate
            )
        }

        override fun newArray(size: Int): Array<GoodsStocksBatchEntity?> {
            return arrayOfNulls(size)
        }
    }
}
