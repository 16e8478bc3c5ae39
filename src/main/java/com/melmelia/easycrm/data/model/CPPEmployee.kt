package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable by hand: writeToParcel and createFromParcel must keep the same field order and types,
 * or every later read shifts.
 */
data class CPPEmployee(
        val ID: Int,
        val Name: String,
        var UserCode: String,
        val TelNumber: String,
        val Remark: String,
        val ERPRoleLimitID: Int,
        val ERPRoleLimitName: String,
        val Disabled: Int,
        var ETypeID: String,
        var Photo: String,
        val IsAdmin: Int,
        val IsBangding: Int,
        val CPPRoleList: ArrayList<CPPRoleInfo>?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CPPEmployee> {
            override fun createFromParcel(parcel: Parcel): CPPEmployee {
                val ID: Int = parcel.readInt()
                // The !! holds for parcels made by writeToParcel, since every string field is
                // non-null.
                val Name: String = parcel.readString()!!
                val UserCode: String = parcel.readString()!!
                val TelNumber: String = parcel.readString()!!
                val Remark: String = parcel.readString()!!
                val ERPRoleLimitID: Int = parcel.readInt()
                val ERPRoleLimitName: String = parcel.readString()!!
                val Disabled: Int = parcel.readInt()
                val ETypeID: String = parcel.readString()!!
                val Photo: String = parcel.readString()!!
                val IsAdmin: Int = parcel.readInt()
                val IsBangding: Int = parcel.readInt()
                var CPPRoleList: ArrayList<CPPRoleInfo>? = null
                // a non-zero flag means the role list follows: its size, then each entry
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt();
                    CPPRoleList = ArrayList(size)
                    // Runs size times, so a size of zero adds no entries.
                    for (i in size downTo 1) {
                        CPPRoleList.add(CPPRoleInfo.CREATOR.createFromParcel(parcel))
                    }
                }
                return CPPEmployee(ID, Name, UserCode, TelNumber, Remark, ERPRoleLimitID, ERPRoleLimitName, Disabled, ETypeID, Photo, IsAdmin, IsBangding, CPPRoleList)
            }

            override fun newArray(size: Int) = arrayOfNulls<CPPEmployee?>(size)
        }
    }

    /**
     * 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ID)
        dest.writeString(Name)
        dest.writeString(UserCode)
        dest.writeString(TelNumber)
        dest.writeString(Remark)
        dest.writeInt(ERPRoleLimitID)
        dest.writeString(ERPRoleLimitName)
        dest.writeInt(Disabled)
        dest.writeString(ETypeID)
        dest.writeString(Photo)
        dest.writeInt(IsAdmin)
        dest.writeInt(IsBangding)
        // An empty list still writes 1 and then 0, so it reads back as empty, not null.
        if (null != CPPRoleList) {
            dest.writeInt(1)
            dest.writeInt(CPPRoleList.size)
            CPPRoleList.forEach { it: CPPRoleInfo -> it.writeToParcel(dest, 0) }
        } else {
            dest.writeInt(0)
        }
    }
}
