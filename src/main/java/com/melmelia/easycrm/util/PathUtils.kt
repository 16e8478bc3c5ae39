/*
 * getPath asks resolvePath for a real path first. resolvePath picks a route by scheme and, for
 * document Uris, by provider authority, and most routes end in queryData, which reads the
 * MediaStore _data column. A resolved path is kept only when File.canRead succeeds for it.
 * Otherwise copyToCache streams the content into the cache, naming the copy after displayName.
 * Every step turns its exceptions into null, so getPath returns a readable path, the copy, the
 * unreadable path, or "", in that order.
 */
package com.melmelia.easycrm.util

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream

/**
 * Turns a Uri returned by a picker (file, MediaStore or document Uri) into a file path that can be
 * read directly. When no path can be found (for example a cloud document), the content is copied
 * into the app cache and that copy's path is returned. Returns "" when nothing can be read.
 */
object PathUtils {

    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        val path = try {
            resolvePath(context, uri)
        } catch (e: Exception) {
            null
        }
        if (!path.isNullOrEmpty() && File(path).canRead()) return path
        // When the copy fails, the unreadable resolved path is still returned. Only a Uri with
        // neither a path nor an openable stream gives "".
        return copyToCache(context, uri) ?: path ?: ""
    }

    private fun resolvePath(context: Context, uri: Uri): String? {
        // A file Uri already carries its path. Any scheme other than file or content gives null
        // and goes straight to the copy.
        if (ContentResolver.SCHEME_FILE.equals(uri.scheme, ignoreCase = true)) return uri.path
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.scheme, ignoreCase = true)) return null

        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            when (uri.authority) {
                "com.android.externalstorage.documents" -> {
                    // An id such as "primary:Download/a.pdf" becomes the external storage root
                    // plus "/Download/a.pdf". Ids naming any other volume give null.
                    val split = docId.split(":")
                    if (split.size == 2 && "primary".equals(split[0], ignoreCase = true)) {
                        @Suppress("DEPRECATION")
                        return "${Environment.getExternalStorageDirectory()}/${split[1]}"
                    }
                    return null
                }
                "com.android.providers.downloads.documents" -> {
                    // A "raw:" id already holds an absolute path. Otherwise the text after the
                    // first ":" must be a number: "msf:42" and "42" both give 42, since
                    // substringAfter returns the whole id when there is no ":". A non-numeric id
                    // gives null.
                    if (docId.startsWith("raw:")) return docId.removePrefix("raw:")
                    val id = docId.substringAfter(":").toLongOrNull() ?: return null
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), id
                    )
                    return queryData(context, contentUri, null, null)
                }
                "com.android.providers.media.documents" -> {
                    val split = docId.split(":")
                    if (split.size != 2) return null
                    // The prefix chooses the MediaStore table and the rest is the row's _id. For
                    // example, "image:1234" queries Images for _id 1234, and an unknown prefix
                    // falls back to the Files table.
                    val contentUri = when (split[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> MediaStore.Files.getContentUri("external")
                    }
                    return queryData(context, contentUri, "_id=?", arrayOf(split[1]))
                }
            }
            // Other document providers have no mapping here, so the caller falls back to copying.
            return null
        }
        // A content Uri that is not a document is asked for its _data column directly.
        return queryData(context, uri, null, null)
    }

    @Suppress("DEPRECATION")
    private fun queryData(
        context: Context, uri: Uri, selection: String?, args: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                uri, arrayOf(MediaStore.MediaColumns.DATA), selection, args, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                // A provider without a _data column either gives index -1 or throws. Both cases
                // end in null.
                if (index >= 0) return cursor.getString(index)
            }
        } catch (e: Exception) {
            // no _data column for this provider
        } finally {
            // The cursor is closed on every path, including the early return inside try.
            cursor?.close()
        }
        return null
    }

    private fun displayName(context: Context, uri: Uri): String? {
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0) return cursor.getString(index)
            }
        } catch (e: Exception) {
        } finally {
            cursor?.close()
        }
        return null
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        return try {
            val name = (displayName(context, uri) ?: uri.lastPathSegment ?: "file")
                .replace('/', '_')
            val dir = File(context.cacheDir, "picked").apply { mkdirs() }
            // The millisecond prefix keeps two picks with the same name apart, e.g.
            // "<millis>_report.pdf".
            val target = File(dir, "${System.currentTimeMillis()}_$name")
            val input = context.contentResolver.openInputStream(uri) ?: return null
            // use closes both streams even when the copy throws. That exception is caught below
            // and gives null.
            input.use { ins -> FileOutputStream(target).use { out -> ins.copyTo(out) } }
            target.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
