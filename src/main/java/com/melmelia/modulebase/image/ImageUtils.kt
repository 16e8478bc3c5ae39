/*
 * Two bitmap helpers built on Glide and Matrix: a blocking network load that returns null on any
 * failure, and a resize to an exact target size.
 */
package com.melmelia.modulebase.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget

@Suppress("BlockingMethodInNonBlockingContext")
object ImageUtils {

    /**
     * 同步从网络获取图片
     */
    @JvmStatic
    fun getBitmapSynchronize(context: Context, url: String): Bitmap? {
        val target: FutureTarget<Bitmap> = Glide.with(context)
            .asBitmap()
            .load(url)
            .submit()
        // target.get() blocks the calling thread until Glide finishes. Any exception, such as a
        // failed or interrupted load, is swallowed and leaves bitmap null.
        var bitmap: Bitmap? = null
        try {
            bitmap = target.get()
        } catch (ignore: Exception) {
        }
        return bitmap
    }

    /**
     * 缩放Bitmap
     */
    @JvmStatic
    fun scaleBitmap(
        bp: Bitmap?,
        newWidth: Int,
        newHeight: Int
    ): Bitmap? {
        if (bp == null) return null
        val w = bp.width
        val h = bp.height
        val matrix = Matrix()
        // Each axis is scaled by target over source, so the aspect ratio is not kept. For example,
        // 200x100 resized to 100x100 gives factors 0.5 and 1.0.
        matrix.postScale(newWidth.toFloat() / w, newHeight.toFloat() / h)
        return Bitmap.createBitmap(bp, 0, 0, w, h, matrix, false)
    }

}
