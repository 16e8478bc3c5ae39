/*
 * Top-level helpers shared across the app: logging and toasts, file size and app-directory lookup,
 * Glide image loading with a placeholder, fragment dialog and back-key wiring, bitmap saving to
 * external storage, chart colour generation, and mapping of print-template fields to text. The
 * print helpers take a Field whose FieldName selects which property of a PrintPType, PrintAccount
 * or PrintEntity2 supplies the text. When no branch matches, or a branch yields null, they fall
 * back to "无". Both showPicListDetail overloads open PictureViewPagerActivity at index 0 with a
 * list of URLs. The final group restates some helpers in the other call form, and JvmName keeps
 * their JVM signatures apart from the originals.
 */
package com.melmelia.easycrm.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.text.Spanned
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.melmelia.easycrm.EasyCRMApplication
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PTypeImageModel
import com.melmelia.easycrm.data.model.PrintAccount
import com.melmelia.easycrm.data.model.PrintEntity2
import com.melmelia.easycrm.data.model.PrintPType
import com.melmelia.easycrm.data.model.bluetooth.Field
import com.melmelia.easycrm.ui.commodity.PictureViewPagerActivity
import com.melmelia.modulebase.toast.ToastUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Prefix that loadCommodityByUrl puts in front of image paths that do not contain "http".
 */
const val PHOTODOMIAN = "http://photos.example/"

/**
 * Logs at info level under the tag "TAG"; a null argument is logged as the text "null", because
 * Any?.toString() handles null.
 */
fun printTag(text: Any?) {
    Log.i("TAG", text.toString())
}

/**
 * A null argument shows nothing; the application context lets this run without an Activity.
 */
fun toast(text: Any?) {
    if(text != null){
        ToastUtils.show(text.toString(), EasyCRMApplication.AppContext)
    }
}

/**
 * Returns the size in megabytes as a Double, for example 1,572,864 bytes gives 1.5; a missing file
 * gives 0.0.
 */
fun String.getFileSize(): Double {
    //得到文件对象
    val file = File(this)
    var size = 0.0
    if (file.exists()) {
        //得到文件大小（以byte(字节)为单位）
        val length = file.length()
        //转换为m为单位并返回
        size = length / 1024.0 / 1024.0
    }
    return size
}

/**
 * Path of the app's private internal files directory.
 */
fun Context.getAppFiles(): String {
    return this.filesDir.path
}

/**
 * Three cases: null or empty shows the no_photo drawable. A URL containing "http" anywhere is
 * loaded as is. Anything else is treated as relative and prefixed with PHOTODOMIAN, with no_photo
 * as the placeholder while it loads.
 */
fun ImageView.loadCommodityByUrl(url: String?) {
    if (url.isNullOrEmpty()) {
        setImageResource(R.drawable.no_photo)
    } else if (url.contains("http")) {
        loadImageByPath(url)
    } else {
        Glide.with(context)
            .load("${PHOTODOMIAN}${url}")
            .placeholder(R.drawable.no_photo)
            .into(this)
    }
}

fun ImageView.loadImageByPath(path: String) {
    Glide.with(context)
        .load(path)
        .placeholder(R.drawable.no_photo)
        .into(this)
}

fun admin(): Boolean = decodeString("ETypeID") == "00000"

/**
 * FROM_HTML_MODE_LEGACY separates block-level elements with blank lines, as the older
 * Html.fromHtml did.
 */
fun fromHtml(text: String): Spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * The mode is chosen by comparing the raw value with WRAP_CONTENT: a match gives UNSPECIFIED,
 * anything else EXACTLY. The size passed on is whatever getSize extracts from that same value.
 */
fun makeDropDownMeasureSpec(measureSpec: Int): Int {
    val mode =
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) View.MeasureSpec.UNSPECIFIED else View.MeasureSpec.EXACTLY
    return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode)
}

/**
 * Builds count RGB triples that cycle through six colour families by i % 6. Each later round of
 * six moves one channel by step. A count of 0 gives an empty list.
 */
