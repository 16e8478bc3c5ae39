/*
 * Lets an employee's ID, name and user code travel through Android Parcels; the Creator rebuilds
 * the model by reading the three strings back in the order writeToParcel wrote them.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户详情
 *
 * @property ETypeID 员工ID
 * @property Name 员工姓名
 * @property UserCode 员工编号
 */
data class EmployeeModel(
    val eTypeID: String,
    val name: String,
    val userCode: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcels are positional, so this order must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eTypeID)
        parcel.writeString(name)
        parcel.writeString(userCode)
    }

    class Creator : Parcelable.Creator<EmployeeModel> {
        override fun createFromParcel(parcel: Parcel): EmployeeModel {
            return EmployeeModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EmployeeModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android can find the CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EmployeeModel> = Creator()
    }
}
