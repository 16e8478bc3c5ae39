/*
 * Login response that can travel in an Android Parcel: writeToParcel writes the fields in a fixed
 * order and Creator.createFromParcel reads them back in exactly that order, so both must change
 * together. Booleans travel as ints, 1 or 0.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoginCPPAuthorizationRv(
    @SerializedName("DBName") val dbName: String,
    val deadLine: String,
    val eTypeID: String,
    val edition: Int,
    val isTrial: Boolean,
    val isBuyOut: Boolean,
    val isEasyShop: Boolean,
    val menuList: List<CPPMenu>,
    val personalInfomation: LoginEmployee,
    @SerializedName(value = "TRADEVERSION")
    val tradeVersion: Int,
    val usePassword: Int,
    val resValue: Int
) : BaseReturnValue() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dbName)
        parcel.writeString(deadLine)
        parcel.writeString(eTypeID)
        parcel.writeInt(edition)
        parcel.writeInt(if (isTrial) 1 else 0)
        parcel.writeInt(if (isBuyOut) 1 else 0)
        parcel.writeInt(if (isEasyShop) 1 else 0)
        // The count comes first so the reader builds a list of exactly that many entries; an empty
        // list writes 0 and reads back empty.
        parcel.writeInt(menuList.size)
        menuList.forEach {
            it.writeToParcel(parcel, 0)
        }
        personalInfomation.writeToParcel(parcel, 0)
        parcel.writeInt(tradeVersion)
        parcel.writeInt(usePassword)
        parcel.writeInt(resValue)
    }

    class Creator : Parcelable.Creator<LoginCPPAuthorizationRv> {
        override fun createFromParcel(parcel: Parcel): LoginCPPAuthorizationRv {
            return LoginCPPAuthorizationRv(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                MutableList(parcel.readInt()) {
                    // Each menu is read from the shared parcel position, so all menus are consumed
                    // before the employee that follows them.
                    CPPMenu.CREATOR.createFromParcel(parcel) as CPPMenu
                },
                LoginEmployee.CREATOR.createFromParcel(parcel) as LoginEmployee,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LoginCPPAuthorizationRv?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginCPPAuthorizationRv> = Creator()
    }

}
