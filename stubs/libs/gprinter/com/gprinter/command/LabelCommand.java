/*
 * Stand-in for the Gprinter SDK's label command builder (com.gprinter.command.LabelCommand); the
 * SDK is not served by Maven Central.
 *
 * Builds TSPL text commands for label printers, each ending in CR LF, e.g.
 *   SIZE 40 mm,30 mm
 *   GAP 2 mm,0 mm
 *   DIRECTION 0,0
 *   REFERENCE 0,0
 *   SET RESPONSE ON
 *   SET TEAR ON
 *   CLS
 *   TEXT 20,10,"TSS24.BF2",0,1,1,"name"
 *   BARCODE 20,40,"128",80,1,0,2,2,"6901234567890"
 *   PRINT 1,1
 * The text is encoded in GB18030 (ASCII-compatible, covers Chinese), and getCommand() returns the
 * bytes of every command added so far. Double quotes inside printed text are written as \["],
 * as TSPL expects.
 */
package com.gprinter.command;

import java.nio.charset.Charset;
import java.util.Vector;

public class LabelCommand {

    private static final Charset CHARSET = pickCharset();

    private final Vector<Byte> command = new Vector<>();

    public LabelCommand() {
    }

    /** Starts the label with SIZE width mm,height mm and GAP gap mm,0 mm. */
    public LabelCommand(int width, int height, int gap) {
        addSize(width, height);
        addGap(gap);
    }

    private static Charset pickCharset() {
        for (String name : new String[]{"GB18030", "GBK"}) {
            try {
                return Charset.forName(name);
            } catch (RuntimeException ignored) {
                // Try the next one.
            }
        }
        return Charset.forName("UTF-8");
    }

    private void addLine(String line) {
        byte[] bytes = (line + "\r\n").getBytes(CHARSET);
        for (byte b : bytes) {
            command.add(b);
        }
    }

    private static String quote(String text) {
        return "\"" + (text == null ? "" : text.replace("\"", "\\[\"]")) + "\"";
    }

    public void addSize(int width, int height) {
        addLine("SIZE " + width + " mm," + height + " mm");
    }

    public void addGap(int gap) {
        addLine("GAP " + gap + " mm,0 mm");
    }

    public void addDirection(DIRECTION direction, MIRROR mirror) {
        addLine("DIRECTION " + direction.getValue() + "," + mirror.getValue());
    }

    public void addReference(int x, int y) {
        addLine("REFERENCE " + x + "," + y);
    }

    public void addQueryPrinterStatus(RESPONSE_MODE mode) {
        addLine("SET RESPONSE " + mode.getValue());
    }

    public void addTear(EscCommand.ENABLE enable) {
        addLine("SET TEAR " + (enable == EscCommand.ENABLE.ON ? "ON" : "OFF"));
    }

    public void addCls() {
        addLine("CLS");
    }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xScale,
                        FONTMUL yScale, String text) {
        addLine("TEXT " + x + "," + y + "," + quote(font.getValue()) + "," + rotation.getValue()
                + "," + xScale.getValue() + "," + yScale.getValue() + "," + quote(text));
    }

    /** BARCODE x,y,"type",height,readable,rotation,narrow 2,wide 2,"content". */
    public void add1DBarcode(int x, int y, BARCODETYPE type, int height, READABEL readable,
                             ROTATION rotation, String content) {
        add1DBarcode(x, y, type, height, readable, rotation, 2, 2, content);
    }

    public void add1DBarcode(int x, int y, BARCODETYPE type, int height, READABEL readable,
                             ROTATION rotation, int narrow, int wide, String content) {
        addLine("BARCODE " + x + "," + y + "," + quote(type.getValue()) + "," + height + ","
                + readable.getValue() + "," + rotation.getValue() + "," + narrow + "," + wide + ","
                + quote(content));
    }

    /** PRINT m,n: m label sets, each printed n times. */
    public void addPrint(int m, int n) {
        addLine("PRINT " + m + "," + n);
    }

    public void addPrint(int m) {
        addLine("PRINT " + m);
    }

    /** The bytes of all commands added so far (a copy). */
    public Vector<Byte> getCommand() {
        return new Vector<>(command);
    }

    public enum DIRECTION {
        FORWARD(0),
        BACKWARD(1);

        private final int value;

        DIRECTION(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum MIRROR {
        NORMAL(0),
        MIRROR(1);

        private final int value;

        MIRROR(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum RESPONSE_MODE {
        ON("ON"),
        OFF("OFF"),
        BATCH("BATCH");

        private final String value;

        RESPONSE_MODE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** TSPL font names; SIMPLIFIED_CHINESE is the 24-dot GB font. */
    public enum FONTTYPE {
        FONT_1("1"),
        FONT_2("2"),
        FONT_3("3"),
        FONT_4("4"),
        FONT_5("5"),
        FONT_6("6"),
        FONT_7("7"),
        FONT_8("8"),
        SIMPLIFIED_CHINESE("TSS24.BF2"),
        TRADITIONAL_CHINESE("TST24.BF2"),
        KOREAN("K");

        private final String value;

        FONTTYPE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum ROTATION {
        ROTATION_0(0),
        ROTATION_90(90),
        ROTATION_180(180),
        ROTATION_270(270);

        private final int value;

        ROTATION(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum FONTMUL {
        MUL_1(1),
        MUL_2(2),
        MUL_3(3),
        MUL_4(4),
        MUL_5(5),
        MUL_6(6),
        MUL_7(7),
        MUL_8(8),
        MUL_9(9),
        MUL_10(10);

        private final int value;

        FONTMUL(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Whether the human-readable text is printed under a barcode. */
    public enum READABEL {
        DISABLE(0),
        EANBEL(1);

        private final int value;

        READABEL(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** TSPL barcode type names. The constant names are what the app stores in its settings. */
    public enum BARCODETYPE {
        CODE128("128"),
        CODE128M("128M"),
        EAN128("EAN128"),
        ITF25("25"),
        ITF25C("25C"),
        CODE39("39"),
        CODE39C("39C"),
        CODE39S("39S"),
        CODE93("93"),
        EAN13("EAN13"),
        EAN13_2("EAN13+2"),
        EAN13_5("EAN13+5"),
        EAN8("EAN8"),
        EAN8_2("EAN8+2"),
        EAN8_5("EAN8+5"),
        CODABAR("CODA"),
        POST("POST"),
        UPCA("UPCA"),
        UPCA_2("UPCA+2"),
        UPCA_5("UPCA+5"),
        UPCE("UPCE13"),
        UPCE_2("UPCE13+2"),
        UPCE_5("UPCE13+5"),
        MSI("MSI"),
        ITF14("ITF14");

        private final String value;

        BARCODETYPE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
