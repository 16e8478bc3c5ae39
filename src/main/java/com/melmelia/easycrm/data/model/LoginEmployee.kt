package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description:    业务员
 */
data class LoginEmployee(val ClientVersion: String, val CompanyID: Int, val Disabled: Boolean,
                         val ETypeID: String, val Email: String, val ID: Int,
                         val Introduction: String, val IsAdmin: Boolean, val IsDeleted: Boolean,
                         val PhoneExtension: String, val PhoneModel: String, val PhoneNum: String,
                         val Photo: String, val QQ: String, val SystemEdition: String,
                         val TelNumber: String, val TelSnNumber: String, val Name: String,
                         val GroupName: String) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format: createFromParcel reads in exactly this sequence, so
     * adding, removing or reordering a field must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ClientVersion)
        parcel.writeInt(CompanyID)
        // Booleans are stored as ints (1 or 0) and read back as "!= 0", so any nonzero value also
        // reads as true.
        parcel.writeInt(if (Disabled) 1 else 0)
        parcel.writeString(ETypeID)
        parcel.writeString(Email)
        parcel.writeInt(ID)
        parcel.writeString(Introduction)
        parcel.writeInt(if (IsAdmin) 1 else 0)
        parcel.writeInt(if (IsDeleted) 1 else 0)
        parcel.writeString(PhoneExtension)
        parcel.writeString(PhoneModel)
        parcel.writeString(PhoneNum)
        parcel.writeString(Photo)
        parcel.writeString(QQ)
        parcel.writeString(SystemEdition)
        parcel.writeString(TelNumber)
        parcel.writeString(TelSnNumber)
        parcel.writeString(Name)
        parcel.writeString(GroupName)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LoginEmployee> = object : Parcelable.Creator<LoginEmployee> {
            override fun createFromParcel(parcel: Parcel): LoginEmployee {
                // The `!!` reads hold because every String property is non-null, so writeToParcel
                // never writes a null string.
                return LoginEmployee(parcel.readString()!!, parcel.readInt(), parcel.readInt() != 0,
                    parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!,
                    parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LoginEmployee?> {
                return arrayOfNulls(size)
            }
        }
    }
}
