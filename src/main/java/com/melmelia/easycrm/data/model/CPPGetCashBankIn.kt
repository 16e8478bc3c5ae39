package com.melmelia.easycrm.data.model

/**
 * Equality and hashCode depend on IDNum only, not on inherited fields.
 */
data class CPPGetCashBankIn(val IDNum: String) : BaseListIN()
