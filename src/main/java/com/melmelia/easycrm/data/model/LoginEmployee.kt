/*
 * Holds a salesperson's login record that Gson fills from JSON, reading the keys "ID" and "QQ"
 * into id and qq. It is also Parcelable: writeToParcel puts the 19 fields into a Parcel in a fixed
 * order, and CREATOR reads them back in that same order. Changing one side alone shifts every
 * later read. The qq getter is exposed to Java under the name getQQ.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description:    业务员
 */
data class LoginEmployee(val clientVersion: String, val companyID: Int, val disabled: Boolean,
                         val eTypeID: String, val email: String, @SerializedName("ID") val id: Int,
                         val introduction: String, val isAdmin: Boolean, val isDeleted: Boolean,
                         val phoneExtension: String, val phoneModel: String, val phoneNum: String,
                         val photo: String, @SerializedName("QQ") @get:JvmName("getQQ") val qq: String, val systemEdition: String,
                         val telNumber: String, val telSnNumber: String, val name: String,
                         val groupName: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go out as ints, 1 for true and 0 for false, and are read back as non-zero. That
     * gives 14 strings and 5 ints here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientVersion)
        parcel.writeInt(companyID)
        parcel.writeInt(if (disabled) 1 else 0)
        parcel.writeString(eTypeID)
        parcel.writeString(email)
        parcel.writeInt(id)
        parcel.writeString(introduction)
        parcel.writeInt(if (isAdmin) 1 else 0)
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeString(phoneExtension)
        parcel.writeString(phoneModel)
        parcel.writeString(phoneNum)
        parcel.writeString(photo)
        parcel.writeString(qq)
        parcel.writeString(systemEdition)
        parcel.writeString(telNumber)
        parcel.writeString(telSnNumber)
        parcel.writeString(name)
        parcel.writeString(groupName)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LoginEmployee> = object : Parcelable.Creator<LoginEmployee> {
            override fun createFromParcel(parcel: Parcel): LoginEmployee {
                // Arguments are positional, so they must follow the write order. Each
                // readString()!! throws if the field was null when written.
                return LoginEmployee(parcel.readString()!!, parcel.readInt(), parcel.readInt() != 0,
                    parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!,
                    parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            // The returned array is sized as asked, with every slot null.
            override fun newArray(size: Int): Array<LoginEmployee?> {
                return arrayOfNulls(size)
            }
        }
    }
}
