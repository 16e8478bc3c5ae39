/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS7 padding, using one fixed key and IV
 * from constants and passing ciphertext as Base64 text, and converts between byte arrays and hex
 * strings. Both cipher methods build a fresh Cipher on each call, so they share no mutable state.
 * They return null instead of throwing when anything fails.
 */
package com.melmelia.easycrm.util;

import android.util.Base64;

import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * @Description: AES-CBC工具类
 */
public class AESCBCUtil {

    /**
     * For AES the UTF-8 bytes of the IV must be exactly 16 long and those of the key 16, 24 or 32
     * long; otherwise cipher.init throws and both methods return null.
     */
    private static final String iv = "YOUR_AES_IV_16B_";
    private static final String key = "YOUR_AES_KEY_16B";

    /**
     * AES/CBC/PKCS7Padding
     *
     * @param encryptStr 待加密明文
     * @return String
     */
    public static String encrypt(String encryptStr) {
        try {
            IvParameterSpec zeroIv = new IvParameterSpec(iv.getBytes("UTF-8"));
            SecretKeySpec key2 = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, key2, zeroIv);
            // getBytes() here and new String() in decrypt use the platform default charset, so
            // both sides must agree on it for non-ASCII text.
            byte[] encryptedData = cipher.doFinal(encryptStr.getBytes());
            byte[] base64 = Base64.encode(encryptedData, Base64.DEFAULT);
            return new String(base64);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * AES/CBC/PKCS7Padding 解密
     *
     * @param encryptedStr 已加密字符串(base64)
     */
    public static String decrypt(String encryptedStr) {
        try {
            IvParameterSpec zeroIv = new IvParameterSpec(iv.getBytes("UTF-8"));
            SecretKeySpec key2 = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
            cipher.init(Cipher.DECRYPT_MODE, key2, zeroIv);
            byte[] base64 = Base64.decode(encryptedStr, Base64.DEFAULT);
            byte[] encryptedData = cipher.doFinal(base64);
            return new String(encryptedData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 16进制字符串 转 byte数组
     */
    public static byte[] hexStr2Bytes(String src) {
        //high,表示高4位，low，表示低四位(1A,high为1,low为A)
        src = src.trim().replace(" ", "").toUpperCase(Locale.US);
        int m = 0, n = 0;
        int iLen = src.length() / 2;
        byte[] ret = new byte[iLen];
        for (int i = 0; i < iLen; i++) {
            //取得高四位
            m = i * 2 + 1;
            //取得低四位
            n = m + 1;
            // Each character pair is parsed as hex, so "1A" becomes Integer.decode("0x1A") = 26; a
            // non-hex character throws NumberFormatException out of the method.
            ret[i] = (byte) (Integer.decode("0x" + src.substring(i * 2, m) + src.substring(m, n)) & 0xFF);
        }
        return ret;
    }

    /**
     * byte数组转 16进制字符串
     */
    public static String byte2HexStr(byte[] b) {
        String hs = "";
        String tmp = "";
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF maps the signed byte to 0..255, so -1 prints as "ff"; values below
            // 16, such as 10 ("a"), get the zero pad and become "0a".
            tmp = (Integer.toHexString(b[i] & 0XFF));
            if (tmp.length() == 1) {
                hs = hs + "0" + tmp;
            } else {
                hs = hs + tmp;
            }
        }
        return hs;
    }

}
