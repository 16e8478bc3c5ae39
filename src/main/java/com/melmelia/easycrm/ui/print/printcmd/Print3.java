/*
 * Renders a PrintEntity2 document as printer bytes, laid out by a JSON template chosen by the
 * entity's VchType. getPrintData picks a writer by paper size and prints the template's title,
 * header fields and a tab-aligned table. It then prints blank lines and the end page (images or
 * text) and closes the writer. The private table helpers share the tab-stop list and title rows
 * computed once by PrintCalcUtil.calcHTPos. Any failure yields an empty list rather than partial
 * bytes.
 */
package com.melmelia.easycrm.ui.print.printcmd;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.melmelia.easycrm.EasyCRMApplication;
import com.melmelia.easycrm.data.model.OrderType;
import com.melmelia.easycrm.data.model.PrintAccount;
import com.melmelia.easycrm.data.model.PrintEntity2;
import com.melmelia.easycrm.data.model.PrintPType;
import com.melmelia.easycrm.data.model.PrintTemplateRv;
import com.melmelia.easycrm.data.model.bluetooth.BlueToothPrintData;
import com.melmelia.easycrm.data.model.bluetooth.Field;
import com.melmelia.easycrm.data.model.bluetooth.PrintCalcUtil;
import com.melmelia.easycrm.data.model.bluetooth.PrintCommodityDetail;
import com.melmelia.easycrm.ui.print.computerprint.ComputerTemplatePrintSettingUtils;
import com.melmelia.easycrm.ui.print.printer.PrintUtil;
import com.melmelia.easycrm.util.OtherUtilsKt;
import com.melmelia.easycrm.util.UtilsKt;
import com.melmelia.modulebase.image.ImageUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Print3 implements PrintDataMaker {
    private final PrintEntity2 pe;


    public Print3(PrintEntity2 printEntity2) {
        this.pe = printEntity2;
    }

    @Override
    public List<byte[]> getPrintData(int printType) {
        List<byte[]> list = new ArrayList<>();
        try {
            PrinterWriter printer = null;
            // Only "58mm", "80mm" and "110mm" give a writer; any other size, or a null one (switch
            // on a null String throws), ends in the catch below with an empty list.
            switch (PrintUtil.getPrintSize()) {
                case "58mm":

                    printer = new PrinterWriter58mm(255);
                    break;
                case "80mm":
                    printer = new PrinterWriter80mm(255);
                    break;
                case "110mm":
                    printer = new PrinterWriter110mm(255);
                    break;
            }
            if (printer == null) {
                throw new Exception("not found printer");
            }
            // The first chunk is the writer's reset output; the finished receipt is added as the
            // second chunk only if every step succeeds.
            list.add(printer.getDataAndReset());

            PrintTemplateRv template = ComputerTemplatePrintSettingUtils.getComputerTemplate(pe.VchType);
            if (template == null) {
                // A missing template is caught below, so the returned list is then empty.
                throw new NullPointerException();
            }
            Gson gson = new Gson();
            String templateJson = template.getTemplateJson();
            // The template JSON must hold pages with title, header, table and end sections; a
            // missing section throws inside the try and empties the result.
            BlueToothPrintData blueToothPrintData = gson.fromJson(templateJson, BlueToothPrintData.class);
            // Only the first title-page field is printed, and a title page with no fields throws
            // IndexOutOfBoundsException, which is caught.
            Field titleField = blueToothPrintData.getPages().getTitlePage().getFields().get(0);

            printer.setAlignCenter();             // 设置居中
            printer.print(titleField.getDisName(), titleField.getFontSize(), titleField.getFontStyle());
            printer.printLineFeed();
            printer.printLineFeed();

            List<Field> handerFields = blueToothPrintData.getPages().getHanderPage().getFields();
            printer.setAlignLeft();
            printer.setFontSize(0);
            // Each header field prints on its own line, with its value resolved from the entity by
            // UtilsKt.getTitleFiledValue.
            for (Field field : handerFields) {
                String titleFiledValue = UtilsKt.getTitleFiledValue(pe, field);
                printer.print(titleFiledValue, field.getFontStyle());
                printer.printLineFeed();
            }
            printer.printLine();
            printer.printLineFeed();

            List<Field> tableFields = blueToothPrintData.getPages().getTablePage().getFields();
            boolean tableIndex = blueToothPrintData.getPages().getTablePage().getTableIndex();

            ArrayList<ArrayList<Byte>> htList = new ArrayList<>();//每一行的HT
            ArrayList<ArrayList<PrintCommodityDetail>> titleLines = new ArrayList<>();//标题(商品参数)信息
            // htList and titleLines are passed in empty; printTableTitle reads htList.get(i) for
            // each titleLines row i, so htList must have at least as many entries.
            PrintCalcUtil.calcHTPos(tableFields, htList, titleLines);
            int vchType = pe.VchType;

            String lineTitle1 = "";

            // Commodity types print product tables, account types print an account table, and any
            // other type prints no table at all.
            if (OtherUtilsKt.haveCommodity(vchType)) {
                if (vchType == OrderType.XSHHD.getId()) {
                    //换货  总共两个商品列表
                    lineTitle1 = "换入商品";

                    // For this exchange type, PList is printed first as the incoming goods and
                    // PList2 second; the JHHHD branch reverses both the order and the labels.
                    printTableTitle(printer, htList, titleLines, lineTitle1);
                    printer.printLineFeed();

                    printTableContent(printer, htList, pe.PList, tableFields, tableIndex);

                    printer.printLine();
                    printer.printLineFeed();

                    lineTitle1 = "换出商品";
                    printTableTitle(printer, htList, titleLines, lineTitle1);
                    printer.printLineFeed();
                    printTableContent(printer, htList, pe.PList2, tableFields, tableIndex);


                } else if (vchType == OrderType.JHHHD.getId()) {
                    lineTitle1 = "换出商品";

                    printTableTitle(printer, htList, titleLines, lineTitle1);
                    printer.printLineFeed();

                    printTableContent(printer, htList, pe.PList2, tableFields, tableIndex);

                    printer.printLine();
                    printer.printLineFeed();

                    lineTitle1 = "换入商品";
                    printTableTitle(printer, htList, titleLines, lineTitle1);
                    printer.printLineFeed();
                    printTableContent(printer, htList, pe.PList, tableFields, tableIndex);

                } else if (vchType == OrderType.ZHTJXSD.getId() || vchType == OrderType.ZHTJXSDD.getId()) {
                    // Kit orders print the kit items from PList, then their breakdown from PList2.
                    lineTitle1 = "套件商品";
                    printTableTitle(printer, htList, titleLines, lineTitle1);
                    printer.printLineFeed();

                    printTableContent(printer, htList, pe.PList, tableFields, tableIndex);

                    printer.printLine();
                    printer.printLineFeed();

                    lineTitle1 = "套件商品明细";
                    printTableTitle(printer, htList, titleLines, lineTitle1);
                    printer.printLineFeed();
                    printTableContent(printer, htList, pe.PList2, tableFields, tableIndex);

                } else {
                    // Here the label equals the placeholder that printTableTitle replaces, so the
                    // header cell stays as the template wrote it.
                    lineTitle1 = "商品名称";
                    printTableTitle(printer, htList, titleLines, lineTitle1);
                    printer.printLineFeed();

                    printTableContent(printer, htList, pe.PList, tableFields, tableIndex);
                }


            } else if (OtherUtilsKt.haveAccount(vchType)) {
                lineTitle1 = "账户名称";
                printTableTitle(printer, htList, titleLines, lineTitle1);
                printer.printLineFeed();

                printTableAccountContent(printer, htList, pe.AccountSubjects, tableFields, tableIndex);

            }

            int blankLine = blueToothPrintData.getPages().getTablePage().getBlankLine();
            // Prints blankLine - 1 feeds: a value of 3 gives 2 feeds, while 0 or 1 gives none.
            for (int i = 0; i < blankLine - 1; i++) {
                printer.printLineFeed();
            }
            printer.printLine();
            printer.printLineFeed();


            List<Field> endPageFields = blueToothPrintData.getPages().getEndPage().getFields();
            printer.setAlignLeft();
            printer.setFontSize(0);
            // Fields with a picture value print as a bitmap; all others print as text lines.
            for (Field field : endPageFields) {
                Field picFieldValue = UtilsKt.getPicFieldValue(field);
                if (picFieldValue != null) {
                    // MarginLeft 0, 1 and 2 map to left, centre and right; any other value keeps
                    // the current left alignment.
                    if (picFieldValue.getMarginLeft() == 0) {
                        printer.setAlignLeft();
                    } else if (picFieldValue.getMarginLeft() == 1) {
                        printer.setAlignCenter();
                    } else if (picFieldValue.getMarginLeft() == 2) {
                        printer.setAlignRight();
                    }
                    int templateMaxWidth = printer.getDrawableMaxWidth() / printer.getTemplateMaxWidth();
                    int width = field.getDataLength();
                    int height = field.getDataHeight();
                    Bitmap synchronize = ImageUtils.getBitmapSynchronize(EasyCRMApplication.AppContext, picFieldValue.getDisName());
                    // If the image cannot be loaded, nothing is drawn, but alignment is still
                    // reset and a feed still printed.
                    if(synchronize!=null){
                        printer.printBitmap(synchronize);

                    }
                    // Restores left alignment so the text fields after an image are not centred or
                    // right-aligned.
                    printer.setAlignLeft();
                    printer.printLineFeed();
                } else {
                    List<String> receivePaymentInfo = UtilsKt.getReceivePaymentInfo(pe, field);
                    // Payment info, when present, prints one line per entry in place of the
                    // field's single value.
                    if (!receivePaymentInfo.isEmpty()) {
                        Iterator<String> it = receivePaymentInfo.iterator();
                        while (it.hasNext()) {
                            String next = it.next();
                            printer.print(next, field.getFontStyle());
                            printer.printLineFeed();
                        }
                    } else {
                        String titleFiledValue = UtilsKt.getTitleFiledValue(pe, field);
                        printer.print(titleFiledValue, field.getFontStyle());
                        printer.printLineFeed();
                    }
                }

            }


            int endBlackLineCount = blueToothPrintData.getPages().getEndPage().getBlankLine();
            // Same rule as the table's blank lines, count minus one; the four feeds that follow
            // are always printed.
            for (int i = 0; i < endBlackLineCount - 1; i++) {
                printer.printLineFeed();
            }
            printer.printLineFeed();

            printer.printLineFeed();

            printer.printLineFeed();

            printer.printLineFeed();

            list.add(printer.getDataAndClose());

        } catch (IOException e) {
            e.printStackTrace();
            // Clearing drops the reset chunk as well, so callers can treat an empty list as
            // failure.
            list.clear();
        } catch (Exception e) {
            e.printStackTrace();
            list.clear();
        }
        return list;
    }

    /**
     * Prints each template title row against its own tab stops. Each cell jumps to the next stop
     * before printing, and the row ends with a line feed. Every occurrence of the placeholder
     * "商品名称" in a cell is swapped for the section label. With lineTitle1 "换入商品", a cell "商品名称"
     * prints as "换入商品", and other cells print unchanged.
     */
    private void printTableTitle(PrinterWriter printer, ArrayList<ArrayList<Byte>> htList, ArrayList<ArrayList<PrintCommodityDetail>> titleLines, String lineTitle1) throws IOException {
        for (int i = 0; i < titleLines.size(); i++) {
            printer.setHT(htList.get(i));
            ArrayList<PrintCommodityDetail> list = titleLines.get(i);
            for (int j = 0; j < list.size(); j++) {
                PrintCommodityDetail commodityDetail = list.get(j);
                printer.printHTNext();
                printer.print(commodityDetail.Text.replace("商品名称", lineTitle1), commodityDetail.FontStyle);

            }
            printer.printLineFeed();

        }
    }

    /**
     * Prints one block per product, using rows built by PrintCalcUtil.calcLine with a 1-based
     * index, so the first item is numbered 1. Each row takes the tab stops for the LineNum of its
     * first cell, keeping it aligned with the matching title row. Rows must therefore be
     * non-empty. A blank line follows every product, and an empty list prints nothing.
     */
    private void printTableContent(PrinterWriter printer, ArrayList<ArrayList<Byte>> htList, List<PrintPType> pList, List<Field> tableFields, boolean tableIndex) throws IOException {


        for (int Index = 0; Index < pList.size(); Index++) { //循环商品
            PrintPType product = pList.get(Index);
            ArrayList<ArrayList<PrintCommodityDetail>> qHTNums = PrintCalcUtil.calcLine(product, null, tableFields, tableIndex, Index + 1);
            for (int i = 0; i < qHTNums.size(); i++) {
                ArrayList<PrintCommodityDetail> list = qHTNums.get(i);
                printer.setHT(htList.get(list.get(0).LineNum));
                for (int j = 0; j < list.size(); j++) {
                    PrintCommodityDetail commodityDetail = list.get(j);
                    printer.printHTNext();
                    printer.print(commodityDetail.Text, commodityDetail.FontStyle);
                }
                printer.printLineFeed();
            }
            printer.printLineFeed();
        }

    }

    private void printTableAccountContent(PrinterWriter printer, ArrayList<ArrayList<Byte>> htList, List<PrintAccount> pList, List<Field> tableFields, boolean tableIndex) throws IOException {
        for (int Index = 0; Index < pList.size(); Index++) { //循环账户
            PrintAccount product = pList.get(Index);
            // Same layout as printTableContent, but the account is passed in calcLine's second
            // slot with the product slot null.
            ArrayList<ArrayList<PrintCommodityDetail>> qHTNums = PrintCalcUtil.calcLine(null, product, tableFields, tableIndex, Index + 1);
            for (int i = 0; i < qHTNums.size(); i++) {
                ArrayList<PrintCommodityDetail> list = qHTNums.get(i);
                printer.setHT(htList.get(list.get(0).LineNum));
                for (int j = 0; j < list.size(); j++) {
                    PrintCommodityDetail commodityDetail = list.get(j);
                    printer.printHTNext();
                    printer.print(commodityDetail.Text, commodityDetail.FontStyle);
                }
                printer.printLineFeed();
            }
            printer.printLineFeed();
        }
    }
}
