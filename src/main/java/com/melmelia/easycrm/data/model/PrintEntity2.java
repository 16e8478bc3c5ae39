/*
 * Serializable data holder for one document to be printed. It keeps header values such as number,
 * date and parties, and totals held as strings. It also keeps item rows in PList and PList2,
 * account rows in AccountSubjects and RPAccounts, and daily report totals with per-name rows in
 * rbbData. It has no methods, and all its fields are public.
 */
package com.melmelia.easycrm.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PrintEntity2 implements Serializable {

    public int Draft;
    public int VchCode;
    public int VchType;

    public String Number;
    public String Date;
    public String Summary;
    public String Person;
    public String BName;
    public String KName;
    public String EName;
    public String SettleName;
    public String Total;
    public String ApTotal;
    public String ArTotal;
    public String QtyTotal;

    public String InputName;
    public String outTotal;
    public String inTotal;
    public String Supply;
    public String TelAndAddress;
    public String Address;
    public String PersonAndTel;
    public String KOutName;
    public String yj;
    public String bc;
    public String lj;
    public String YHTotal;
    public String InMoney;
    public String OutMoney;
    public String CQYS;
    public String LJYSYF;
    public String QrCode;
    public List<PrintPType> PList;
    public List<PrintPType> PList2;
    public List<PrintAccount> AccountSubjects;
    public List<PrintAccount> RPAccounts;
    public String rbbfkhj;// 日报表付款合计
    public String rbbskhj;// 日报表收款合计
    public String rbbthhj;// 日报表退货合计
    public String rbbhhhj;// 日报表换货合计
    public String rbbxshj;// 日报表销售合计
    public String rbbyishj;// 日报表应收合计
    public String rbbyushj;// 日报表预收合计
    public String rbbyhhj;// 日报表优惠合计
    /**
     * Starts as an empty list rather than null, so a new instance already holds zero report rows
     * and rows can be added to it at once.
     */
    public ArrayList<PrintDailyReportData> rbbData = new ArrayList<>();//收款排行
    public String AllStockQty;//库存数量合计
    public String AllSaleQty;//销售数量合计
    public String AssistQtyOneTotal;
    public String YH;//优惠
    public String DefDiscount;//默认折扣
    public String Comment;//打印注释
    public String BCYSYF;//收款后的剩余金额,可以负数,负数即应收应付金额
    /**
     * Defaults to an empty string, while every other string field here starts as null.
     */
    public String title = "";
    public int PriceCheckAuth;//字段PriceCheckAuth整型值

    /**
     * Must be Serializable too, because serializing the outer object writes each element of
     * rbbData, and an element that is not serializable makes that write fail.
     */
    public static class PrintDailyReportData implements Serializable {

        public String name;
        /**
         * 简码
         */
        public String code;

        /**
         * 应收
         */
        public String ys;
        /**
         * 实收
         */
        public String sk;
        /**
         * 销售
         */
        public String xs;
    }
}
