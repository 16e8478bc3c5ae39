/*
 * Turns a list of text lines into printer byte chunks for a 58mm writer. The returned list holds
 * the writer's output taken right after construction, then the whole receipt: the first string as
 * a centred, emphasized heading, each later string on its own left-aligned line, four feeds, and
 * the closing data. printData must hold at least one string.
 */
package com.melmelia.easycrm.ui.print.printcmd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Print implements PrintDataMaker{

    private int width;
    private int height;
    private ArrayList<String> printData;

    public Print(ArrayList<String> printData, int width, int height) {
        this.width = width;
        this.height = height;
        this.printData = printData;
    }

    @Override
    public List<byte[]> getPrintData(int printType) {
        List<byte[]> list = new ArrayList<>();
        try {
            // Arguments go in (height, width) order, matching the two-int PrinterWriter58mm
            // constructor.
            final PrinterWriter printer = new PrinterWriter58mm(height, width);
            list.add(printer.getDataAndReset());

            printer.setAlignCenter();             // 设置居中
            printer.setEmphasizedOn();

            printer.setFontSize(0);
            printer.print(printData.get(0));
            printer.printLineFeed();               // 打印并走纸
            printer.setEmphasizedOff();
            printer.printLineFeed();
            printer.setFontSize(0);

            printer.setAlignLeft();
            for(int i = 1; i < printData.size(); i++){
                String str = printData.get(i);
                // Any row containing the dashed marker prints as a drawn line instead of its own
                // text.
                if(str.contains("-  -  -  -")){
                    printer.printLine();            // 画一条线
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
            // On IOException the list keeps whatever chunk was already added.
            e.printStackTrace();
        }
        return list;
    }
}
