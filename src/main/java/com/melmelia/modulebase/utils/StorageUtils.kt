/*
 * Copies a file or content Uri into a folder under the external cache directory, and clears that
 * folder or any given directory through CleanUtils. copyPathToSandbox opens the source, names the
 * target with getSuffix and createFilePath, then streams the bytes with writeFileFromIS; any
 * failure yields an empty string.
 */
package com.melmelia.modulebase.utils

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.CleanUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

object StorageUtils {


    private const val DEFAULT_DISK_CACHE_DIR = "luban_disk_cache"
    private const val BYTE_SIZE = 1024

    /**
     * 清除指定路径文件夹下的文件
     */
    fun clearFile(path: String) = CleanUtils.cleanCustomDir(path)

    /**
     * 清除缓存目录
     */
    fun clearFile(context: Context) = CleanUtils.cleanCustomDir(getImageCompressCacheDirectory(context))

    /* ================================文件操作================================== */

    /**
     * copy文件到沙盒目录
     *
     * @param context 上下文
     * @param uri 文件的uri
     * @param realPath 文件的绝对路径
     */
    fun copyPathToSandbox(context: Context, uri: String, realPath: String): String {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            inputStream = if (uri.startsWith("content://")) {
                context.contentResolver.openInputStream(Uri.parse(uri))
            } else FileInputStream(File(uri))
            val suffix = getSuffix(realPath)
            val newPath = createFilePath(context, suffix)
            outputStream = FileOutputStream(newPath)
            val result = writeFileFromIS(inputStream, outputStream)
            return if (result)
                newPath
            else
                ""
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Both streams are closed on every path, even though writeFileFromIS may have closed
            // them already.
            inputStream?.close()
            outputStream?.close()
        }
        return ""
    }

    /**
     * Copies inputStream to os in 1024-byte chunks and returns false if anything throws. Closing
     * the buffered wrappers also closes inputStream and os, so the caller gets both back closed. A
     * null inputStream fails on the first read and returns false.
     */
    fun writeFileFromIS(inputStream: InputStream?, os: OutputStream): Boolean {
        var bis: BufferedInputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            bis = BufferedInputStream(inputStream)
            bos = BufferedOutputStream(os)
            val data = ByteArray(BYTE_SIZE)
            while (true) {
                val len = bis.read(data)
                if (len != -1) {
                    os.write(data, 0, len)
                } else {
                    break
                }
            }
            os.flush()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            bis?.close()
            bos?.close()
        }
        return false
    }

    private fun getSuffix(path: String): String {
        // "/a/b.png" gives ".png"; a name with no dot, or only a leading dot such as ".nomedia",
        // gives "".
        return if (path.lastIndexOf(".") == -1 || path.lastIndexOf(".") == 0) "" else path.substring(path.lastIndexOf("."))
    }

    /**
     * 创建文件路径
     */
    private fun createFilePath(context: Context, suffix: String): String {
        // Names take the form <cache dir>/<millis><0-999><suffix>, with .jpg used when suffix is
        // empty; the random part makes two files created in the same millisecond less likely to
        // share a name.
        return "${getImageCompressCacheDirectory(context)}/${System.currentTimeMillis()}${(Math.random() * 1000).toInt()}${(if (TextUtils.isEmpty(suffix)) ".jpg" else suffix)}"
    }

    fun getImageCompressCacheDirectory(context: Context): String {
        var cacheDir = context.externalCacheDir
        if (cacheDir != null) {
            cacheDir = File(cacheDir, DEFAULT_DISK_CACHE_DIR)
            // mkdirs returns false when the folder already exists, so existence is checked too; ""
            // is returned when there is no external cache directory or the folder cannot be made.
            if (cacheDir.mkdirs() || cacheDir.exists() && cacheDir.isDirectory) {
                return cacheDir.path
            }
        }
        return ""
    }
}
