/*
 * Maps numeric document-type codes to enum constants, each carrying an integer id and a display
 * name. Callers look a code up through the companion object: getName yields the name, and find
 * yields the constant. Ids are declared out of numeric order, so both lookups scan the constants
 * instead of indexing by ordinal.
 */
package com.melmelia.easycrm.data.model

/**
 * id is the code the lookups match against and n is the text getName returns; ordinal has no tie
 * to id, e.g. SKD has ordinal 2 but id 4.
 */
enum class OrderType(val id: Int, val n: String) {
    WWJGLLD(144, "委外加工领料单"),
    WWJGTLD(145, "委外加工退料单"),
    SKD(4, "收款单"),
    DTFY(5, "待摊费用"),
    JHTD(6, "进货退货单"),
    JHDD(7, "进货订单"),
    XSDD(8, "销售订单"),
    BSD(9, "报损单"),
    FYTX(10, "费用摊销"),
    XSD(11, "销售单"),
    LSD(12, "零售单"),
    LSTHD(13, "零售退货单"),
    BYD(14, "报溢单"),
    CZD(16, "商品拆装单"),
    TJDB(17, "同价调拨单"),
    ZQYW(18, "增强业务"),
    BJDB(21, "变价调拨单"),
    WTFHD(25, "委托发货单"),
    WTJSD(26, "委托结算单"),
    STSHD(27, "受托收货单"),
    STJSD(28, "受托结算单"),
    WTTHD(30, "委托退货单"),
    STTHD(31, "受托退货单"),
    JHD(34, "进货单"),
    XJFY(35, "现金费用单"),
    YBFY(36, "一般费用单"),
    QLD(41, "钱流单"),
    XSTH(45, "销售退货单"),
    WTDJD(50, "委托调价单"),
    STTJD(51, "受托调价单"),
    CBTJD(57, "成本调价单"),
    FKD(66, "付款单"),
    JJ(71, "借进"),
    JJHC(72, "借进还出"),
    JZJH(73, "借转进货"),
    TXCXZZ(77, "提现存现转账"),
    ZCZJ(78, "资产折旧"),
    GZWZ(84, "购置固资"),
    BMGZ(85, "变卖固资"),
    JC(87, "借出"),
    JCHH(88, "借出还回"),
    JZXS(89, "借转销售"),
    QTSR(93, "其它收入单"),
    ZWRKD(100, "账外入库单"),
    ZWCKD(101, "账外出库单"),
    TZYW(112, "调账业务"),
    YSJS(115, "应收减少"),
    YSZJ(116, "应收增加"),
    HHPZ(125, "会计凭证"),
    QTRKD(126, "其它入库单"),
    YFZJ(128, "应付增加"),
    YFJS(129, "应付减少"),
    ZJJS(130, "资金减少"),
    ZJZJ(131, "资金增加"),
    QCZJ(132, "期初增加"),
    QCJS(133, "期初减少"),
    QTCKD(139, "其它出库单"),
    XSHHD(142, "销售换货单"),
    JHHHD(143, "进货换货单"),
    WWJGWGD(146, "委外加工完工单"),
    YHSQD(147, "要货申请单"),
    PSD(149, "配送单"),
    PSTHD(151, "配送退货单"),
    SCZZ(19, "生产组装"),
    LLD(152, "领料单"),
    TLD(153, "退料单"),
    WGRKD(154, "完工入库单"),
    PGD(155, "派工单"),
    XNDJL(999, "虚拟单据类"),
    ZHTJXS(20, "组合套件销售"),
    ZHTJXSDD(160, "组合套件销售订单"),
    ZHTJXSD(161, "组合套件销售单"),
    WLPHD(162, "物流配货单"),
    SWKC(22, "实物库存"),
    CKRKD(163, "仓库入库单"),
    CKCKD(164, "仓库出库单"),
    CKTBD(165, "仓库调拨单"),
    QCTZD(166, "期初调整单"),
    SCJHD(156, "生产计划单"),
    HLZXD(180, "获利执行单"),
    FLZXD(181, "返利执行单"),
    SCFYFPD(182, "生产费用分配单"),
    JKD(183, "POS缴款单"),
    JMDYHSQD(184, "加盟店要货申请单"),
    JMDPSD(185, "加盟店配送单"),
    JMDPSTHD(186, "加盟店配送退货单"),
    JMDPSSHRKD(187, "加盟店配送收货入库单"),
    JMDPSTHRKD(188, "加盟店配送退货入库单"),
    PDD(306, "盘点单");

    companion object {
        fun getName(id: Int): String {
            // An id with no constant, such as 3, yields an empty name rather than null, so callers
            // cannot tell an unknown code from a blank name here.
            return values().find { it.id == id }?.n ?: ""
        }

        /**
         * Returns null for an unknown id; getName(x) gives the same result as find(x)?.n ?: "".
         * Each call to values() allocates a fresh array.
         */
        fun find(id: Int): OrderType? {
            return values().find { it.id == id }
        }
    }
}
