package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoginCPPAuthorizationRv(
    val DBName: String,
    val DeadLine: String,
    val ETypeID: String,
    val Edition: Int,
    val IsTrial: Boolean,
    val IsBuyOut: Boolean,
    val IsEasyShop: Boolean,
    val MenuList: List<CPPMenu>,
    val PersonalInfomation: LoginEmployee,
    @SerializedName(value = "TRADEVERSION")
    val TradeVersion: Int,
    val UsePassword: Int,
    val ResValue: Int
) : BaseReturnValue() {

    /**
     * Write order must match the read order in Creator exactly; any reordering corrupts every
     * later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(DBName)
        parcel.writeString(DeadLine)
        parcel.writeString(ETypeID)
        parcel.writeInt(Edition)
        // Booleans go out as 1 or 0 and are read back as non-zero.
        parcel.writeInt(if (IsTrial) 1 else 0)
        parcel.writeInt(if (IsBuyOut) 1 else 0)
        parcel.writeInt(if (IsEasyShop) 1 else 0)
        // The count goes first so the reader knows how many menus follow, for example 3 then three
        // menus.
        parcel.writeInt(MenuList.size)
        MenuList.forEach {
            it.writeToParcel(parcel, 0)
        }
        PersonalInfomation.writeToParcel(parcel, 0)
        parcel.writeInt(TradeVersion)
        parcel.writeInt(UsePassword)
        parcel.writeInt(ResValue)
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
