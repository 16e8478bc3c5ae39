package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class BTypeEntity(
    var ARTotal: Double, /*应收*/
    var APTotal: Double, /*应付*/
    var RowIndex: Int,
    var BTypeID: String,
    var IsStop: Int,
    var BFullName: String,
    var ParID: String,
    var BSonNum: Int,
    var BUserCode: String,
    var BNamePy: String,
    var TelAndAddress: String,
    var MoPhone: String,
    var Area: String,
    var BComment: String? = "",
    var Person: String,
    var DefaultInput: String,
    var DefaultInputName: String,
    var Level: Int = 0,
    var AllowShopOrder: Int = 0
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order field for field. Every string except BComment uses
     * !!, so a null written there throws when read back.
     */
    constructor(
        parcel: Parcel
    ) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * This write order is the parcel layout. Adding or moving a field needs the same change in the
     * Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(ARTotal)
        parcel.writeDouble(APTotal)
        parcel.writeInt(RowIndex)
        parcel.writeString(BTypeID)
        parcel.writeInt(IsStop)
        parcel.writeString(BFullName)
        parcel.writeString(ParID)
        parcel.writeInt(BSonNum)
        parcel.writeString(BUserCode)
        parcel.writeString(BNamePy)
        parcel.writeString(TelAndAddress)
        parcel.writeString(MoPhone)
        parcel.writeString(Area)
        // BComment is the only string allowed to be null. A null here comes back as null, not "".
        parcel.writeString(BComment)
        parcel.writeString(Person)
        parcel.writeString(DefaultInput)
        parcel.writeString(DefaultInputName)
        parcel.writeInt(Level)
        parcel.writeInt(AllowShopOrder)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static name CREATOR, which this companion name
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<BTypeEntity> {
        override fun createFromParcel(parcel: Parcel): BTypeEntity {
            return BTypeEntity(parcel)
        }

        override fun newArray(size: Int): Array<BTypeEntity?> {
            return arrayOfNulls(size)
        }
    }

}
