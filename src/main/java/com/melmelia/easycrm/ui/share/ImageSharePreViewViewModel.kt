/*
 * Loads the image at imgURL into a Bitmap through Glide, then either writes it as a JPEG under the
 * app's external Downloads folder for sharing or saves it to the photo album. Both public entry
 * points set globalLoading, run the load and save inside launch, toast any thrown error's message
 * and clear loading in the final block. A successful share save posts the type and path through
 * shareImageToWXOrQQ for an observer to act on. Both read imgURL, so it must be assigned first.
 */
package com.melmelia.easycrm.ui.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.toast
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ImageSharePreViewViewModel : BaseViewModel(){

  companion object {
    const val IMG_QQ = 1
    const val IMG_WX = 2
  }

  var imgURL = ""

  /**
   * The Pair holds the share type constant first and the saved file path second.
   */
  val shareImageToWXOrQQ = MutableLiveData<Pair<Int, String>>()

  fun getShareImagePath(context: Context, type: Int){
    globalLoading.value = true
    launch(
      {
        val bitmap = getBitmapByGlide(context)
        saveShareImageToLocal(context, bitmap, type)
      },{
        it.message.toast()
      },{
        globalLoading.value = false
      }
    )
  }

  private fun saveShareImageToLocal( context: Context, bitmap: Bitmap , shareType:Int) {
    val destPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)

    val folderCreated = FileUtils.createOrExistsDir(destPath)

    // Any type other than IMG_WX, IMG_QQ included, gets the qq file name, and each type reuses one
    // fixed name, so a later share of that type overwrites the earlier file.
    val destFile: String = if (shareType == IMG_WX) {
      "$destPath/wx_share_image.jpg"
    }else{
      "$destPath/qq_share_image.jpg"
    }

    // When the folder can't be created or the save returns false, nothing is posted and nothing is
    // thrown, so no toast appears.
    if (folderCreated){
      val saveResult = ImageUtils.save(bitmap, File(destFile), Bitmap.CompressFormat.JPEG)
      if (saveResult){
        shareImageToWXOrQQ.value = Pair(shareType, destFile)
      }
    }
  }

  // Suspends until Glide delivers the bitmap loaded from imgURL or reports that the load failed.
  suspend fun getBitmapByGlide(context: Context):Bitmap{
    return suspendCancellableCoroutine {
      Glide.with(context)
        .asBitmap()
        .load(imgURL)
        .into(object : CustomTarget<Bitmap>() {
          // The coroutine resumes with the bitmap here, or with an exception in onLoadFailed.
          override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            it.resume(resource)
          }

          override fun onLoadFailed(errorDrawable: Drawable?) {
            it.resumeWithException(IllegalStateException("Image load failed"))
          }

          override fun onLoadCleared(placeholder: Drawable?) {
          }
        })
    }
  }

  fun saveBitmapToAlbum( context: Context) {
    globalLoading.value = true
    launch(
      {
        val bitmap = getBitmapByGlide(context)
        val save2AlbumResult = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG)
        // A non-null result counts as success, while null falls through to the failure toast.
        save2AlbumResult?.let{
          "保存成功".toast()
        } ?: "保存失败".toast()
      },{
        it.message.toast()
      },{
        globalLoading.value = false
      }
    )
  }

}
