package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 实体类
 * 云打印信息实体类
 */
data class YunPrintInfoModel(
    val ID: Int,
    val YunPrinterID: Int,
    val CreateTime: String,
    val VchType: Int,
    val VchCode: Int,
    val BillNumber: String,
    val PrintQty: String,
    val DbName: String,
    val EmployeeID: Int,
    val EmployeeName: String,
    val PrintStatus: String,
    val PrintTime: String,
    val PrintNumber: String,
    val YunPrintDetials: List<YunPrintDetailModel>?
) : Parcelable {

    /**
     * The write order must match the argument order in createFromParcel exactly. One mismatch
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ID)
        parcel.writeInt(YunPrinterID)
        parcel.writeString(CreateTime)
        parcel.writeInt(VchType)
        parcel.writeInt(VchCode)
        parcel.writeString(BillNumber)
        parcel.writeString(PrintQty)
        parcel.writeString(DbName)
        parcel.writeInt(EmployeeID)
        parcel.writeString(EmployeeName)
        parcel.writeString(PrintStatus)
        parcel.writeString(PrintTime)
        parcel.writeString(PrintNumber)
        // A leading flag separates a null list (0) from a present one (1, then size, then
        // elements), so an empty list comes back empty, not null. Example: two details write 1, 2,
        // then each detail's two ints and four strings.
        if (YunPrintDetials == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val size = YunPrintDetials.size
            parcel.writeInt(size)
            for (i in 0 until size) {
                // Elements are written inline with no type marker, so the reader must know the
                // type. YunPrintDetailModel.CREATOR reads them back.
                YunPrintDetials[i].writeToParcel(parcel, 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YunPrintInfoModel> {
        /**
         * The !! on each string holds for parcels written by this class, because those properties
         * are non-null when written.
         */
        override fun createFromParcel(parcel: Parcel): YunPrintInfoModel {
            return YunPrintInfoModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) {
                    // element count followed by the elements themselves
                    val size = parcel.readInt()
                    ArrayList<YunPrintDetailModel>(size).apply {
                        repeat(size) { add(YunPrintDetailModel.CREATOR.createFromParcel(parcel)) }
                    }
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<YunPrintInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
