/*
 * Bundles two lists of InsertBakdlyEntity with header fields into an immutable payload that
 * extends BaseIN; being a data class, it gets value equality and copy().
 */
package com.melmelia.easycrm.data.model

data class CreateCZOrderIn(
    val pTypeList: List<InsertBakdlyEntity>,
    val pTypeList2: List<InsertBakdlyEntity>,
    val updateVchCode: Int,
    val bTypeID: String,
    val comment: String,
    val date: String,
    val draft: Int,
    val eTypeID: String,
    val kTypeID: String,
    val nTotal: Double,
    val number: String,
    val summary: String,
    val vchType: Int,
    val kTypeID2: String,
    val removeCheckFlag: List<Int>
): BaseIN() {
    /**
     * The named Int values 1 and 2 belong to the class rather than to each instance.
     */
    companion object {
        const val DRAFT = 1
        const val POST_ORDER = 2
    }


}
