/*
 * Holds an employee record that Gson fills from JSON, using SerializedName to map keys such as
 * "ID" and "CPPRoleList", and that Android can pass between components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order, so any field added or moved must change in both places. The optional role
 * list is written as a presence flag, then a count, then each CPPRoleInfo through that class's own
 * parcel methods.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class CPPEmployee(
        @SerializedName("ID") val id: Int,
        val name: String,
        var userCode: String,
        val telNumber: String,
        val remark: String,
        @SerializedName("ERPRoleLimitID") val erpRoleLimitID: Int,
        @SerializedName("ERPRoleLimitName") val erpRoleLimitName: String,
        val disabled: Int,
        var eTypeID: String,
        var photo: String,
        val isAdmin: Int,
        val isBangding: Int,
        @SerializedName("CPPRoleList") val cppRoleList: ArrayList<CPPRoleInfo>?) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which Android's Parcelable machinery
         * requires when it rebuilds the object.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CPPEmployee> {
            override fun createFromParcel(parcel: Parcel): CPPEmployee {
                val id: Int = parcel.readInt()
                val name: String = parcel.readString()!!
                val userCode: String = parcel.readString()!!
                val telNumber: String = parcel.readString()!!
                val remark: String = parcel.readString()!!
                val erpRoleLimitID: Int = parcel.readInt()
                val erpRoleLimitName: String = parcel.readString()!!
                val disabled: Int = parcel.readInt()
                val eTypeID: String = parcel.readString()!!
                val photo: String = parcel.readString()!!
                val isAdmin: Int = parcel.readInt()
                val isBangding: Int = parcel.readInt()
                var cppRoleList: ArrayList<CPPRoleInfo>? = null
                // a non-zero flag means the role list follows: its size, then each entry
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt();
                    cppRoleList = ArrayList(size)
                    // Counting down from size to 1 runs the loop size times; for example, size 3
                    // reads three CPPRoleInfo entries in their written order, and size 0 leaves an
                    // empty list.
                    for (i in size downTo 1) {
                        cppRoleList.add(CPPRoleInfo.CREATOR.createFromParcel(parcel))
                    }
                }
                return CPPEmployee(id, name, userCode, telNumber, remark, erpRoleLimitID, erpRoleLimitName, disabled, eTypeID, photo, isAdmin, isBangding, cppRoleList)
            }

            override fun newArray(size: Int) = arrayOfNulls<CPPEmployee?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(userCode)
        dest.writeString(telNumber)
        dest.writeString(remark)
        dest.writeInt(erpRoleLimitID)
        dest.writeString(erpRoleLimitName)
        dest.writeInt(disabled)
        dest.writeString(eTypeID)
        dest.writeString(photo)
        dest.writeInt(isAdmin)
        dest.writeInt(isBangding)
        // A null list writes only the flag 0, while an empty list writes 1 and then 0. The reader
        // can therefore tell null apart from empty.
        if (null != cppRoleList) {
            dest.writeInt(1)
            dest.writeInt(cppRoleList.size)
            // Each role is written directly after the count with flags 0, matching the reader,
            // which calls CPPRoleInfo.CREATOR once per counted entry.
            cppRoleList.forEach { it: CPPRoleInfo -> it.writeToParcel(dest, 0) }
        } else {
            dest.writeInt(0)
        }
    }
}
