/*
 * Holds two permission flags and an optional CPPPDDetailIndex. They are written to a Parcel as
 * priceAuth, printAuth, a 0/1 presence flag and then the object.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class GetPDDOrderDetailRv(
        // 是否有查看价格权限
        var priceAuth: Int = 0,
        // 是否有打印单据权限
        var printAuth: Int = 0,
        var obj: CPPPDDetailIndex? = null
) : BaseReturnValue() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(priceAuth)
        dest.writeInt(printAuth)
        val obj = obj
        if (obj != null) {
            // presence flag, then the object itself
            dest.writeInt(1)
            obj.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetPDDOrderDetailRv> {
            // Kotlin evaluates the arguments left to right, so the reads follow the write order:
            // priceAuth, printAuth, then the flag that decides whether a CPPPDDetailIndex follows.
            override fun createFromParcel(parcel: Parcel): GetPDDOrderDetailRv = GetPDDOrderDetailRv(
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() != 0) CPPPDDetailIndex.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int): Array<GetPDDOrderDetailRv?> {
                return arrayOfNulls(size)
            }
        }
    }
}
