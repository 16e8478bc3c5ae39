package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class CPPGetSnManCodeRv(
  val PfullName: String?,
  val KfullName: String?,
  val Count: Int,
  val HasNext: Boolean,
  val ListData: List<SnManCodeInfo>?
) : BaseReturnValue(), Parcelable {
  /**
   * Field order here is the wire format; createFromParcel reads in exactly this order, so change
   * both together.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(PfullName)
    parcel.writeString(KfullName)
    parcel.writeInt(Count)
    parcel.writeInt(if (HasNext) 1 else 0)
    // A leading 1 or 0 keeps a null list apart from an empty one.
    if (ListData != null) {
      parcel.writeInt(1)
      parcel.writeInt(ListData.size)
      ListData.forEach { tt -> tt.writeToParcel(parcel, 0) }
    } else {
      parcel.writeInt(0)
    }
  }

  companion object CREATOR : Parcelable.Creator<CPPGetSnManCodeRv> {
    override fun createFromParcel(parcel: Parcel): CPPGetSnManCodeRv {
      val PfullName = parcel.readString()
      val KfullName = parcel.readString()
      val Count = parcel.readInt()
      val HasNext = parcel.readInt() != 0
      var ListData: List<SnManCodeInfo>? = null
      if (parcel.readInt() != 0) {
        val dataSize = parcel.readInt()
        val myList = mutableListOf<SnManCodeInfo>()
        // A size of 0 yields an empty list, not null.
        for (i in 1..dataSize) {
          val v = SnManCodeInfo.createFromParcel(parcel)
          myList += v
        }
        ListData = myList
      }
      return CPPGetSnManCodeRv(PfullName, KfullName, Count, HasNext, ListData)
    }

    override fun newArray(size: Int): Array<CPPGetSnManCodeRv?> {
      return arrayOfNulls(size)
    }
  }
}
