/*
 * Parcelable row of a past price: a date, two prices, a quantity, a unit string and a mutable
 * checked flag. Fields are written and read in the same order, and createFromParcel requires both
 * strings to be non-null, to match their non-null declarations.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class CPPHistoryPrice(
  val date: String,
  val assPrice: Double,
  val assDiscountPrice: Double,
  val qty: Double,
  val unit1: String,
  var checked: Boolean
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(date)
    parcel.writeDouble(assPrice)
    parcel.writeDouble(assDiscountPrice)
    parcel.writeDouble(qty)
    parcel.writeString(unit1)
    // The Boolean is stored as an Int, 1 for true and 0 for false; reading treats any nonzero
    // value as true.
    parcel.writeInt(if (checked) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CPPHistoryPrice> {
    override fun createFromParcel(parcel: Parcel): CPPHistoryPrice {
      return CPPHistoryPrice(
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<CPPHistoryPrice?> {
      return arrayOfNulls(size)
    }
  }
}
