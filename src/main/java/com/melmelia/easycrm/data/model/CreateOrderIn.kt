/*
 * Holds every value of an order request in one data class extending BaseIN: item, account and
 * balance lists, header strings, totals and flags.
 */
package com.melmelia.easycrm.data.model

/**
 * balanceList is nullable but defaults to an empty list when omitted, while removeCheckFlag must
 * always be passed.
 */
data class CreateOrderIn(
    val pTypeList: List<InsertBakdlyEntity>,
    val preferential: Double,
    val updateVchCode: Int,
    val aTypeList: List<AccountEntity>,
    val aType: AccountEntity?,
    val bTypeID: String,
    val comment: String,
    val date: String,
    val draft: Int,
    val eTypeID: String,
    val kTypeID: String,
    val nTotal: Double,
    val number: String,
    val summary: String,
    val tradeNo: String,
    val vchType: Int,
    val kTypeID2: String,
    val balanceList: List<SFBalanceEntity>? = listOf(),
    val removeCheckFlag: MutableList<Int>

) : BaseIN() {
    /**
     * Two integer constants, 1 and 2, are reachable as CreateOrderIn.DRAFT and
     * CreateOrderIn.POST_ORDER without an instance.
     */
    companion object {
        const val DRAFT = 1
        const val POST_ORDER = 2
    }
}