fun getGraphicsRGB(count: Int): List<Array<Int>> {
    val rgbList = mutableListOf<Array<Int>>()
    // Spreads at most 120 units over the rounds. For count 12, step is 120 / 3 = 40, so i = 0
    // gives (220, 100, 100) and i = 6 gives (220, 140, 100). Since i / 6 never exceeds count / 6,
    // every channel stays within 100..220.
    val step = 120 / (count / 6 + 1)
    for (i in 0 until count) {
        val r: Int
        val g: Int
        val b: Int
        when (i % 6) {
            0 -> {
                r = 220
                g = i / 6 * step + 100
                b = 100
            }
            1 -> {
                r = (i - 1) / 6 * step + 100
                g = 100
                b = 220
            }
            2 -> {
                r = 220
                g = 100
                b = 220 - (i - 2) / 6 * step
            }
            3 -> {
                r = 100
                g = 220 - (i - 3) / 6 * step
                b = 220
            }
            4 -> {
                r = 220 - (i - 4) / 6 * step
                g = 220
                b = 100
            }
            5 -> {
                r = 100
                g = 220
                b = (i - 5) / 6 * step + 100
            }
            else -> {
                r = 100
                g = 225
                b = 225
            }
        }
        rgbList.add(arrayOf(r, g, b))
    }
    return rgbList
}

fun Fragment.showDialog(
    title: String,
    msg: String,
    negativeBtnText: String,
    positiveBtnText: String,
    negativeClick: () -> Unit,
    positiveClick: () -> Unit
) {
    // requireContext throws if the fragment is not attached. Each button runs its callback when
    // tapped, and AlertDialog then dismisses itself.
    AlertDialog.Builder(requireContext()).run {
        setTitle(title)
        setMessage(msg)
        setNegativeButton(negativeBtnText) { _, _ ->
            negativeClick()
        }
        setPositiveButton(positiveBtnText) { _, _ ->
            positiveClick()
        }
        show()
    }
}

/**
 * 监听返回键
 */
fun Fragment.setBackListener(view: View, f: () -> Unit) {
    // A key listener only receives events while its view has focus, so the view is made focusable,
    // including in touch mode, and takes focus first. If another view later takes focus, back
    // presses stop reaching this listener.
    view.isFocusable = true
    view.isFocusableInTouchMode = true
    view.requestFocus()
    view.setOnKeyListener { _, i, keyEvent ->
        if (i == KeyEvent.KEYCODE_BACK) {
            // Only ACTION_DOWN calls f and consumes the event, so f runs once per press. The
            // matching up event and every other key return false and are not consumed.
            return@setOnKeyListener when (keyEvent.action) {
                KeyEvent.ACTION_DOWN -> {
                    // 按下返回键
                    f()
                    true
                }
                else -> false
            }
        }
        false
    }
}

/**
 * 保存bitMap 到本地 返回路径
 */
