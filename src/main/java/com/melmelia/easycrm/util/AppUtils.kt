package com.melmelia.easycrm.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.melmelia.easycrm.BuildConfig
import com.melmelia.easycrm.R
import com.melmelia.modulebase.utils.EncryptUtils
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.UUID

/** Exact decimal arithmetic on doubles (through BigDecimal). */
fun add(vararg values: Double): Double =
    values.fold(BigDecimal.ZERO) { sum, v -> sum.add(BigDecimal.valueOf(v)) }.toDouble()

@JvmName("addTo")
infix fun Double.add(other: Double): Double = add(this, other)

fun sub(vararg values: Double): Double {
    if (values.isEmpty()) return 0.0
    return values.drop(1).fold(BigDecimal.valueOf(values[0])) { r, v -> r.subtract(BigDecimal.valueOf(v)) }.toDouble()
}

@JvmName("subFrom")
infix fun Double.sub(other: Double): Double = sub(this, other)

fun mul(vararg values: Double): Double =
    values.fold(BigDecimal.ONE) { r, v -> r.multiply(BigDecimal.valueOf(v)) }.toDouble()

@JvmName("mulBy")
fun Double.mul(vararg values: Double): Double =
    values.fold(BigDecimal.valueOf(this)) { r, v -> r.multiply(BigDecimal.valueOf(v)) }.toDouble()

fun div(a: Double, b: Double, scale: Int = 10): Double =
    if (b == 0.0) 0.0 else BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, BigDecimal.ROUND_HALF_UP).toDouble()

fun Double.equal(other: Double): Boolean = BigDecimal.valueOf(this).compareTo(BigDecimal.valueOf(other)) == 0

/** Formats a number with thousands separators and at most two decimals. */
@JvmName("formatDoubleOf")
fun formatDouble(value: Double): String = DecimalFormat("#,##0.##").format(value)

@JvmName("formatStringOf")
fun formatDouble(value: String?): String = formatDouble(value?.toDoubleOrNull() ?: 0.0)

fun Double.formatDouble(): String = formatDouble(this)

fun String?.formatDouble(): String = formatDouble(this)

fun Fragment.getColor(id: Int): Int = ContextCompat.getColor(requireContext(), id)

@JvmName("getColorOf")
fun getColor(fragment: Fragment, id: Int): Int = fragment.getColor(id)

fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

fun Fragment.snack(message: String) {
    view?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }
}

@JvmName("snackOf")
fun snack(fragment: Fragment, message: String) = fragment.snack(message)

val today: String
    get() = getToday()

val detailToday: String
    get() = getDetailToday()

private const val RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

fun createRandomString(length: Int): String =
    (1..length).map { RANDOM_CHARS.random() }.joinToString("")

/** The request token sent with every call: the MD5 of the random string it accompanies. */
fun createToken(random: String): String = EncryptUtils.encryptMD5ToString(random) ?: ""

/** A new device bind code: 15 digits. */
fun createIMEI(): String =
    UUID.randomUUID().toString().filter { it.isDigit() }.padEnd(15, '0').take(15)

/** The device bind code stored under "IMEI", created and stored on first use. */
fun getIMEI(): String {
    var imei = decodeString("IMEI")
    if (imei.isEmpty()) {
        imei = createIMEI()
        encode("IMEI", imei)
    }
    return imei
}

fun getVersion(): String = BuildConfig.VERSION_NAME

fun getModel(): String = Build.MODEL ?: ""

fun getSystemRelease(): String = Build.VERSION.RELEASE ?: ""

fun Activity.hideKeyboard() {
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/** Whether this device is a 傅里叶 (Fourier) handheld, whose scanner needs its own handling. */
fun fuLiYePda(): Boolean = Build.MANUFACTURER.equals("FOURIER", ignoreCase = true)

fun loadPic(imageView: ImageView, path: String?, circle: Boolean = false) {
    var request = Glide.with(imageView).load(path).placeholder(R.drawable.image_placeholder)
        .error(R.drawable.no_photo)
    if (circle) request = request.apply(RequestOptions.circleCropTransform())
    request.into(imageView)
}

/** A row's number shows red when the server marks it with rowFontColor "T" (as the reports do). */
fun showRedText(flag: String?): Int = ContextCompat.getColor(
    com.melmelia.easycrm.EasyCRMApplication.AppContext, if (flag == "T") R.color.red_total else R.color.black
)

/** The CREATOR that @Parcelize generates, which Kotlin source can't name directly. */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : android.os.Parcelable> creatorOf(): android.os.Parcelable.Creator<T> =
    T::class.java.getField("CREATOR").get(null) as android.os.Parcelable.Creator<T>
