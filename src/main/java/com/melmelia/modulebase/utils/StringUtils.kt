/*
 * Removes every \s whitespace character from a string, so "a b\tc" becomes "abc"; null gives "".
 */
package com.melmelia.modulebase.utils

import java.util.regex.Pattern

object StringUtils {
    fun replaceBlank(str: String?): String {
        var result = ""
        if (null != str) {
            val p = Pattern.compile("\\s*|\t|\r|\n")
            val m = p.matcher(str)
            result = m.replaceAll("")
        }
        return result
    }

}
