package com.melmelia.easycrm.data.model

data class CreateCZOrderIn(
    val PTypeList: List<InsertBakdlyEntity>,
    val PTypeList2: List<InsertBakdlyEntity>,
    val UpdateVchCode: Int,
    val BTypeID: String,
    val Comment: String,
    val Date: String,
    val Draft: Int,
    val ETypeID: String,
    val KTypeID: String,
    val NTotal: Double,
    val Number: String,
    val Summary: String,
    val VchType: Int,
    val KTypeID2: String,
    val RemoveCheckFlag: List<Int>
): BaseIN() {
    /**
     * Compile-time codes 1 and 2 are inlined where they are used, so changing them means
     * recompiling every caller.
     */
    companion object {
        const val DRAFT = 1
        const val POST_ORDER = 2
    }


}
