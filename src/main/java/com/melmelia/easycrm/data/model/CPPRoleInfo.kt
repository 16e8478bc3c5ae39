/*
 * Holds a role's ID, name, code and a selected flag, and writes them to an Android Parcel field by
 * field so the object can be rebuilt on the other side.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 * Gson maps the JSON key ID to id, while the other fields keep their own names.
 */
data class CPPRoleInfo(@SerializedName("ID") val id: Int, var roleName: String, var roleCode: String, var selected: Boolean) :
    Parcelable {
    /**
     * Reads in writeToParcel's order, and any nonzero int comes back as selected true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(roleName)
        dest.writeString(roleCode)
        // Stores selected as 1 or 0 to match the nonzero check on read.
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CPPRoleInfo> {
        override fun createFromParcel(parcel: Parcel): CPPRoleInfo {
            return CPPRoleInfo(parcel)
        }

        override fun newArray(size: Int): Array<CPPRoleInfo?> {
            return arrayOfNulls(size)
        }
    }

}