fun stroageBitmap(
    bitmap: Bitmap
): String {
    // Writes only when external storage is mounted and otherwise returns "". The file goes into
    // AAPrintImage at the storage root, named by the current time in milliseconds, as a JPEG at
    // quality 100.
    val state = Environment.getExternalStorageState()
    if (state == Environment.MEDIA_MOUNTED) {
        val path =
            Environment.getExternalStorageDirectory().toString() + "/AAPrintImage/"
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val myCaptureFile = File(path, "${System.currentTimeMillis()}.jpg")
        var fos: FileOutputStream? = null

        try {
            fos = FileOutputStream(myCaptureFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            // The finally block still flushes and closes the stream before this path is returned.
            // A FileNotFoundException falls through to the "" return.
            return myCaptureFile.path
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            if (fos != null) {
                try {
                    fos.flush()
                    fos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
    }
    return ""
}

/**
 * Replaces any click listener already set on the view.
 */
fun View.setThrottleOnClickListener(action: (View) -> Unit) = setOnClickListener(ThrottleOnClickListener(action))

// 设置打印图片
fun getPicFieldValue(field: Field): Field? {
    // Any field other than PrintImage1, PrintImage2 or QrCode gives null. A QrCode field is
    // changed in place to 6 by 6 with left margin 1, so the caller's Field object itself is
    // altered.
    if (field.FieldName != "PrintImage2"
        && field.FieldName != "PrintImage1"
        && field.FieldName != "QrCode"
    ) {
        return null
    }
    if (field.FieldName == "QrCode") {
        field.DataLength = 6
        field.DataHeight = 6
        field.MarginLeft = 1
    }
    return field
}

/**
 * "12.5".addSuffix("元") gives "12.5元"; a null receiver gives "0元".
 */
fun String?.addSuffix(str: String): String = this?.plus(str) ?: "0$str"

// 打印商品时候
fun getTableFiledValue(printPType: PrintPType, tableField: Field): String {
    // Several template names share a branch, for example PTotal and PTypeTotal. Unmatched names
    // give "无", SeizeSeat gives a single space, and the trailing elvis turns a null property into
    // "无".
    return when (tableField.FieldName) {
        "PJobManCode", "PGoodsNumber" -> {
            printPType.JobNumber
        }
        "PFullName" -> {
            printPType.PTypeName
        }
        "OutFactoryDate" -> {
            printPType.OutFactoryDate
        }
        "PTypeQty" ,"PQty"-> {
            "${printPType.Qty}${printPType.Uname}"
        }
        "PTypePrice", "PMSalePrice" -> {
            printPType.Price
        }
        "PUserCode" -> {
            printPType.PUserCode
        }
        "PTotal", "PTypeTotal" -> {
            printPType.DiscountTotal
        }
        "PTypeDiscount", "PDiscount" -> {
            printPType.Discount
        }
        "PComment", "Remark" -> {
            printPType.Remarks
        }
        "Area", "PArea" -> {
            printPType.Area
        }
        "Type", "PType" -> {
            printPType.Type
        }
        "PStandard", "Standard" -> {
            printPType.Standard
        }
        "UsefulEndDate" -> {
            printPType.UsefulEndDate
        }
        "PR0001" -> {
            printPType.RetailPrice
        }
        "PR0002" -> {
            printPType.DefaultSellingPrice1
        }
        "PR0003" -> {
            printPType.DefaultSellingPrice2
        }
        "PR0004" -> {
            printPType.DefaultSellingPrice3
        }
        "PTypeATypeName" -> {
            "账户名称"
        }
        "PBaseEntryCode" -> {
            printPType.BarCode
        }
        "UBarCode" -> {
            printPType.BarCode
        }
        "AssQty" -> {
            printPType.AssistQty
        }
        "SeizeSeat" -> {
            " "
        }
        else -> {
            "无"
        }
    } ?: "无"
}

// 打印结算单时候
fun getTableFiledValue(account: PrintAccount, tableField: Field): String {
    // Handles only four template names for settlement lines; PFullName and PTypeATypeName both
    // give the account's AFullName.
    return when (tableField.FieldName) {
        "PFullName" -> {
            account.AFullName
        }
        "PTypeTotal", "PTotal" -> {
            account.Total
        }
        "PComment", "Remark" -> {
            account.Remarks
        }
        "PTypeATypeName" -> {
            account.AFullName
        }
        else -> {
            "无"
        }
    } ?: "无"
}

// 打印单据的标题时候
fun getTitleFiledValue(pe: PrintEntity2, tableField: Field): String {
    // Each branch picks the raw value; amounts passed through addSuffix get "元" appended, or "0元"
    // when null.
    val str = when (tableField.FieldName) {
        "printTime", "PrintTime" -> {
            getDetailToday()
        }
        "BFullName" -> {
            pe.BName
        }
        "BillDate" -> {
            pe.Date
        }
        "StoreAddress" -> {
            pe.Address
        }
        "TotalQty", "StatisticalQty", "HHStatisticalQty" -> {
            pe.QtyTotal
        }
        "InNum" -> {
            pe.inTotal.addSuffix("元")
        }
        "OutNum" -> {
            pe.outTotal
        }
        "TotalMoney" -> {
            pe.Total
        }
        "Total" -> {
            pe.Total.addSuffix("元")
        }
        "Comment", "Summary" -> {
            pe.Summary
        }
        "Explain" -> {
            pe.Comment
        }
        "TelAndAddress" -> {
            // Person and TelAndAddress are joined with no separator.
            pe.Person + pe.TelAndAddress
        }
        "InMoney" -> {
            pe.InMoney
        }
        "OutMoney" -> {
            pe.OutMoney.addSuffix("元")
        }
        "DifferenceMoney" -> {
            pe.Total
        }
        "BillNumber", "BillCode" -> {
            pe.Number
        }
        "ApTotal" -> {
            pe.ApTotal.addSuffix("元")
        }
        "YouHui","Preference" -> {
            pe.YH.addSuffix("元")
        }
        "ArTotal" -> {
            pe.ArTotal.addSuffix("元")
        }
        "LinkMan" -> {
            pe.Person
        }
        "KFullName", "KTypeName", "InKTypeName" -> {
            pe.KName
        }
        "KFullName2", "K2Name", "OutKTypeName" -> {
            pe.KOutName
        }
        "EFullName" -> {
            pe.EName
        }
        "LJYSYF" -> {
            pe.LJYSYF.addSuffix("元")
        }
        "CQYS" -> {
            pe.CQYS.addSuffix("元")
        }
        "BCYSYF" -> {
            pe.BCYSYF.addSuffix("元")
        }
        "YouHuiHou" -> {
            pe.YHTotal.addSuffix("元")
        }
        "DefBFullName" -> {
            pe.Supply
        }
        "YRTotal" -> {
            pe.yj.addSuffix("元")
        }
        "CustomHeader", "CustomTail" -> {
            tableField.DisName
        }
        else -> {
            "无"
        }
    }
    // Every name except CustomHeader and CustomTail is prefixed with its DisName and a full-width
    // colon, so DisName "单号" with Number "X1" gives "单号：X1". The two custom names return DisName
    // alone, or "无" when it is null.
    return if (tableField.FieldName != "CustomHeader" && tableField.FieldName != "CustomTail") {
        "${tableField.DisName}：$str"
    } else {
        str ?: "无"
    }
}

/**
 * Only a field named SFKZE produces lines, one per RPAccounts entry, formatted as "name：total元".
 * Any other field, or a null or empty list, gives an empty list.
 */
fun getReceivePaymentInfo(pe: PrintEntity2, field: Field): List<String> {
    val p = mutableListOf<String>()
    if (field.FieldName == "SFKZE") {
        if (!pe.RPAccounts.isNullOrEmpty()) {
            pe.RPAccounts?.forEach {
                p.add("${it.AFullName}：${it.Total}元")
            }
        }
    }
    return p
}

fun showPicListDetail(activity: Activity, urls: ArrayList<String>) {
    val intent = Intent(activity, PictureViewPagerActivity::class.java)
    intent.putExtra("EXTRA_IMAGE_URLS", urls)
    intent.putExtra("EXTRA_CURRENT_ITEM", 0)
    activity.startActivity(intent)
}

/**
 * A null or empty list only shows a toast. Otherwise the image URLs are copied into an ArrayList
 * so they can go into the Intent extra, and the viewer opens at the first one.
 */
fun showPicListDetail(context: Context, imageModels: List<PTypeImageModel>?) {
    if (imageModels.isNullOrEmpty()) {
        ToastUtils.show("没有图片信息", context)
        return
    }
    val imageLsit = imageModels.map {
        it.url
    }
    val intent = Intent(context, PictureViewPagerActivity::class.java)
    intent.putExtra("EXTRA_IMAGE_URLS", ArrayList(imageLsit))
    intent.putExtra("EXTRA_CURRENT_ITEM", 0)
    context.startActivity(intent)
}

// Function forms of the extensions above, as many callers write them.
@JvmName("getFileSizeOf")
fun getFileSize(path: String): Double = path.getFileSize()

/**
 * The JvmName keeps this function's JVM signature (ImageView, String) apart from the extension's,
 * which would otherwise be identical.
 */
@JvmName("loadCommodityByUrlOf")
fun loadCommodityByUrl(imageView: ImageView, url: String?) = imageView.loadCommodityByUrl(url)

@JvmName("loadImageByPathOf")
fun loadImageByPath(imageView: ImageView, path: String) = imageView.loadImageByPath(path)

@JvmName("setThrottleOnClickListenerOf")
fun setThrottleOnClickListener(view: View, action: (View) -> Unit) = view.setThrottleOnClickListener(action)

/**
 * Extension form that delegates to the top-level fromHtml taking a String.
 */
@JvmName("fromHtmlExt")
fun String.fromHtml(): Spanned = fromHtml(this)

/**
 * A null receiver reaches the top-level toast, which skips it and shows nothing.
 */
fun String?.toast() = toast(this as Any?)
