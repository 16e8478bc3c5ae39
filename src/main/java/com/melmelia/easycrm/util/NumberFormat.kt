/*
 * Formats Double values for display with BigDecimal rounding. The quantity, amount, discount and
 * price helpers take their decimal count from DecimalConfigManager and round half-up. The keepAuth
 * helpers show "***" instead of the value when the flag is false, or when the Int flag is anything
 * other than 1. String results drop trailing zeros, and a zero value prints as "0". Plain function
 * forms at the end delegate to the extensions.
 */
package com.melmelia.easycrm.util

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.text.Regex

/**
 * A zero short-circuits to "0" before the configured scale is looked up; other values round
 * half-up to getDitQty() places.
 */
fun Double.keepQtyDecimal(): String {
    return if (this == 0.0) "0" else keepDecimalWithRoundString(DecimalConfigManager.getDitQty())
}

fun Double.keepAmountDecimal(): Double {
    return if (this == 0.0) 0.00 else keepDecimalWithRound(DecimalConfigManager.getDitTotal())
}

fun Double.keepAmountDecimalToString(): String {
    return if (this == 0.0) "0" else keepDecimalWithRoundString(DecimalConfigManager.getDitTotal())
}

/**
 * type selects which discount setting supplies the scale, with DISCOUNT_1 as the default.
 */
fun Double.keepDiscountDecimal(type: DiscountType = DiscountType.DISCOUNT_1): Double {
    return if (this == 0.0) 0.00 else keepDecimalWithRound(DecimalConfigManager.getDitDiscount(type))
}

fun Double.keepDiscountDecimalToString(type: DiscountType = DiscountType.DISCOUNT_1): String {
    return if (this == 0.0) "0" else keepDecimalWithRoundString(DecimalConfigManager.getDitDiscount(type))
}

fun Double.keepPriceDecimal(): Double {
    return if (this == 0.0) 0.00 else keepDecimalWithRound(DecimalConfigManager.getDitPrice())
}

fun Double.keepPriceDecimalToString(): String {
    return if (this == 0.0) "0" else keepDecimalWithRoundString(DecimalConfigManager.getDitPrice())
}

//保留ditDisCount位小数-》String
fun Double.keepDecimal(ditDisCount:Int):String{
    if (this==0.0) return "0"
    // String.format rounds to ditDisCount places, the padEnd branch covers a fraction shorter than
    // asked for, and trailing zeros are then stripped. Example: 2.5 with 2 gives "2.50", which is
    // returned as "2.5".
    val value="%.${ditDisCount}f".format(this)
    val strings = value.split(".")
    return if (strings.size == 2 && strings[1].length < ditDisCount) {
        "${strings[0]}.${strings[1].padEnd(ditDisCount, '0')}"
    } else {
        value
    }.subZeroAndDotString()
    //-》String去零
}

/**
 * Unlike keepAuthPrice, the scale comes from the caller rather than from the configured price
 * setting.
 */
fun Double.keepAuthRoundPrice(auth:Boolean, scale:Int) :String{
    return if (auth){
        if (this == 0.0) "0" else this.keepDecimalWithRoundString(scale)
    }else{
        "***"
    }
}

fun Double.keepAuthPrice(auth:Int) :String{
    // Only an auth of exactly 1 shows the value; 0, 2 or any other Int masks it.
    return if (auth==1){
        this.keepPriceDecimalToString()
    }else{
        "***"
    }
}

fun Double.keepAuthPrice(auth:Boolean) :String{
    return if (auth){
        this.keepPriceDecimalToString()
    }else{
        "***"
    }
}

fun Double.keepAuthAmount(auth:Int) :String{
    return if (auth==1){
        this.keepAmountDecimalToString()
    }else{
        "***"
    }
}

fun Double.keepAuthAmount(auth:Boolean) :String{
    return if (auth){
        this.keepAmountDecimalToString()
    }else{
        "***"
    }
}

fun Double.keepAuthQty(auth:Int) :String{
    return if (auth==1){
        this.keepQtyDecimal()
    }else{
        "***"
    }
}

fun Double.keepAuthQty(auth:Boolean) :String{
    return if (auth){
        this.keepQtyDecimal()
    }else{
        "***"
    }
}

fun String.subZeroAndDotString(): String {
    var string=this
    // Stripping runs only when a dot follows the first character, so integers such as "100" keep
    // their zeros. For example, "12.500" becomes "12.5", and "3.0" becomes "3." and then "3".
    if (indexOf(".") > 0) {
        string=string.replace(Regex("0+?$"), "") // 去掉多余的0
        string=string.replace(Regex("[.]$"), "") // 如最后一位是.则去掉
    }
    return string
}

//保留指定的小数位数[最常用]
//scale: 小数位数
//结果: Double -> Double
//RoundingMode: RoundingMode.HALF_UP 就是四舍五入
fun Double.keepDecimalWithRound(scale: Int): Double {
    if (scale < 0) throw IllegalArgumentException("The scale must be a positive integer or zero")
    // The BigDecimal is built from the Double's decimal text, so 2.675 rounds to 2.68 at scale 2.
    // Dividing by ONE at a given scale just rounds half-up to that many places.
    val decimal = BigDecimal(this.toString()).divide(BigDecimal.ONE, scale, RoundingMode.HALF_UP)
    return decimal.toDouble()
}

