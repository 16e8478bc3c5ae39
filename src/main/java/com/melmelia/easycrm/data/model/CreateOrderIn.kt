package com.melmelia.easycrm.data.model

/**
 * BalanceList is the only field with a default, an empty list, and it may still be passed as null;
 * every other field must be given.
 */
data class CreateOrderIn(
    val PTypeList: List<InsertBakdlyEntity>,
    val Preferential: Double,
    val UpdateVchCode: Int,
    val ATypeList: List<AccountEntity>,
    val AType: AccountEntity?,
    val BTypeID: String,
    val Comment: String,
    val Date: String,
    val Draft: Int,
    val ETypeID: String,
    val KTypeID: String,
    val NTotal: Double,
    val Number: String,
    val Summary: String,
    val TradeNo: String,
    val VchType: Int,
    val KTypeID2: String,
    val BalanceList: List<SFBalanceEntity>? = listOf(),
    val RemoveCheckFlag: MutableList<Int>

) : BaseIN() {
    companion object {
        /**
         * 0x0001 is simply 1, so it stays distinct from POST_ORDER (2).
         */
        const val DRAFT = 0x0001
        const val POST_ORDER = 2
    }
}
