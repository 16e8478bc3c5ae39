/*
 * Boss table list result with an authority flag, made Parcelable so it can be written to and
 * rebuilt from an Android Parcel. The parcel holds authority first and then the list base's
 * fields.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

class GetBossTableRv(
    var authority:Boolean
):BaseListRV<BossTableInfo>(),Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Authority, written as 1 or 0, then the list base's HasNext and ListData.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(if (authority) 1 else 0)
        writeListTo(parcel)
    }

    companion object CREATOR : Parcelable.Creator<GetBossTableRv> {

        override fun createFromParcel(parcel: Parcel): GetBossTableRv {
            // Authority must be read before the list, or every field would fall out of step with
            // writeToParcel.
            return GetBossTableRv(parcel.readInt() != 0).also { it.readListFrom(parcel) }
        }

        override fun newArray(size: Int): Array<GetBossTableRv?> {
            return arrayOfNulls(size)
        }
    }

}