//保留指定的小数位数
//scale: 小数位数
//结果: Double -> String
//RoundingMode: RoundingMode.HALF_UP 就是四舍五入
fun Double.keepDecimalWithRoundString(scale: Int): String {
    if (scale < 0) throw IllegalArgumentException("The scale must be a positive integer or zero")
    val d = BigDecimal(this.toString()).divide(BigDecimal.ONE, scale, RoundingMode.HALF_UP)

    // Example: 1.999 at scale 2 rounds to 2.00 and prints as "2".
    return d.toStringSafety(scale) //去掉末尾的零
}

//格式化,会省略最后的零 123.4500 ==  123.45
//e.g 123.45 -》 youDecimal.toString() == "123.45"
fun BigDecimal?.toStringSafety(scale: Int): String {
    if (this == null) return "0"
    if (scale < 0) return "0"
    // Zero at any scale, such as 0.00, prints as "0", because compareTo ignores scale.
    if (this.compareTo(BigDecimal.ZERO) == 0) return "0"
    val newD = kotlin.runCatching {
        this.setScale(scale, RoundingMode.HALF_UP)
    }.getOrDefault(this)
    // toPlainString avoids exponent form after stripping: 100.00 strips to 1E+2 but prints as
    // "100".
    return newD.stripTrailingZeros().toPlainString()
}

//transfer String? -> BigDecimal
//result BigDecimal
fun String?.toBigDecimalSafety(defaultValue: BigDecimal = BigDecimal.ZERO): BigDecimal {
    if (this == null) return defaultValue
    val newD = kotlin.runCatching {
        // A malformed string makes toBigDecimal throw, which runCatching turns into defaultValue.
        this.toBigDecimal()
    }.getOrDefault(defaultValue)
    return newD
}

//transfer Double? -> BigDecimal
//result BigDecimal
fun Double?.toBigDecimalSafety(defaultValue: BigDecimal = BigDecimal.ZERO): BigDecimal {
    if (this == null) return defaultValue
    val newD = kotlin.runCatching {
        // BigDecimal(Double) keeps the exact binary value, so 0.1 gains a long tail of digits; NaN
        // or infinity throw and yield defaultValue.
        BigDecimal(this)
    }.getOrDefault(defaultValue)
    return newD
}

//格式化,会省略最后的零 123.4500 ==  123.45
//e.g 123.45 -》 youDecimal.toString() == "123.45"
fun Double?.toStringSafety(scale: Int): String {
    if (this == null) return "0"
    if (scale < 0) return "0"
    // Unlike keepDecimalWithRoundString, this path uses the exact binary value, so 2.675 at scale
    // 2 gives "2.67"; NaN maps to zero and prints as "0".
    if (this.toBigDecimalSafety().compareTo(BigDecimal.ZERO) == 0) return "0"
    val newD = kotlin.runCatching {
        this.toBigDecimalSafety().setScale(scale, RoundingMode.HALF_UP)
    }.getOrDefault(BigDecimal.ZERO)
    return newD.stripTrailingZeros().toPlainString()
}

// Function forms of the extensions above, as many callers write them.
@JvmName("keepDecimalWithRoundOf")
fun keepDecimalWithRound(value: Double, scale: Int): Double = value.keepDecimalWithRound(scale)

@JvmName("keepQtyDecimalOf")
fun keepQtyDecimal(value: Double): String = value.keepQtyDecimal()

@JvmName("subZeroAndDotStringOf")
fun subZeroAndDotString(value: String): String = value.subZeroAndDotString()

@JvmName("keepAuthAmountOf")
fun keepAuthAmount(value: Double, auth: Boolean): String = value.keepAuthAmount(auth)

/**
 * This shares its JvmName with the Boolean form; the Int parameter keeps the two JVM signatures
 * distinct.
 */
@JvmName("keepAuthAmountOf")
fun keepAuthAmount(value: Double, auth: Int): String = value.keepAuthAmount(auth)

@JvmName("keepAuthPriceOf")
fun keepAuthPrice(value: Double, auth: Boolean): String = value.keepAuthPrice(auth)

@JvmName("keepAuthPriceOf")
fun keepAuthPrice(value: Double, auth: Int): String = value.keepAuthPrice(auth)

@JvmName("keepAuthQtyOf")
fun keepAuthQty(value: Double, auth: Boolean): String = value.keepAuthQty(auth)

@JvmName("keepAuthRoundPriceOf")
fun keepAuthRoundPrice(value: Double, auth: Boolean, scale: Int): String = value.keepAuthRoundPrice(auth, scale)

@JvmName("keepPriceDecimalOf")
fun keepPriceDecimal(value: Double): Double = value.keepPriceDecimal()

@JvmName("keepPriceDecimalToStringOf")
fun keepPriceDecimalToString(value: Double): String = value.keepPriceDecimalToString()

@JvmName("keepAmountDecimalOf")
fun keepAmountDecimal(value: Double): Double = value.keepAmountDecimal()

@JvmName("keepAmountDecimalToStringOf")
fun keepAmountDecimalToString(value: Double): String = value.keepAmountDecimalToString()

@JvmName("keepDiscountDecimalToStringOf")
fun keepDiscountDecimalToString(value: Double, type: DiscountType = DiscountType.DISCOUNT_1): String =
    value.keepDiscountDecimalToString(type)

@JvmName("keepDecimalOf")
fun keepDecimal(value: Double, ditDisCount: Int): String = value.keepDecimal(ditDisCount)
