/*
 * Parcelable pair of nullable strings for passing between Android components; CREATOR rebuilds it
 * by reading fields in the order writeToParcel wrote them.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class GetMTypeEntity(var mFullName: String? = null,
                          var mUserCode: String? = null): Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<GetMTypeEntity> {
            // Reads mFullName first, then mUserCode; reordering either side would swap the two
            // values.
            override fun createFromParcel(source: Parcel) = GetMTypeEntity(source.readString(), source.readString())
            override fun newArray(size: Int): Array<GetMTypeEntity?> = arrayOfNulls(size)
        }

        const val INTENT_KEY = "AdditionalNoteIntentKey"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mFullName)
        dest.writeString(mUserCode)
    }
}
