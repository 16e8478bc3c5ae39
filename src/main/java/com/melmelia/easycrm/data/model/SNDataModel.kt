/*
 * Pairs pTypeID with snNo, which Gson maps from the JSON key SNNo. The pair can be passed inside a
 * Parcel.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class SNDataModel(
    val pTypeID: String,
    @SerializedName("SNNo") val snNo: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pTypeID)
        parcel.writeString(snNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SNDataModel> {
        override fun createFromParcel(parcel: Parcel): SNDataModel {
            // Reads in write order, pTypeID then snNo; !! throws if either string comes back null.
            return SNDataModel(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SNDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
