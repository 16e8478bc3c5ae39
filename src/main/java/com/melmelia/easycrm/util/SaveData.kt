/*
 * Thin wrappers over the process-wide default MMKV instance, plus the key strings callers pass to
 * them. Ints, strings and booleans go straight to MMKV, while any other object is stored as JSON
 * text from a fresh Gson and read back by class or by reflective Type. Readers hide missing data:
 * strings become empty, objects become null or a new instance, and lists become empty. Nothing in
 * this file initializes MMKV, so that must happen before the first call.
 */
package com.melmelia.easycrm.util

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type

const val NORMAL_VERSION = 0
const val TradeVersion = "TradeVersion"
const val IsByOut = "isByOut"
const val COMPUTER_VERSION = 3
/**
 * MMKV 存储
 */
const val Employee_KEY = "Employee_KEY"
/**
 * These are key names in the default store, so renaming one leaves values saved under the old
 * string unreadable.
 */
const val DBName = "DBName"
const val ETypeID = "ETypeID"
const val EType = "EType"
const val OutWarehouse = "OutWarehouse"
const val InWarehouse = "InWarehouse"
const val Customer = "Customer"
const val Supplier = "Supplier"
const val IMEI = "IMEI"
const val AutoLogin = "AutoLogin"
const val Home_Num = "Home_Num"
const val ENABLE_PASSWORD = "EnablePassword"
const val Menu_List = "Menu_List"
const val ShowMenuAuthList = "ShowMenuAuthList"
const val NotShowMenuAuthList = "NotShowMenuAuthList"
const val MenuAuthList = "MenuAuthList"
const val IsTrial = "isTrial"
const val SHOP_IS_VALID = "SHOP_IS_VALID"
const val IsTrialTips = "IsTrialTips"
const val DEAD_TIME = "dead_Time"
const val IsAgreement = "is_agreement"
const val FIRST_PERMISSION = "FirstPermission"
const val AccountInfo = "AccountInfo"
const val Login_TEL = "Login_TEL"
const val Login_Company = "Login_Company"
const val PRODUCT_DATA = "PRODUCT_DATA"
const val PDA_BROADCAST_CONFIG = "PDABroadcastConfig"
const val CREATE_ORDER_DEFAULT_UNIT = "CreateOrderDefaultUnit"
const val ENABLE_BATCH_INFO_WARNING = "EnableBatchInfoWarning"
const val BATCH_INFO_DAYS = "BatchInfoDays"
const val CREATE_ORDER_SHOW_PIC = "CreateOrderShowPic"
const val SALES_ORDER_SCAN_SERIAL_NUMBER = "SalesOrderScanSerialNumber"
const val SALES_ORDER_CREATE_RECEIVE_TOTAL = "SaleOrderCreateReceiveTotal"
const val FEATURE_SERIAL_NUMBER = "FeatureSerialNumber"
const val INSTALL_VERSION = "InstallVersion"

/**
 * int
 */
fun encode(key: String, value: Int) {
    MMKV.defaultMMKV().encode(key, value)
}

/**
 * Without a default, a missing key yields MMKV's built-in 0, which callers cannot tell apart from
 * a stored zero.
 */
fun decodeInt(key: String): Int {
    return MMKV.defaultMMKV().decodeInt(key)
}

fun decodeInt(key: String, defaultValue: Int): Int {
    return MMKV.defaultMMKV().decodeInt(key, defaultValue)
}

/**
 * Boolean
 */
fun decodeBool(key: String): Boolean {
    return MMKV.defaultMMKV().decodeBool(key)
}

fun decodeBool(key: String, defaultValue: Boolean): Boolean {
    return MMKV.defaultMMKV().decodeBool(key, defaultValue)
}

/**
 * String
 */
fun encode(key: String, value: String) {
    MMKV.defaultMMKV().encode(key, value)
}

fun encode(key: String, value: Boolean) {
    MMKV.defaultMMKV().encode(key, value)
}

/**
 * A missing key returns an empty string rather than null, so an absent value and a stored empty
 * one look the same.
 */
fun decodeString(key: String): String {
    return MMKV.defaultMMKV().decodeString(key) ?: ""
}

/**
 * Object
 */
fun encode(key: String, value: Any): Boolean {
    // Kotlin picks this overload only when the argument's static type is not Int, String or
    // Boolean, and it returns MMKV's write result for the JSON text.
    return MMKV.defaultMMKV().encode(key, Gson().toJson(value))
}

fun <T> decodeClass(key: String, classOfT: Class<T>): T? {
    return MMKV.defaultMMKV().decodeString(key)?.let {
        Gson().fromJson(it, classOfT)
    }
}

/**
 * A missing or empty string yields classOfT.newInstance(), which needs a no-argument constructor
 * and throws otherwise.
 */
fun <T> decodeClassNotEmpty(key: String, classOfT: Class<T>): T {
    MMKV.defaultMMKV().decodeString(key)?.let {
        if (it.isNotEmpty()) {
            return Gson().fromJson(it, classOfT)
        } else {
            return classOfT.newInstance()
        }
    }
    return classOfT.newInstance()
}

/**
 * A reflective Type, such as one built with Gson's TypeToken, is needed because List<T> erases its
 * element type; absent or empty data gives a new empty list.
 */
fun <T> decodeList(key: String, type: Type): List<T> {
    MMKV.defaultMMKV().decodeString(key)?.let {
        if (it.isNotEmpty()) {
            return Gson().fromJson(it, type)
        } else {
            return arrayListOf()
        }
    }
    return arrayListOf()
}

fun removeValueForKey(key: String) {
    MMKV.defaultMMKV().removeValueForKey(key)
}

fun removeValuesForKeys(keys: Array<String?>) {
    MMKV.defaultMMKV().removeValuesForKeys(keys)
}

fun containsKey(key: String): Boolean {
    return MMKV.defaultMMKV().containsKey(key)
}

fun allKeys(): Array<String>? {
    return MMKV.defaultMMKV().allKeys()
}
