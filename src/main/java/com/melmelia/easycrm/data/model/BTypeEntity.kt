/*
 * Holds one list row as a Parcelable record, with receivable and payable totals read from the JSON
 * keys ARTotal and APTotal. The secondary constructor reads values in exactly the order
 * writeToParcel writes them. CREATOR hands that constructor to Android when it rebuilds an
 * instance.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class BTypeEntity(
    @SerializedName("ARTotal") var arTotal: Double, /*应收*/
    @SerializedName("APTotal") var apTotal: Double, /*应付*/
    var rowIndex: Int,
    var bTypeID: String,
    var isStop: Int,
    var bFullName: String,
    var parID: String,
    var bSonNum: Int,
    var bUserCode: String,
    var bNamePy: String,
    var telAndAddress: String,
    var moPhone: String,
    var area: String,
    var bComment: String? = "",
    var person: String,
    var defaultInput: String,
    var defaultInputName: String,
    var level: Int = 0,
    var allowShopOrder: Int = 0
) : Parcelable {

    /**
     * Reads each field in the same order that writeToParcel writes it, so any change to one must
     * be mirrored in the other or values land in the wrong fields. Every string except bComment is
     * asserted non-null, so a null there throws NullPointerException.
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(arTotal)
        parcel.writeDouble(apTotal)
        parcel.writeInt(rowIndex)
        parcel.writeString(bTypeID)
        parcel.writeInt(isStop)
        parcel.writeString(bFullName)
        parcel.writeString(parID)
        parcel.writeInt(bSonNum)
        parcel.writeString(bUserCode)
        parcel.writeString(bNamePy)
        parcel.writeString(telAndAddress)
        parcel.writeString(moPhone)
        parcel.writeString(area)
        // bComment is the only nullable field, so null may be written here, and the constructor
        // reads it back without an assertion.
        parcel.writeString(bComment)
        parcel.writeString(person)
        parcel.writeString(defaultInput)
        parcel.writeString(defaultInputName)
        parcel.writeInt(level)
        parcel.writeInt(allowShopOrder)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR publishes it as the static field Android looks up when
     * unparcelling.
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
