/*
 * Lays out table rows for receipt printing. calcHTPos first splits the header fields into rows
 * that fit the paper width, writes each field's row number into it and records where each column
 * starts. calcLine then takes one item or account per call and collects its field values into
 * those same rows. It passes each row to transLine, which cuts every cell with transStr and stacks
 * the pieces into as many printed rows as the tallest cell needs. appendBlank2 and
 * boldfaceAndAppendBlank render one cell as HTML padded to its column width.
 */
package com.melmelia.easycrm.data.model.bluetooth;

import android.util.Log;

import com.melmelia.easycrm.data.model.PrintAccount;
import com.melmelia.easycrm.data.model.PrintPType;
import com.melmelia.easycrm.ui.print.printcmd.PrinterWriter;
import com.melmelia.easycrm.ui.print.printer.PrintUtil;
import com.melmelia.easycrm.util.UtilsKt;

import java.util.ArrayList;
import java.util.List;

public class PrintCalcUtil {
    /**
     * 全角空格
     */
    public static final String fullBlank = "　";
    /**
     * 半角空格
     */
    public static final String halfBlank = " ";
    /**
     * HTML半角空格
     */
    public static final String halfHTMLBlank = "&nbsp;";
    /**
     * HTML全角空格
     */
    public static final String fullHTMLLBlank = "&nbsp;&nbsp;&nbsp;";

    /**
     * Values come from pType when it is given, else from pAccount, else they stay empty. The
     * result lists every printed row of this one record in order, after wrapping.
     */
    public static ArrayList<ArrayList<PrintCommodityDetail>> calcLine(PrintPType pType, PrintAccount pAccount, List<Field> tableFields, boolean number, int numberIndex) {
        ArrayList<ArrayList<PrintCommodityDetail>> lines = new ArrayList<>();
        ArrayList<PrintCommodityDetail> list = new ArrayList<>();
        int LineNum = 0;
        for (int i = 0; i < tableFields.size(); i++) {
            Field field = tableFields.get(i);
            String tableFiledValue = "";
            if (pType != null) {
                tableFiledValue = UtilsKt.getTableFiledValue(pType, field);
            } else if (pAccount != null) {
                tableFiledValue = UtilsKt.getTableFiledValue(pAccount, field);
            }

            // Only the first field gets the running number; for example, index 3 turns the value
            // Pen into 3、Pen.
            if (number && i == 0) {
                tableFiledValue = numberIndex + "、" + tableFiledValue;
            }
            // LineNum starts at 0, so a group breaks whenever a field's lineNum differs from the
            // one before it. Fields that share a lineNum but are split by another value end up in
            // separate groups.
            if (LineNum != field.getLineNum()) {
                lines.add(list);
                LineNum = field.getLineNum();
                list = new ArrayList<>();

            }
            list.add(new PrintCommodityDetail(tableFiledValue, field.getDataLength(), field.getFontStyle(), field.getLineNum()));
        }
        lines.add(list);
        ArrayList<ArrayList<PrintCommodityDetail>> result = new ArrayList<>();
        for (ArrayList<PrintCommodityDetail> line :
                lines) {
            result.addAll(transLine(line));
        }
        return result;
    }

    /**
     * The list must be non-empty, because its first cell supplies the row number for padding
     * cells. Row i takes the i-th piece of each cell. A shorter cell gets a blank of its own width
     * and style, and a cell whose text was empty adds nothing to any row. For example, cells cut
     * into 2 and 1 pieces give the rows [a1, b1] and [a2, blank].
     */
    public static ArrayList<ArrayList<PrintCommodityDetail>> transLine(ArrayList<PrintCommodityDetail> list) {
        ArrayList<ArrayList<PrintCommodityDetail>> lines = new ArrayList<>();
        ArrayList<ArrayList<PrintCommodityDetail>> lines2 = new ArrayList<>();
        for (PrintCommodityDetail data : list) {
            lines2.add(transStr(data));
        }
        boolean flag = true;
        int i = 0;
        int max = 0;
        PrintCommodityDetail data = list.get(0);
        ArrayList<PrintCommodityDetail> eachLine = new ArrayList<>();
        // max is set during the first round, so the loop runs as many rounds as the longest piece
        // list has pieces. If every cell is empty, max stays 0 and one empty row is returned.
        while (flag) {
            for (int j = 0; j < lines2.size(); j++) {
                ArrayList<PrintCommodityDetail> tmp = lines2.get(j);
                if (tmp.size() > max) {
                    max = tmp.size();
                }
                if (tmp.size() > i) {
                    eachLine.add(tmp.get(i));
                } else if (tmp.size() > 0) {
                    eachLine.add(new PrintCommodityDetail("", tmp.get(0).DataLength, tmp.get(0).FontStyle, data.LineNum));
                }

                if (j == lines2.size() - 1) {
                    lines.add(eachLine);
                    eachLine = new ArrayList<>();
                }
            }
            i++;
            if (i >= max) {
                flag = false;
            }
        }
        return lines;
    }

