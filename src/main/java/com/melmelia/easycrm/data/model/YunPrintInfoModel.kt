/*
 * Holds one cloud-print job record that Gson reads from JSON, with id taken from the "ID" key, and
 * that moves between Android components as a Parcelable. writeToParcel writes the scalar fields in
 * declaration order. It then writes the optional yunPrintDetials list as a presence flag, a count,
 * and each YunPrintDetailModel in that class's own parcel form. The CREATOR reads in exactly that
 * order, so any new field must be added to both at the same position.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 * 实体类
 * 云打印信息实体类
 */
data class YunPrintInfoModel(
    @SerializedName("ID") val id: Int,
    val yunPrinterID: Int,
    val createTime: String,
    val vchType: Int,
    val vchCode: Int,
    val billNumber: String,
    val printQty: String,
    val dbName: String,
    val employeeID: Int,
    val employeeName: String,
    val printStatus: String,
    val printTime: String,
    val printNumber: String,
    val yunPrintDetials: List<YunPrintDetailModel>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(yunPrinterID)
        parcel.writeString(createTime)
        parcel.writeInt(vchType)
        parcel.writeInt(vchCode)
        parcel.writeString(billNumber)
        parcel.writeString(printQty)
        parcel.writeString(dbName)
        parcel.writeInt(employeeID)
        parcel.writeString(employeeName)
        parcel.writeString(printStatus)
        parcel.writeString(printTime)
        parcel.writeString(printNumber)
        // The leading 0 or 1 keeps null apart from an empty list: null writes only 0, while an
        // empty list writes 1 and then a count of 0, and each reads back as written.
        if (yunPrintDetials == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val size = yunPrintDetials.size
            parcel.writeInt(size)
            for (i in 0 until size) {
                yunPrintDetials[i].writeToParcel(parcel, 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YunPrintInfoModel> {
        /**
         * Non-null string fields are read with !!, so a parcel whose string slot holds null throws
         * a NullPointerException here rather than building a partial record.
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
