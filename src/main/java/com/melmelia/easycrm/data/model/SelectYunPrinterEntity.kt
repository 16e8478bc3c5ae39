/*
 * Parcelable pair of the selected cloud printer id and template id, stored under a key built from
 * the voucher code.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SelectYunPrinterEntity(val selectPrintID: Int, val selectTemplateID: Int) :
    Parcelable {
    companion object {
        private const val MMKV_KEY = "SELECT_YUN_PRINTER"

        /**
         * 云打印机的id存储
         */
        fun getKey(vchCode: Int): String {
            // vchCode is appended with no separator, so 12 gives "SELECT_YUN_PRINTER12".
            return "$MMKV_KEY$vchCode"
        }
    }
}
