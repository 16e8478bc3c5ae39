/*
 * Carries a product's ID and full name, two named check values each with an Int type code, and a
 * costing flag, and makes them Parcelable. writeToParcel flattens the nine properties in
 * declaration order, and CREATOR rebuilds an instance by reading them back in exactly that order,
 * so the two must always change together.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class CPPCheckPTypeModel(val pTypeID: String,
                              val pFullName: String,
                              val firstValueType: Int,
                              val checkFirstName: String,
                              val checkFirstValue: String,
                              val secondValueType: Int,
                              val checkSecondName: String,
                              val checkSecondValue: String,
                              val costingAuth: Int) : Parcelable {

    /**
     * Strings and Ints are interleaved here, so adding, removing or reordering a write shifts
     * every later read in createFromParcel and yields wrong values or a failed read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pTypeID)
        parcel.writeString(pFullName)
        parcel.writeInt(firstValueType)
        parcel.writeString(checkFirstName)
        parcel.writeString(checkFirstValue)
        parcel.writeInt(secondValueType)
        parcel.writeString(checkSecondName)
        parcel.writeString(checkSecondValue)
        parcel.writeInt(costingAuth)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        //不需要控制
        const val NO_NEED_CONTROL = 0

        //控制--1是有成本权限
        const val COST_AUTH = 1
        const val NO_COST_AUTH = 0
        const val COST = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<CPPCheckPTypeModel> {
            override fun createFromParcel(parcel: Parcel): CPPCheckPTypeModel {
                // The !! assertions turn a null string read into an exception rather than a null
                // in a non-null property.
                return CPPCheckPTypeModel(parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<CPPCheckPTypeModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
