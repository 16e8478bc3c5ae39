/*
 * Hashes a string with MD5 through utilcode and returns the library's hex string.
 */
package com.melmelia.modulebase.utils

object EncryptUtils {
    fun encryptMD5ToString(data: String?): String? {
        return com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(data)
    }
}