    /**
     * Cuts text into pieces of at most DataLength*2 units as measured by
     * PrinterWriter.getStringWidth. Empty text gives no pieces, and text that already fits comes
     * back as the same object in a one-item list.
     */
    public static ArrayList<PrintCommodityDetail> transStr(PrintCommodityDetail data) {
        ArrayList<PrintCommodityDetail> lines = new ArrayList<>();
        String str = data.Text;
        int max = data.DataLength * 2;
        int p = data.DataLength;
        int i = 0, j = data.DataLength;
        boolean flag = true;
        if (str.isEmpty()) {
            return lines;
        }
        if (PrinterWriter.getStringWidth(str) <= max) {
            lines.add(data);
            return lines;
        }
        // The window [i, j) starts DataLength characters long and grows one character at a time
        // until at most one unit is left free. For example, if each character measures 1,
        // DataLength 4 on 12 characters cuts [0,8). The window [8,12) then never fills, j passes
        // the end, and the tail becomes the second piece.
        while (flag) {
            String tmp = str.substring(i, j);
            if (max - PrinterWriter.getStringWidth(tmp) <= 1) {
                lines.add(new PrintCommodityDetail(tmp, data.DataLength, data.FontStyle, data.LineNum));
                i = j;
                // When the next window would pass the end, the remaining characters are cut at
                // once as the last piece, without being measured.
                if (j + p > str.length()) {
                    j = str.length();
                    if (i < j) {
                        lines.add(new PrintCommodityDetail(str.substring(i, j), data.DataLength, data.FontStyle, data.LineNum));
                    }
                    flag = false;
                } else {
                    j = j + p;
                }
            } else {
                j++;
            }
            // Ending here keeps substring from ever being called with j beyond the string length.
            if (j > str.length()) {
                // keep the tail that never filled a whole column
                if (i < str.length()) {
                    lines.add(new PrintCommodityDetail(str.substring(i), data.DataLength, data.FontStyle, data.LineNum));
                }
                flag = false;
            }
        }
        return lines;
    }

    /**
     * Fills the two output lists in step: linesText gets the header cells of each row, and hTPos
     * gets their matching start columns. The row limit is 26 for 58mm, 46 for 80mm, 64 for 110mm,
     * and 26 for any other size. The lineNum written into each field is what calcLine groups by,
     * so headers and values break into rows at the same fields.
     */
    public static void calcHTPos(List<Field> tableFields, ArrayList<ArrayList<Byte>> hTPos, ArrayList<ArrayList<PrintCommodityDetail>> linesText) {
        int LineNum = 0;
        ArrayList<PrintCommodityDetail> tmpText = new ArrayList<>();
        ArrayList<Byte> tmpHtPos = new ArrayList<>();
        String width = PrintUtil.getPrintSize();
        int max = 26;
        switch (width) {
            case "58mm":
                max = 26;
                break;
            case "80mm":
                max = 46;
                break;
            case "110mm":
                max = 64;
                break;
        }
        // Each column advances pos by its header width plus one. The field that reaches the limit
        // stays on the current row. For example, on 58mm three widths of 10 start at 1, 12 and 23,
        // and pos 34 then closes the row.
        byte pos = 1;
        for (int i = 0; i < tableFields.size(); i++) {
            Field field = tableFields.get(i);
            field.setLineNum(LineNum);
            String str = appendBlank(field);
            int strLen = PrinterWriter.getStringWidth(str);
            PrintCommodityDetail printCommodityDetail = new PrintCommodityDetail(str, field.getDataLength(), field.getFontStyle(), LineNum);
            tmpText.add(printCommodityDetail);
            tmpHtPos.add(pos);
            pos = (byte) (pos + strLen + 1);
            if (pos >= max) {
                // start a new line of columns
                LineNum++;
                linesText.add(tmpText);
                tmpText = new ArrayList<>();
                hTPos.add(tmpHtPos);
                tmpHtPos = new ArrayList<>();
                pos = 1;
            }
        }
        // Adds a last row that never reached the limit; nothing is added when the final field
        // itself closed a row.
        if (!tmpText.isEmpty()) {
            linesText.add(tmpText);
        }
        if (!tmpHtPos.isEmpty()) {
            hTPos.add(tmpHtPos);
        }


        Log.i("TAG", linesText.toString());
        Log.i("TAG", hTPos.toString());

    }

    /**
     * Pads the display name with full-width spaces up to DataLength characters, counting
     * characters rather than measured width. A 4-character name with DataLength 6 gets two spaces,
     * and a name that is already long enough gets none.
     */
    public static String appendBlank(Field field) {
        String str = field.getDisName();
        int tmpLen = field.getDataLength() - field.getDisName().length();
        StringBuilder result = new StringBuilder(str);
        for (int j = 0; j < tmpLen; j++) {
            result.append(fullBlank);
        }
        return result.toString();
    }

    /**
     * Each two missing width units add three &nbsp;, and an odd unit adds one more. DataLength 5
     * with width 7 gives four.
     */
    public static String appendBlank2(PrintCommodityDetail data) {
        // Trimmed first, so the text's own outer spaces do not count toward the column width.
        String str = data.Text.trim();
        int strLen = PrinterWriter.getStringWidth(str);
        int fillLen = data.DataLength * 2 - strLen;
        StringBuilder result = new StringBuilder(str);
        for (int j = 0; j < fillLen / 2; j++) {
            result.append(fullHTMLLBlank);
        }
        // Wider text makes fillLen negative, and an odd overflow still adds one &nbsp;.
        if (fillLen % 2 != 0) {
            result.append(halfHTMLBlank);
        }
        return result.toString();
    }

    /**
     * Overwrites data.Text with the padded HTML, so the object keeps the padding after the call.
     * FontStyle 1 also wraps the result in bold tags.
     */
    public static String boldfaceAndAppendBlank(PrintCommodityDetail data) {
        data.Text = appendBlank2(data);
        if (data.FontStyle == 1) {
            return "<b>" + data.Text + "</b>";
        } else {
            return data.Text;
        }
    }
}
