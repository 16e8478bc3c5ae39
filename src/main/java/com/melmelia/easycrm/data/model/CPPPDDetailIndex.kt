package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable by hand, so any field added to the constructor must also be written and read below,
 * in the same position.
 */
data class CPPPDDetailIndex(
    var vchType: Int = 0,
    var vchCode: Int = 0,
    var IsDraft: Int = 0,
    var Date: String? = null,
    var PDDate: String? = null,
    var Number: String? = null,
    var Comment: String? = null,
    var ETypeID: String? = null,
    var ETypeName: String? = null,
    var KTypeID: String? = null,
    var KTypeName: String? = null,
    var SaveDate: String? = null,
    var InputNo: String? = null,
    var InputName: String? = null,
    var UpdateTag: String? = null,
    var PDNum: Double = 0.0,
    var PList: List<CPPPDPType> = emptyList(),
    var transPTypeList: List<PType> = emptyList()
) : Parcelable {

    /**
     * The write order here is the wire format. createFromParcel reads back in exactly this
     * sequence, so reordering either side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(vchType)
            writeInt(vchCode)
            writeInt(IsDraft)
            writeString(Date)
            writeString(PDDate)
            writeString(Number)
            writeString(Comment)
            writeString(ETypeID)
            writeString(ETypeName)
            writeString(KTypeID)
            writeString(KTypeName)
            writeString(SaveDate)
            writeString(InputNo)
            writeString(InputName)
            writeString(UpdateTag)
            writeDouble(PDNum)
            writeInt(PList.size)
            // Elements are written without a type tag and read back with the fixed CREATOR, so
            // each element must be exactly that type.
            PList.forEach { it.writeToParcel(this, 0) }
            writeInt(transPTypeList.size)
            transPTypeList.forEach { it.writeToParcel(this, 0) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CPPPDDetailIndex> {
        override fun createFromParcel(parcel: Parcel): CPPPDDetailIndex {
            // Named arguments are evaluated in the order written here, and that order decides
            // which parcel value each field gets.
            return CPPPDDetailIndex(
                vchType = parcel.readInt(),
                vchCode = parcel.readInt(),
                IsDraft = parcel.readInt(),
                Date = parcel.readString(),
                PDDate = parcel.readString(),
                Number = parcel.readString(),
                Comment = parcel.readString(),
                ETypeID = parcel.readString(),
                ETypeName = parcel.readString(),
                KTypeID = parcel.readString(),
                KTypeName = parcel.readString(),
                SaveDate = parcel.readString(),
                InputNo = parcel.readString(),
                InputName = parcel.readString(),
                UpdateTag = parcel.readString(),
                PDNum = parcel.readDouble(),
                // Each list is written as its size followed by the elements
                PList = (0 until parcel.readInt()).map { CPPPDPType.CREATOR.createFromParcel(parcel) },
                transPTypeList = (0 until parcel.readInt()).map { PType.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<CPPPDDetailIndex?> = arrayOfNulls(size)
    }
}
