/*
 * Builds the same two-chunk output as Print: the reset data first, then a receipt. The first
 * string is a centred bold heading, and the remaining strings are left-aligned rows. Dashed-marker
 * rows become drawn lines, and four feeds are added before the writer is closed.
 */
package com.melmelia.easycrm.ui.print.printcmd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Print2 implements PrintDataMaker{

    private int width;
    private int height;
    private ArrayList<String> printData;

    public Print2(ArrayList<String> printData, int width, int height) {
        this.width = width;
        this.height = height;
        this.printData = printData;
    }

    @Override
    public List<byte[]> getPrintData(int printType) {
        List<byte[]> list = new ArrayList<>();
        try {
            final PrinterWriter printer = new PrinterWriter58mm(height, width);
            list.add(printer.getDataAndReset());

            printer.setAlignCenter();             // 设置居中
            printer.setEmphasizedOn();

            printer.setFontSize(0);
            // Throws IndexOutOfBoundsException, which is not caught here, when printData is empty.
            printer.print(printData.get(0));
            printer.printLineFeed();
            printer.setEmphasizedOff();
            printer.printLineFeed();
            printer.setFontSize(0);

            printer.setAlignLeft();
            for(int i = 1; i < printData.size(); i++){
                String str = printData.get(i);
                // The row "a  -  -  -  -  b" matches and prints only a line; the text "a" and "b"
                // is dropped.
                if(str.contains("-  -  -  -")){
                    printer.printLine();
                }else{
                    printer.print(str);
                }
                printer.printLineFeed();
            }

            printer.printLineFeed();

            printer.printLineFeed();

            printer.printLineFeed();

            printer.printLineFeed();

            list.add(printer.getDataAndClose());

        } catch (IOException e) {
            // After an IOException the list can hold just the initial reset chunk.
            e.printStackTrace();
        }
        return list;
    }
}
