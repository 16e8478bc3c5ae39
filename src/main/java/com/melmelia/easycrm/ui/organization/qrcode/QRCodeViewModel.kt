/*
 * Fetches a QR code string for bTypeID, encodes it into qrCodeBitmap, and snapshots a view as a
 * JPEG either into app-specific Downloads storage for sharing or into the photo album. Each public
 * action raises globalLoading, passes its work, an error block that toasts the message, and a
 * block that lowers the flag to launch. bTypeID must be set before fetchData runs.
 */
package com.melmelia.easycrm.ui.organization.qrcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.view.View
import androidx.lifecycle.MutableLiveData
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.melmelia.easycrm.data.model.GetBTypeQRCodeIn
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.toast
import java.io.File

class QRCodeViewModel : BaseViewModel() {
    var bTypeID: String = ""
    var bTypeName: String = ""
    val qrCodeBitmap = MutableLiveData<Bitmap>()
    /**
     * Carries the share type paired with the saved file path.
     */
    val shareImageToWXOrQQ = MutableLiveData<Pair<Int, String?>>()

    fun fetchData() {
        globalLoading.value = true
        launch({
            val rv = network.getBTypeQRCode(GetBTypeQRCodeIn(bTypeID))
            // The response's obj is cast to String before encoding. A null bitmap produces a
            // failure toast instead of an update.
            val bitmap = generateQRCode(rv.obj as String)
            if (bitmap == null) toast("二维码生成失败") else qrCodeBitmap.value = bitmap
        }, {
            toast(it.message)
        }, {
            globalLoading.value = false
        })
    }

    fun generateQRCode(content: String, width: Int = 400, height: Int = 400): Bitmap? {
        // The encoder is always called with a size of 400.
        return QRCodeEncoder.syncEncodeQRCode(content, 400)
    }

    fun getShareImagePath(context: Context, type: Int, view: View) {
        globalLoading.value = true
        launch({
            val bitmap = viewToBitmap(view)
            saveShareImageToLocal(context, bitmap, type)
        }, {
            toast(it.message)
        }, {
            globalLoading.value = false
        })
    }

    private fun saveShareImageToLocal(context: Context, bitmap: Bitmap, shareType: Int) {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val dirExists = FileUtils.createOrExistsDir(dir)
        // IMG_WX picks the wx file name. Any other type, including IMG_QQ, falls through to the qq
        // name.
        val filePath = if (shareType == IMG_WX) {
            "$dir/wx_share_image.jpg"
        } else {
            "$dir/qq_share_image.jpg"
        }
        // Nothing is posted if the directory can't be created or the JPEG write fails.
        if (dirExists && ImageUtils.save(bitmap, File(filePath), Bitmap.CompressFormat.JPEG)) {
            shareImageToWXOrQQ.value = shareType to filePath
        }
    }

    fun saveBitmapToAlbum(view: View) {
        globalLoading.value = true
        launch({
            // save2Album returns null on failure, and the elvis branch turns that into the failure
            // toast.
            ImageUtils.save2Album(viewToBitmap(view), Bitmap.CompressFormat.JPEG)?.apply { toast("保存成功") } ?: let { toast("保存失败") }
        }, {
            toast(it.message)
        }, {
            globalLoading.value = false
        })
    }

    private fun viewToBitmap(view: View): Bitmap {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    companion object {
        const val IMG_QQ = 1
        const val IMG_WX = 2
    }
}
