/*
 * Response holding imagePath; @Parcelize generates its Parcelable implementation for passing
 * between components.
 */
package com.melmelia.easycrm.data.model

import kotlinx.android.parcel.Parcelize

@Parcelize
data class GetShareImgRv(
    val imagePath: String
) : BaseReturnValue()
