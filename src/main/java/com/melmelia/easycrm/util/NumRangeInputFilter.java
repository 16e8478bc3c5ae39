/*
 * An InputFilter for decimal amounts that builds the text an edit would produce and checks it. The
 * text must hold only digits and at most one dot, not start with a dot, stay below the maximum and
 * have no more than the allowed decimal places. Without a dot, it also must not start with "00".
 */
package com.melmelia.easycrm.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 输入控制
 */

public class NumRangeInputFilter implements InputFilter {
    private static final String REGEX = "([0-9]|\\.)*";
    private static final String ZERO_ZERO = "00";
    private static final String POINTER = ".";
    private int MAX_VALUE; //输入的最大金额
    private int POINTER_LENGTH;   //小数点后的位数

    public NumRangeInputFilter(int maxValue, int pointerLength) {
        this.MAX_VALUE = maxValue;
        this.POINTER_LENGTH = pointerLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start,
                               int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (source.equals("-") || source.equals("***")) {
            return null;
        }
        // An empty source is a deletion; returning "" lets it through before any of the later
        // checks.
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        String newText = destText.substring(0, dstart) +
                sourceText.substring(start, end) +
                destText.substring(dend, dest.length());
        //验证输入的内容是否符合规则
        if (!newText.matches(REGEX)) {
            // Returning the replaced part of dest rejects the edit and leaves the text as it was.
            return dest.subSequence(dstart, dend);
        }
        //避免第一个数是"."
        if (newText.contains(POINTER)) {
            if (newText.startsWith(POINTER)) {
                return dest.subSequence(dstart, dend);
                //避免输入两个"."
            } else if (newText.indexOf(POINTER) != newText.lastIndexOf(POINTER)) {
                return dest.subSequence(dstart, dend);
            }
        }
        //限制最大输入金额
        if (Double.parseDouble(newText) >= MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        //限制小数点后面位数
        if (newText.contains(POINTER)) {
            //如果以"."结尾
            if (newText.endsWith(POINTER)) {
                // A trailing dot, as in "12.", is accepted so the user can go on to type decimals.
                return source;
            }
            String[] poiStr = newText.split("\\.");
            // For "12.345" the split gives ["12", "345"]; with POINTER_LENGTH 2 the three decimals
            // are refused.
            if (poiStr[1].length() > POINTER_LENGTH) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            //避免以0开头
            if (newText.startsWith(POINTER) ||
                    newText.startsWith(ZERO_ZERO)) {
                return dest.subSequence(dstart, dend);
            }
        }
        return source;
    }
}
