/*
 * Holds a record with two item lists; Gson fills it from JSON, mapping the keys "PDDate" and
 * "PDNum" to renamed fields. It can also pass between Android components as a Parcelable.
 * writeToParcel writes the scalar fields in a fixed order, then writes each list as a count
 * followed by its elements. createFromParcel reads everything back in that same order, so the two
 * must always change together. Each list element writes and reads its own fields through its own
 * methods.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class CPPPDDetailIndex(
    var vchType: Int = 0,
    var vchCode: Int = 0,
    var isDraft: Int = 0,
    var date: String? = null,
    @SerializedName("PDDate") var pdDate: String? = null,
    var number: String? = null,
    var comment: String? = null,
    var eTypeID: String? = null,
    var eTypeName: String? = null,
    var kTypeID: String? = null,
    var kTypeName: String? = null,
    var saveDate: String? = null,
    var inputNo: String? = null,
    var inputName: String? = null,
    var updateTag: String? = null,
    @SerializedName("PDNum") var pdNum: Double = 0.0,
    var pList: List<CPPPDPType> = emptyList(),
    var transPTypeList: List<PType> = emptyList()
) : Parcelable {

    /**
     * This order is the parcel layout: a field that is added or moved here but not in
     * createFromParcel shifts every read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(vchType)
            writeInt(vchCode)
            writeInt(isDraft)
            writeString(date)
            writeString(pdDate)
            writeString(number)
            writeString(comment)
            writeString(eTypeID)
            writeString(eTypeName)
            writeString(kTypeID)
            writeString(kTypeName)
            writeString(saveDate)
            writeString(inputNo)
            writeString(inputName)
            writeString(updateTag)
            writeDouble(pdNum)
            // The count prefix tells the reader how many elements follow; an empty list writes 0
            // and reads back as an empty list.
            writeInt(pList.size)
            // No class name is written, so the reader must build elements with CPPPDPType.CREATOR
            // directly.
            pList.forEach { it.writeToParcel(this, 0) }
            writeInt(transPTypeList.size)
            transPTypeList.forEach { it.writeToParcel(this, 0) }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up the static field named CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CPPPDDetailIndex> {
        override fun createFromParcel(parcel: Parcel): CPPPDDetailIndex {
            // Kotlin evaluates named arguments in the order they are written, so this list must
            // match the write order.
            return CPPPDDetailIndex(
                vchType = parcel.readInt(),
                vchCode = parcel.readInt(),
                isDraft = parcel.readInt(),
                date = parcel.readString(),
                pdDate = parcel.readString(),
                number = parcel.readString(),
                comment = parcel.readString(),
                eTypeID = parcel.readString(),
                eTypeName = parcel.readString(),
                kTypeID = parcel.readString(),
                kTypeName = parcel.readString(),
                saveDate = parcel.readString(),
                inputNo = parcel.readString(),
                inputName = parcel.readString(),
                updateTag = parcel.readString(),
                pdNum = parcel.readDouble(),
                // Each list is written as its size followed by the elements
                pList = (0 until parcel.readInt()).map { CPPPDPType.CREATOR.createFromParcel(parcel) },
                transPTypeList = (0 until parcel.readInt()).map { PType.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<CPPPDDetailIndex?> = arrayOfNulls(size)
    }
}
