/*
 * Parcelable result holding two names, a count, a has-next flag and an optional list of
 * SnManCodeInfo entries. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel must read them back in exactly that order, so the two have to change
 * together.
 */
package com.melmelia.easycrm.data.model

import com.melmelia.easycrm.util.creatorOf

import android.os.Parcel
import android.os.Parcelable

data class CPPGetSnManCodeRv(
  val pfullName: String?,
  val kfullName: String?,
  val count: Int,
  val hasNext: Boolean,
  val listData: List<SnManCodeInfo>?
) : BaseReturnValue(), Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(pfullName)
    parcel.writeString(kfullName)
    parcel.writeInt(count)
    parcel.writeInt(if (hasNext) 1 else 0)
    // A presence flag of 1 or 0 comes before the list so that null survives the round trip; an
    // empty list writes 1 and then a size of 0.
    if (listData != null) {
      parcel.writeInt(1)
      parcel.writeInt(listData.size)
      listData.forEach { tt -> tt.writeToParcel(parcel, 0) }
    } else {
      parcel.writeInt(0)
    }
  }

  companion object CREATOR : Parcelable.Creator<CPPGetSnManCodeRv> {
    override fun createFromParcel(parcel: Parcel): CPPGetSnManCodeRv {
      val pfullName = parcel.readString()
      val kfullName = parcel.readString()
      val count = parcel.readInt()
      val hasNext = parcel.readInt() != 0
      var listData: List<SnManCodeInfo>? = null
      if (parcel.readInt() != 0) {
        val dataSize = parcel.readInt()
        val myList = mutableListOf<SnManCodeInfo>()
        // When dataSize is 0 the range 1..0 is empty, so an empty list is rebuilt; each pass reads
        // one entry that writeToParcel wrote.
        for (i in 1..dataSize) {
          val v = creatorOf<SnManCodeInfo>().createFromParcel(parcel)
          myList += v
        }
        listData = myList
      }
      return CPPGetSnManCodeRv(pfullName, kfullName, count, hasNext, listData)
    }

    override fun newArray(size: Int): Array<CPPGetSnManCodeRv?> {
      return arrayOfNulls(size)
    }
  }
}
