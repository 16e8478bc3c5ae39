package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

class GetBossTableRv(
    var authority:Boolean
):BaseListRV<BossTableInfo>(),Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Only Authority goes into the Parcel, written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(if (authority) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<GetBossTableRv> {

        override fun createFromParcel(parcel: Parcel): GetBossTableRv {
            // Any nonzero int reads back as true, mirroring writeToParcel.
            return GetBossTableRv(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<GetBossTableRv?> {
            return arrayOfNulls(size)
        }
    }

}
