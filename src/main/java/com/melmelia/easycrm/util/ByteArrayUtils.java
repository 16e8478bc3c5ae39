/*
 * Concatenates two byte arrays or appends a single byte to an array, treating a null array as
 * empty.
 */
package com.melmelia.easycrm.util;

public class ByteArrayUtils {
    /**
     * 合并两个byte数组
     */
    public static byte[] twoToOne(byte[] a, byte[] b) {
        if (a != null && b != null) {
            byte[] bytes = new byte[a.length + b.length];
            for (int i = 0; i < bytes.length; i++) {
                if (i < a.length) {
                    bytes[i] = a[i];
                } else {
                    bytes[i] = b[i - a.length];
                }
            }
            return bytes;
        } else if (a == null && b != null) {
            // The non-null argument itself is returned, not a copy, so later writes to it show in
            // the result; two nulls give null.
            return b;
        } else if (a != null && b == null) {
            return a;
        } else {
            return null;
        }
    }

    /**
     * 把一个byte添加到byte数组队尾
     */
    public static byte[] twoToOne(byte[] bytes, byte one) {
        if (bytes == null) {
            // A null array counts as empty, so the result holds only the appended byte.
            return new byte[]{one};
        }
        byte[] newBytes = new byte[bytes.length + 1];
        for (int i = 0; i < newBytes.length - 1; i++) {
            newBytes[i] = bytes[i];
        }
        newBytes[newBytes.length - 1] = one;
        return newBytes;
    }

}
