/*
 * An InputFilter that lets an edit through only if the whole resulting text parses as a number
 * within [min, max]. Otherwise it blocks the edit and tells the listener whether the value was too
 * large or too small.
 */
package com.melmelia.easycrm.util;

import android.text.InputFilter;
import android.text.Spanned;

public class MinMaxTipsInputFilter implements InputFilter {
    private final double min;
    private final double max;
    private final InputErrorListener listener;

    public MinMaxTipsInputFilter(double min, double max, InputErrorListener listener) {
        this.min = min;
        this.max = max;
        this.listener = listener;
    }

    @Override
    public CharSequence filter(CharSequence source, int start,
                               int end, Spanned dest, int dstart, int dend) {
        try {
            if (source.equals("-") || source.equals("***")) {
                return null;
            }

            // The candidate text is the current text with the range dest[dstart, dend) replaced by
            // the new characters.
            String newVal = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            if (newVal.length() > 12) {
                return "";
            }
            // Unparseable text, such as the empty string left after deleting everything, throws
            // here and falls through to return ""; for a deletion the source is already empty, so
            // the deletion still applies.
            double input = Double.parseDouble(newVal);
            int inRange = isInRange(min, max, input);
            if (inRange != -1) {
                //在合理范围内
                if (inRange == 0) {
                    return source.toString();
                }

                if (inRange == 1) {
                    listener.error(true);
                }
            } else {
                listener.error(false);
            }
        } catch (NumberFormatException ignored) {
        }
        return "";
    }


    /**
     * Returns -1 below a, 1 above b and 0 otherwise, so both bounds count as in range.
     */
    private int isInRange(double a, double b, double c) {
        //最小值 > 输入的值
        if (c < a) {
            return -1;
        }

        //输入的值 > 最大值
        if (c > b) {
            return 1;
        }
        return 0;
    }

    public interface InputErrorListener {
        /**
         * EditText 中输入数据错误监听
         *
         * @param errorFlag true:大于最大值 false: 小于最小值
         */
        void error(boolean errorFlag);
    }
}
