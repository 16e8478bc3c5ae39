package com.melmelia.easycrm.ui.print

/**
 * Ids are grouped in three sections: header 0–19 from TableStart, table content 100–139 from
 * TableContent, footer 200–237 from TableEnd. PrintFieldSettingAdapter.forbidMove treats ids more
 * than 50 apart as different sections. A new id must therefore be within 50 of its own section and
 * more than 50 away from the other sections.
 */
enum class PrintFieldEnum(val id: Int) {
    TableStart(0), //打印html顶部
    CustomTitle(1), //打印自定义标题
    CustomTitleContent(2), //打印自定义标题内容
    Supplier(3), //供应商名称
    BillNum(4), //单据编号
    CustomerName(5), //客户名称
    CustomerTel(6), //客户手机
    CustomerAddress(7), //客户地址
    EType(8), //客户类型
    Warehouse(9), //仓库

    OutWarehouse(10), //调出仓库
    InWarehouse(11), //调入仓库

    ExOutWarehouse(12), //报溢仓库
    ExIneWarehouse(13), //报损仓库
    BillDate(14), //单据日期
    SalePerson(15), //销售员
    SaleDate(16), //销售日期
    PayUnitName(17),

    OutboundWarehouse(18), //出库仓库
    InboundWarehouse(19), //入库仓库


    /**
     * Content starts 81 above the last header id, 19, so header and content never count as one
     * section. Header ids must stay below 50.
     */
    TableContent(100), //打印表格开始
    LineOne(101), //第一行
    PName(102), //名称
    PNum(103), //编码
    LineTwo(104), //第二行
    PStandard(105), //规格
    PArea(106), //产地
    AssistCountOne(107), //辅助数量

    LineThree(110), //第三行
    Ptype(111), //种类
    PBarcode(112), //条码
    PJobNumber(113), //生产批号
    OutFactoryDate(114), //厂家生产日期
    UsefulEndDate(115), //有效截至日期
    UsefulLifeDay(116), //有效期天数

    LineFour(120), //第四行
    PQty(121), //数量
    PPrice(122), //价格
    PDiscount(123), //折扣
    PTotal(124), //金额
    RetailPrice(125), //零售价
    DefaultSellingPrice1(126), //默认值配置抬头标题1
    DefaultSellingPrice2(127), //默认值配置抬头标题2
    DefaultSellingPrice3(128), //默认值配置抬头标题3

    LineFive(130), //第五行
    PRemark(131), //备注

    PAccountName(132), //主管账号

    RBBCName(133), //日报表仓库名称
    RBBCCode(134), //日报表仓库编码
    RBBXS(135), //日报表 销售
    RBBSK(136), //日报表 收款
    RBBYS(137), //日报表 应收

    CXXSSL(138), //促销销售数量
    CXZMKC(139), //促销赠票库存


    /**
     * Footer starts 61 above the last content id, 139. Content ids must stay below 150 to keep
     * that gap over 50.
     */
    TableEnd(200), //打印html底部
    Qty(201), //合计数量
    Total(202), //合计金额
    PreferentialAmount(203), //优惠金额
    AfterAmount(204),
    Receive(205), //实收
    BCYS(206), //本次欠款
    LJYS(207), //累计欠款
    YSYE(208), //欠款余额
    FJSM(209), //附加说明
    ZY(210), //摘要

    CustomEndContent(211), //自定义内容
    Blank(212), //空白 占位用
    HHCE(213), //定制版本合计项

    HCJE(214), //合计金额
    HRJE(215), //定制版本三种情况
    HCSL(216),

    HRSL(217),

    HHJBSLC(218),


    RXSHJ(219), //日销售合计
    RTHHJ(220), //退货合计
    RHHHJ(221), //换货合计
    RSKHJ(222), //收款合计
    RYISHJ(223), //现金合计
    RYUSHJ(224), //银行合计
    RYHHJ(225), //预付合计
    RFKHJ(226), //付款合计

    CXHJXL(227), //促销销量
    CXHJZMKC(228), //促销赠票库存
    KHJK(229), //客户借款

    AssistCountOneTotal(230), //辅助数量合计
    PrintTime(231), //打印时间
    OutboundQuantity(232), //出库数量
    InboundQuantity(233), //入库数量

    OutboundAmount(236), //出库金额
    InboundAmount(237), //入库金额
}
