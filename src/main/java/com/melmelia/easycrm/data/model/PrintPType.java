/*
 * Serializable holder of one item line for printing. It keeps codes, names, units, dates, prices,
 * quantities and discounts, all as strings; only PStatus is an int. It has no methods, so any
 * number parsing or formatting happens wherever these fields are read.
 */
package com.melmelia.easycrm.data.model;

import java.io.Serializable;

public class PrintPType implements Serializable {

    public String PTypeID;
    public String PUserCode;
    public String PTypeName;
    public String Uname;
    public String UsefulLifeDay;
    public String Uname1;
    public int PStatus;
    public String Standard;
    public String UsefulEndDate;
    public String Type;
    public String OutFactoryDate;
    public String Price;

    public String DefaultSellingPrice1;
    public String DefaultSellingPrice2;
    public String DefaultSellingPrice3;

    public String AssistCountOne;//辅助数量一
    public String Qty;//数量
    public String RetailPrice;
    public String Discount;

    public String DiscountTotal;//折扣额
    public String stockQty;
    public String AssistQty;

    public String JobNumber;

    public String Area;

    public String BarCode;
    public String Remarks;


}
