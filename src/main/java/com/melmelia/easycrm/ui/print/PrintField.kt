/*
 * Builds and stores the list of fields a receipt printer layout shows for one document type, keyed
 * by document type and the configured paper size. A fixed map of field templates is the pool to
 * pick from. assemblyData picks an ordered subset of the map's keys for the given vchType.
 * getSetting saves that subset the first time and returns the stored copy on later calls. Callers
 * edit the returned list and pass it to saveSetting, or call resetSetting to drop the stored copy
 * and rebuild the defaults. getTableSetting reads the same stored list, keeps only the shown
 * entries and splits them into header, body and footer groups by field id.
 */
package com.melmelia.easycrm.ui.print

import com.google.gson.reflect.TypeToken
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PrintEntity
import com.melmelia.easycrm.ui.print.printer.PrintUtil
import com.melmelia.easycrm.util.decodeList
import com.melmelia.easycrm.util.decodeString
import com.melmelia.easycrm.util.encode
import com.melmelia.easycrm.util.removeValueForKey

/**
 * 打印机字段设置
 * */
class PrintField(private val vchType: Int) { // 单据类型
    /**
     * Type code 0 marks plain-text items and is passed as the second PrintEntity argument for
     * every ordinary field in the map.
     */
    private var tvType: Int = 0
    /**
     * Paper size is read once, at construction. assemblyData compares it with "58mm" to choose the
     * narrow layout for the document types that have two layouts; any other value gets the wide
     * one.
     */
    private val size = PrintUtil.getPrintSize()
    /**
     * Storage key that combines document type and paper size, so each pair keeps its own list; for
     * example, vchType 5 with size "58mm" gives "VChType558mm". It calls getPrintSize again
     * instead of reusing size, so both values are taken at construction time.
     */
    private val key = "VChType$vchType${PrintUtil.getPrintSize()}"
    /**
     * Type code 2 marks section and row title items, as the comment above the map lists.
     */
    private val titleType = 2
    /**
     * Type code 1 marks items edited through an input box: the custom title and the two
     * custom-content entries.
     */
    private val etType = 1
    /**
     * Suffix added to a name in assemblyData's arrays to force that field visible in the defaults;
     * falseText is the matching suffix that forces a field hidden.
     */
    private var trueText = "true"
    private var falseText = "false"
    /**
     * Company name is read from stored login data once per instance and given to the custom title
     * template as its fourth argument. These fields are declared before map because Kotlin runs
     * property initializers in order, and map reads them while it is being built.
     */
    private val companyName = decodeString("Login_Company")

    // 第二个参数: 0是纯文本 1是输入框 2是标题项
    val map = mapOf(
        "表头信息" to PrintEntity(PrintFieldEnum.TableStart.id, titleType, "表头信息"),
        "自定义抬头" to PrintEntity(PrintFieldEnum.CustomTitle.id, etType,"自定义抬头",companyName),
        "表头自定义内容" to PrintEntity(PrintFieldEnum.CustomTitleContent.id, etType,"自定义内容",false),

        "单据编号" to PrintEntity(PrintFieldEnum.BillNum.id, tvType,"单据编号",true),
        "商品供应商" to PrintEntity(PrintFieldEnum.Supplier.id, tvType,"商品供应商",false),
        "客户名称" to PrintEntity(PrintFieldEnum.CustomerName.id, tvType,"客户名称",true),
        "客户联系人/电话" to PrintEntity(PrintFieldEnum.CustomerTel.id, tvType,"客户联系人/电话",true),
        "客户地址" to PrintEntity(PrintFieldEnum.CustomerAddress.id, tvType,"客户地址",true),
        "经手人" to PrintEntity(PrintFieldEnum.EType.id, tvType,"经手人",true),
        "仓库" to PrintEntity(PrintFieldEnum.Warehouse.id, tvType,"仓库",true),
        "发货仓库" to PrintEntity(PrintFieldEnum.OutWarehouse.id, tvType,"发货仓库",true),
        "收货仓库" to PrintEntity(PrintFieldEnum.InWarehouse.id, tvType,"收货仓库",true),
        "换出仓库" to PrintEntity(PrintFieldEnum.ExOutWarehouse.id, tvType,"换出仓库",true),
        "换入仓库" to PrintEntity(PrintFieldEnum.ExIneWarehouse.id, tvType,"换入仓库",true),
        "单据日期" to PrintEntity(PrintFieldEnum.BillDate.id, tvType,"单据日期",true),
        "付款单位" to PrintEntity(PrintFieldEnum.PayUnitName.id, tvType,"付款单位",true),
        "业务员" to PrintEntity(PrintFieldEnum.SalePerson.id, tvType,"业务员",true),
        "销售日期" to PrintEntity(PrintFieldEnum.SaleDate.id, tvType,"销售日期",true),

        "表体信息" to PrintEntity(PrintFieldEnum.TableContent.id, titleType,"表体信息"),
        "第一行" to PrintEntity(PrintFieldEnum.LineOne.id, titleType,"第一行"),
        "商品名称" to PrintEntity(PrintFieldEnum.PName.id, tvType,"商品名称",true),
        "商品编号" to PrintEntity(PrintFieldEnum.PNum.id, tvType,"商品编号",true),
        "第二行" to PrintEntity(PrintFieldEnum.LineTwo.id, titleType,"第二行"),
        "规格" to PrintEntity(PrintFieldEnum.PStandard.id, tvType,"规格",false),
        "产地" to PrintEntity(PrintFieldEnum.PArea.id, tvType,"产地",false),
        "第三行" to PrintEntity(PrintFieldEnum.LineThree.id, titleType,"第三行"),
        "型号" to PrintEntity(PrintFieldEnum.Ptype.id, tvType,"型号",false),


        "条码" to PrintEntity(PrintFieldEnum.PBarcode.id, tvType,"条码",false),
        "批号" to PrintEntity(PrintFieldEnum.PJobNumber.id, tvType,"批号",false),
        "生产日期" to PrintEntity(PrintFieldEnum.OutFactoryDate.id, tvType,"生产日期",false),
        "有效期至" to PrintEntity(PrintFieldEnum.UsefulEndDate.id, tvType,"有效期至",false),
        "有效期(天)" to PrintEntity(PrintFieldEnum.UsefulLifeDay.id, tvType,"有效期(天)",false),
        "第四行" to PrintEntity(PrintFieldEnum.LineFour.id, titleType,"第四行"),
        "数量" to PrintEntity(PrintFieldEnum.PQty.id, tvType,"数量",true),
        "辅助数量1" to PrintEntity(PrintFieldEnum.AssistCountOne.id, tvType,"辅助数量1",false),
        "单价" to PrintEntity(PrintFieldEnum.PPrice.id, tvType,"单价",true),
        "折扣" to PrintEntity(PrintFieldEnum.PDiscount.id, tvType,"折扣",false),
        "金额" to PrintEntity(PrintFieldEnum.PTotal.id, tvType,"金额",true),
        "零售价" to PrintEntity(PrintFieldEnum.RetailPrice.id, tvType,"零售价",false),
        "预设售价1" to PrintEntity(PrintFieldEnum.DefaultSellingPrice1.id, tvType,"预设售价1",false),
        "预设售价2" to PrintEntity(PrintFieldEnum.DefaultSellingPrice2.id, tvType,"预设售价2",false),
        "预设售价3" to PrintEntity(PrintFieldEnum.DefaultSellingPrice3.id, tvType,"预设售价3",false),
        "第五行" to PrintEntity(PrintFieldEnum.LineFive.id, titleType,"第五行"),
        "备注" to PrintEntity(PrintFieldEnum.PRemark.id, tvType,"备注",false),
        "账户名称" to PrintEntity(PrintFieldEnum.PAccountName.id, tvType,"账户名称",true),

        "表尾信息" to PrintEntity(PrintFieldEnum.TableEnd.id, titleType,"表尾信息"),
        "合计数量" to PrintEntity(PrintFieldEnum.Qty.id, tvType,"合计数量",true),
        "合计金额" to PrintEntity(PrintFieldEnum.Total.id, tvType,"合计金额",true),
        "优惠金额" to PrintEntity(PrintFieldEnum.PreferentialAmount.id, tvType,"优惠金额",false),
        "优惠后金额" to PrintEntity(PrintFieldEnum.AfterAmount.id, tvType,"优惠后金额",false),
        "收付款信息" to PrintEntity(PrintFieldEnum.Receive.id, tvType,"收付款信息",false),
        "本次应收" to PrintEntity(PrintFieldEnum.BCYS.id, tvType,"本次应收",false),
        "累计应收" to PrintEntity(PrintFieldEnum.LJYS.id, tvType,"累计应收",false),
        "预收余额" to PrintEntity(PrintFieldEnum.YSYE.id, tvType,"预收余额",false),
        "附加说明" to PrintEntity(PrintFieldEnum.FJSM.id, tvType,"附加说明",true),
        "应收余额" to PrintEntity(PrintFieldEnum.KHJK.id, tvType,"应收余额",false),
        "摘要" to PrintEntity(PrintFieldEnum.ZY.id, tvType,"摘要",false),
        "辅助数量1合计" to PrintEntity(PrintFieldEnum.AssistCountOneTotal.id, tvType,"辅助数量1合计",false),
        "表尾自定义内容" to PrintEntity(PrintFieldEnum.CustomEndContent.id, etType,"自定义内容",false),
        "空白" to PrintEntity(PrintFieldEnum.Blank.id, tvType,"空白",false),

        "换货基本数量差" to PrintEntity(PrintFieldEnum.HHJBSLC.id, tvType,"换货基本数量差",true),
        "换入数量" to PrintEntity(PrintFieldEnum.HRSL.id, tvType,"换入数量",false),
        "换出数量" to PrintEntity(PrintFieldEnum.HCSL.id, tvType,"换出数量",false),
        "换入金额" to PrintEntity(PrintFieldEnum.HRJE.id, tvType,"换入金额",false),
        "换出金额" to PrintEntity(PrintFieldEnum.HCJE.id, tvType,"换出金额",false),

        "换货差额" to PrintEntity(PrintFieldEnum.HHCE.id, tvType,"换货差额",true),


        "RBB客户名称" to PrintEntity(PrintFieldEnum.RBBCName.id, tvType,"客户名称",true),
        "RBB客户编号" to PrintEntity(PrintFieldEnum.RBBCCode.id, tvType,"客户编号",true),
        "RBB销售" to PrintEntity(PrintFieldEnum.RBBXS.id, tvType,"销售",true),
        "RBB收款" to PrintEntity(PrintFieldEnum.RBBSK.id, tvType,"收款",true),
        "RBB应收" to PrintEntity(PrintFieldEnum.RBBYS.id, tvType,"应收",true),
        "RBB销售合计" to PrintEntity(PrintFieldEnum.RXSHJ.id, tvType,"销售合计",true),
        "RBB退货合计" to PrintEntity(PrintFieldEnum.RTHHJ.id, tvType,"退货合计",false),
        "RBB换货合计" to PrintEntity(PrintFieldEnum.RHHHJ.id, tvType,"换货合计",false),
        "RBB收款合计" to PrintEntity(PrintFieldEnum.RSKHJ.id, tvType,"收款合计",true),
        "RBB应收合计" to PrintEntity(PrintFieldEnum.RYISHJ.id, tvType,"应收合计",true),
        "RBB预收合计" to PrintEntity(PrintFieldEnum.RYUSHJ.id, tvType,"预收合计",false),
        "RBB优惠合计" to PrintEntity(PrintFieldEnum.RYHHJ.id, tvType,"优惠合计",false),
        "RBB付款合计" to PrintEntity(PrintFieldEnum.RFKHJ.id, tvType,"付款合计",false),

        "CX销售数量" to PrintEntity(PrintFieldEnum.CXXSSL.id, tvType,"销售数量",true),
        "CX账面库存" to PrintEntity(PrintFieldEnum.CXZMKC.id, tvType,"账面库存",true),
        "CX合计销量" to PrintEntity(PrintFieldEnum.CXHJXL.id, tvType,"合计销量",true),
        "CX合计账面库存" to PrintEntity(PrintFieldEnum.CXHJZMKC.id, tvType,"合计账面库存",true),
        "打印时间" to PrintEntity(PrintFieldEnum.PrintTime.id, tvType,"打印时间",true),

        "出库数量" to PrintEntity(PrintFieldEnum.OutboundQuantity.id, tvType,"出库数量",true),
        "入库数量" to PrintEntity(PrintFieldEnum.InboundQuantity.id, tvType,"入库数量",true),
        "出库仓库" to PrintEntity(PrintFieldEnum.OutboundWarehouse.id, tvType,"出库仓库",true),
        "入库仓库" to PrintEntity(PrintFieldEnum.InboundWarehouse.id, tvType,"入库仓库",true),
        "出库金额" to PrintEntity(PrintFieldEnum.OutboundAmount.id, tvType,"出库金额",true),
        "入库金额" to PrintEntity(PrintFieldEnum.InboundAmount.id, tvType,"入库金额",true),
    )

    /**
     * Returns the stored field list for this key and creates it on first use.
     */
    fun getSetting(): MutableList<PrintEntity> {
        // Gson needs the full generic type List<PrintEntity> at runtime, and the anonymous
        // TypeToken subclass keeps it despite type erasure.
        val type = object : TypeToken<List<PrintEntity>>() {}.type
        val list = decodeList<PrintEntity>(key, type)
        // An empty result, whether nothing was stored yet or an empty list was saved, rebuilds the
        // defaults and writes them back, so later calls read the stored copy. Changes to
        // assemblyData's arrays therefore reach an existing stored list only after resetSetting.
        if (list.isEmpty()) {
            val newList = assemblyData()
            saveSetting(newList)
            return newList
        }
        // Returned as a mutable copy so the caller can reorder or toggle items before passing the
        // list to saveSetting.
        return list.toMutableList()
    }

    /**
     * Overwrites the whole stored list under key; nothing is merged with the previous value.
     */
    fun saveSetting(list: List<PrintEntity>) {
        encode(key, list)
    }

    /**
     * Removing the key first makes the following getSetting find nothing, so it stores and returns
     * a freshly assembled default list.
     */
    fun resetSetting(): MutableList<PrintEntity> {
        removeValueForKey(key)
        return getSetting()
    }

    /**
     * Returns three lists in the fixed order header, body, footer, each holding only entries whose
     * show flag is set, in their stored order.
     */
    fun getTableSetting(): MutableList<MutableList<PrintEntity>> {
        val header = mutableListOf<PrintEntity>()
        val table = mutableListOf<PrintEntity>()
        val footer = mutableListOf<PrintEntity>()
        val list = getSetting().filter { it.show }
        list.forEach {
            when {
                // The split depends on PrintFieldEnum ids rising in section order. Every id below
                // TableContent goes to the header, ids from TableContent up to but not including
                // TableEnd go to the body, and TableEnd and above go to the footer. The three
                // ranges cover all ids, so each shown entry lands in exactly one group, and the
                // TableContent and TableEnd title items open the body and footer groups.
                it.id < PrintFieldEnum.TableContent.id -> header.add(it)
                it.id >= PrintFieldEnum.TableContent.id && it.id < PrintFieldEnum.TableEnd.id -> table.add(it)
                it.id >= PrintFieldEnum.TableEnd.id -> footer.add(it)
            }
        }
        // Callers index the result by position: 0 is the header, 1 the body and 2 the footer.
        return arrayListOf(header, table, footer)
    }

    /**
     * Builds the default list for vchType by looking up each chosen name in map in array order, so
     * the array order becomes the print order.
     */
    private fun assemblyData(): MutableList<PrintEntity> {
        val list = mutableListOf<PrintEntity>()
        // Each branch lists map keys in print order, grouped under the section titles 表头信息, 表体信息
        // and 表尾信息 and, where present, the row titles 第一行 to 第五行.
        val ss = when (vchType) {
            OrderType.XSD.id -> { // 销售单
                // Sales, purchase, return and transfer documents have two layouts chosen by paper
                // size. For sales, the 58mm layout keeps 商品编号 on the first row and takes 折扣 with
                // its template's default visibility.
                if (size == "58mm") {
                    arrayOf(
                        "表头信息", "自定义抬头", "表头自定义内容", "单据编号", "客户名称", "客户联系人/电话", "客户地址", "经手人", "仓库", "单据日期",
                        "表体信息", "第一行", "商品名称", "商品编号", "第二行", "规格", "型号",
                        "第三行", "数量", "辅助数量1", "单价", "折扣", "金额",
                        "第四行", "条码", "生产日期", "有效期至", "有效期(天)", "批号", "零售价", "预设售价1", "预设售价2", "预设售价3",
                        "表尾信息", "合计数量", "合计金额", "优惠金额", "优惠后金额", "收付款信息", "应收余额", "摘要", "附加说明", "辅助数量1合计", "表尾自定义内容", "打印时间", "空白"
                    )

                } else {
                    // The wide layout moves 商品编号 to the third row and adds trueText to 折扣, so
                    // assemblyData adds a visible clone of that template instead of the shared
                    // one.
                    arrayOf(
                        "表头信息", "自定义抬头", "表头自定义内容", "单据编号", "客户名称", "客户联系人/电话", "客户地址", "经手人", "仓库", "单据日期",
                        "表体信息", "第一行", "商品名称", "第二行", "规格", "型号",
                        "第三行", "商品编号", "数量", "辅助数量1", "单价", "折扣$trueText", "金额",
                        "第四行", "条码", "生产日期", "有效期至", "有效期(天)", "批号", "零售价", "预设售价1", "预设售价2", "预设售价3",
                        "表尾信息", "合计数量", "合计金额", "优惠金额", "优惠后金额", "收付款信息", "应收余额", "摘要", "附加说明", "辅助数量1合计", "表尾自定义内容", "打印时间", "空白"
                    )

                }
            }

            // Matches the sales layout except that the footer has no 应收余额 entry.
            OrderType.JHD.id -> { // 进货单
                if (size == "58mm") {
                    arrayOf(
                        "表头信息", "自定义抬头", "表头自定义内容", "单据编号", "客户名称", "客户联系人/电话", "客户地址", "经手人", "仓库", "单据日期",
                        "表体信息", "第一行", "商品名称", "商品编号", "第二行", "规格", "型号",
                        "第三行", "数量", "辅助数量1", "单价", "折扣", "金额",
                        "第四行", "条码", "生产日期", "有效期至", "有效期(天)", "批号", "零售价", "预设售价1", "预设售价2", "预设售价3",
                        "表尾信息", "合计数量", "合计金额", "优惠金额", "优惠后金额", "收付款信息", "摘要", "附加说明", "辅助数量1合计", "表尾自定义内容", "打印时间", "空白"
                    )
                } else {
                    arrayOf(
                        "表头信息", "自定义抬头", "表头自定义内容", "单据编号", "客户名称", "客户联系人/电话", "客户地址", "经手人", "仓库", "单据日期",
                        "表体信息", "第一行", "商品名称", "第二行", "规格", "型号",
                        "第三行", "商品编号", "数量", "辅助数量1", "单价", "折扣$trueText", "金额",
                        "第四行", "条码", "生产日期", "有效期至", "有效期(天)", "批号", "零售价", "预设售价1", "预设售价2", "预设售价3",
                        "表尾信息", "合计数量", "合计金额", "优惠金额", "优惠后金额", "收付款信息", "摘要", "附加说明", "辅助数量1合计", "表尾自定义内容", "打印时间", "空白"
                    )
                }
            }

            // Sales returns and purchase returns share one layout, which is the same as the
            // purchase layout.
            OrderType.XSTH.id, OrderType.JHTD.id -> { // 销售退货单，采购退货单
                if (size == "58mm") {
                    arrayOf(
                        "表头信息", "自定义抬头", "表头自定义内容", "单据编号", "客户名称", "客户联系人/电话", "客户地址", "经手人", "仓库", "单据日期",
                        "表体信息", "第一行", "商品名称", "商品编号", "第二行", "规格", "型号",
                        "第三行", "数量", "辅助数量1", "单价", "折扣", "金额",
                        "第四行", "条码", "生产日期", "有效期至", "有效期(天)", "批号", "零售价", "预设售价1", "预设售价2", "预设售价3",
                        "表尾信息", "合计数量", "合计金额", "优惠金额", "优惠后金额", "收付款信息", "摘要", "附加说明", "辅助数量1合计", "表尾自定义内容", "打印时间", "空白"
                    )
                } else {
                    arrayOf(
                        "表头信息", "自定义抬头", "表头自定义内容", "单据编号", "客户名称", "客户联系人/电话", "客户地址", "经手人", "仓库", "单据日期",
                        "表体信息", "第一行", "商品名称", "第二行", "规格", "型号",
                        "第三行", "商品编号", "数量", "辅助数量1", "单价", "折扣$trueText", "金额",
                        "第四行", "条码", "生产日期", "有效期至", "有效期(天)", "批号", "零售价", "预设售价1", "预设售价2", "预设售价3",
                        "表尾信息", "合计数量", "合计金额", "优惠金额", "优惠后金额", "收付款信息", "摘要", "附加说明", "辅助数量1合计", "表尾自定义内容", "打印时间", "空白"
                    )
                }
            }

            // Transfers name the shipping and receiving warehouses instead of one warehouse and
            // carry no customer fields. The 58mm layout has no fourth row title, so the batch
            // fields follow quantity, price and amount.
            OrderType.TJDB.id -> { // 调拨单
                if (size == "58mm") {
                    arrayOf(
                        "表头信息", "自定义抬头", "表头自定义内容", "单据编号", "经手人", "发货仓库", "收货仓库", "单据日期",
                        "表体信息", "第一行", "商品名称", "商品编号", "第二行", "规格", "型号",
                        "第三行", "数量", "单价", "金额",
                        "条码", "生产日期", "有效期至", "有效期(天)", "批号", "零售价", "预设售价1", "预设售价2", "预设售价3",
                        "表尾信息", "合计数量", "摘要", "附加说明", "表尾自定义内容", "打印时间", "空白"
                    )

                } else {
                    // The wide transfer layout puts quantity and price on the first row and the
                    // remaining detail fields on the second.
                    arrayOf(
                        "表头信息", "自定义抬头", "表头自定义内容", "单据编号", "经手人", "发货仓库", "收货仓库", "单据日期",
                        "表体信息", "第一行", "商品名称", "商品编号", "数量", "单价",
                        "第二行", "规格", "型号", "条码", "生产日期", "有效期至", "有效期(天)", "批号", "零售价", "预设售价1", "预设售价2", "预设售价3",
                        "表尾信息", "合计数量", "摘要", "附加说明", "表尾自定义内容", "打印时间", "空白"
                    )

                }
            }

            // Sales and purchase orders add 商品供应商 to the header and use five body rows, ending
            // with the line remark.
            OrderType.XSDD.id, OrderType.JHDD.id -> { // 销售订单,采购订单
                arrayOf(
                    "表头信息", "自定义抬头", "表头自定义内容", "单据编号", "商品供应商", "客户名称", "客户联系人/电话", "客户地址", "经手人", "仓库", "单据日期",
                    "表体信息", "第一行", "商品名称", "商品编号", "第二行", "规格", "产地",
                    "第三行", "型号", "条码", "生产日期", "有效期至", "有效期(天)", "批号", "第四行", "数量", "单价", "折扣", "金额", "第五行", "备注",
                    "表尾信息", "合计数量", "合计金额", "收付款信息", "附加说明", "摘要", "表尾自定义内容", "打印时间", "空白"
                )
            }

            // Other inbound and outbound documents keep the customer header but have no discount
            // or payment fields.
            OrderType.QTRKD.id, OrderType.QTCKD.id -> { // 其他入库单，其他出库单
                arrayOf(
                    "表头信息", "自定义抬头", "表头自定义内容", "单据编号", "客户名称", "客户联系人/电话", "客户地址", "经手人", "仓库", "单据日期",
                    "表体信息", "第一行", "商品名称", "商品编号", "第二行", "规格", "第三行", "型号", "条码",
                    "生产日期", "有效期至", "有效期(天)", "批号", "第四行", "数量", "单价", "金额", "零售价", "预设售价1", "预设售价2", "预设售价3",
                    "第五行", "备注", "表尾信息", "合计数量", "合计金额", "摘要", "附加说明", "表尾自定义内容", "打印时间", "空白"
                )
            }

            // Damage and overflow documents have no customer fields, and each lists one warehouse.
            OrderType.BSD.id, OrderType.BYD.id -> { // 报损单 报溢单
                arrayOf(
                    "表头信息", "自定义抬头", "表头自定义内容", "单据编号", "经手人", "仓库", "单据日期",
                    "表体信息", "第一行", "商品名称", "商品编号", "第二行", "规格", "产地",
                    "第三行", "型号", "条码", "生产日期", "有效期至", "有效期(天)", "批号", "第四行", "数量", "单价", "金额", "第五行", "备注",
                    "表尾信息", "合计数量", "合计金额", "附加说明", "摘要", "表尾自定义内容", "打印时间", "空白"
                )
            }

            // Stock counts print quantity but no price or amount, and total quantity is the only
            // total.
            OrderType.PDD.id -> {  // 盘点单
                arrayOf(
                    "表头信息", "自定义抬头", "表头自定义内容", "单据编号", "经手人", "仓库", "单据日期",
                    "表体信息", "第一行", "商品名称", "商品编号", "第二行", "规格", "产地",
                    "第三行", "型号", "条码", "生产日期", "有效期至", "有效期(天)", "批号",
                    "第四行", "数量",
                    "表尾信息", "合计数量", "摘要", "附加说明", "表尾自定义内容", "打印时间", "空白"
                )
            }

            // 特殊单据
            OrderType.XSHHD.id -> { // 销售换货单
                // Exchange documents list both warehouses and replace the plain totals with in and
                // out quantities, in and out amounts and their difference.
                arrayOf(
                    "表头信息", "自定义抬头", "表头自定义内容", "单据编号", "客户名称", "客户联系人/电话", "客户地址", "经手人", "换入仓库", "换出仓库", "单据日期",
                    "表体信息", "第一行", "商品名称", "商品编号", "第二行", "规格", "产地", "第三行", "型号", "条码",
                    "生产日期", "有效期至", "有效期(天)", "批号", "第四行", "数量", "单价", "折扣", "金额", "第五行", "备注",
                    "表尾信息", "换货基本数量差", "换入数量", "换出数量", "换货差额", "优惠金额", "优惠后金额", "换入金额", "换出金额", "收付款信息", "附加说明", "摘要",
                    "表尾自定义内容", "打印时间", "空白"
                )
            }

            // Same fields as the sales exchange layout, but the outgoing warehouse, quantity and
            // amount come before the incoming ones.
            OrderType.JHHHD.id -> { // 采购换货单
                arrayOf(
                    "表头信息", "自定义抬头", "表头自定义内容", "单据编号", "客户名称", "客户联系人/电话", "客户地址", "经手人", "换出仓库", "换入仓库", "单据日期",
                    "表体信息", "第一行", "商品名称", "商品编号", "第二行", "规格", "产地", "第三行", "型号",
                    "条码", "生产日期", "有效期至", "有效期(天)", "批号", "第四行", "数量", "单价", "折扣", "金额", "第五行", "备注",
                    "表尾信息", "换货基本数量差", "换出数量", "换入数量", "换货差额", "优惠金额", "优惠后金额", "换出金额", "换入金额", "收付款信息", "附加说明", "摘要",
                    "表尾自定义内容", "打印时间", "空白"
                )
            }

            // Both direct-shipment statistics layouts match the order layout without 商品供应商.
            OrderType.ZHTJXSDD.id -> { // 直发统计销售订单
                arrayOf(
                    "表头信息", "自定义抬头", "表头自定义内容", "单据编号", "客户名称", "客户联系人/电话", "客户地址", "经手人", "仓库", "单据日期",
                    "表体信息", "第一行", "商品名称", "商品编号", "第二行", "规格", "产地", "第三行", "型号", "条码", "生产日期", "有效期至", "有效期(天)", "批号", "第四行", "数量", "单价", "折扣", "金额", "第五行", "备注",
                    "表尾信息", "合计数量", "合计金额", "收付款信息", "附加说明", "摘要", "表尾自定义内容", "打印时间", "空白"
                )
            }

            OrderType.ZHTJXSD.id -> { // 直发统计销售单
                arrayOf(
                    "表头信息", "自定义抬头", "表头自定义内容", "单据编号", "客户名称", "客户联系人/电话", "客户地址", "经手人", "仓库", "单据日期",
                    "表体信息", "第一行", "商品名称", "商品编号", "第二行", "规格", "产地", "第三行", "型号", "条码", "生产日期", "有效期至", "有效期(天)", "批号", "第四行", "数量", "单价", "折扣", "金额", "第五行", "备注",
                    "表尾信息", "合计数量", "合计金额", "收付款信息", "附加说明", "摘要", "表尾自定义内容", "打印时间", "空白"
                )
            }

            // Receipts and payments print account lines of name, amount and remark instead of
            // goods.
            OrderType.SKD.id, OrderType.FKD.id -> { //收款单  付款单
                arrayOf(
                    "表头信息", "自定义抬头", "表头自定义内容", "单据编号", "客户名称", "客户联系人/电话", "客户地址", "经手人", "单据日期",
                    "表体信息", "第一行", "账户名称", "金额", "备注",
                    "表尾信息", "合计金额", "优惠金额", "摘要", "表尾自定义内容", "打印时间", "空白"
                )
            }
            //补充样式
            OrderType.YBFY.id -> { // 应付费用
                arrayOf(
                    "表头信息", "自定义抬头", "表头自定义内容", "单据编号", "客户名称", "客户联系人/电话", "客户地址", "经手人", "单据日期",
                    "表体信息", "第一行", "账户名称", "金额", "备注",
                    "表尾信息", "合计金额", "收付款信息", "摘要", "表尾自定义内容", "打印时间", "空白"
                )
            }

            OrderType.XJFY.id -> { // 现金费用
                arrayOf(
                    "表头信息", "自定义抬头", "表头自定义内容", "单据编号", "经手人", "单据日期",
                    "表体信息", "第一行", "账户名称", "金额", "备注",
                    "表尾信息", "合计金额", "摘要", "附加说明", "表尾自定义内容", "打印时间", "空白"
                )
            }

            OrderType.TXCXZZ.id -> { // 提现充值转账
                arrayOf(
                    "表头信息", "自定义抬头", "表头自定义内容", "单据编号", "经手人", "单据日期",
                    "表体信息", "第一行", "账户名称", "金额", "备注",
                    "表尾信息", "合计金额", "收付款信息", "附加说明", "摘要", "表尾自定义内容", "打印时间", "空白"
                )
            }

            OrderType.QTSR.id -> { // 其他收入
                arrayOf(
                    "表头信息", "自定义抬头", "表头自定义内容", "单据编号", "经手人", "单据日期", "付款单位",
                    "表体信息", "第一行", "账户名称", "金额", "备注",
                    "表尾信息", "合计金额", "收付款信息", "摘要", "附加说明", "表尾自定义内容", "打印时间", "空白"
                )
            }

            // Assembly documents total the outbound and inbound sides separately and have no print
            // time entry.
            OrderType.CZD.id -> { // 组装单
                arrayOf(
                    "表头信息", "自定义抬头", "表头自定义内容", "单据编号", "经手人", "出库仓库", "入库仓库", "单据日期",
                    "表体信息", "第一行", "商品名称", "商品编号", "第二行", "规格", "产地", "第三行", "型号",
                    "条码", "批号", "第四行", "数量", "单价", "金额",
                    "第五行", "备注", "有效期至", "有效期(天)", "生产日期",
                    "表尾信息", "出库数量", "入库数量", "出库金额", "入库金额", "附加说明", "摘要", "表尾自定义内容", "空白"
                )
            }


            else -> {
                // Any document type not matched above yields a single empty name, which has no
                // entry in map, so the lookup below throws IllegalStateException for that vchType.
                arrayOf("")
            }
        }

        // index is unused; only the array order matters.
        ss.forEachIndexed { index, it ->
            var temp = it
            // -1 keeps the template as it is, 1 forces show to true and 2 forces show to false.
            var showInTextOrEdit = -1
            // trueText is tested first, and every occurrence of the suffix is removed, so "折扣true"
            // becomes the map key "折扣" with showInTextOrEdit set to 1.
            if (temp.contains(trueText)) {
                temp = temp.replace(trueText, "")
                showInTextOrEdit = 1
            } else if (temp.contains(falseText)) {
                temp = temp.replace(falseText, "")
                showInTextOrEdit = 2
            }
            // A name missing from map throws, so every name in the arrays above must match a map
            // key exactly, including the ASCII brackets in 有效期(天).
            var printEntity = map[temp] ?: throw IllegalStateException("")
            when (showInTextOrEdit) {
                1 -> {
                    // Cloning before changing show leaves the shared map template unchanged for
                    // this instance.
                    printEntity = printEntity.clone()
                    printEntity.show = true
                }

                2 -> {
                    printEntity = printEntity.clone()
                    printEntity.show = false
                }
            }
            // A name without a suffix adds the map's own PrintEntity instance, so later changes to
            // that list item also change the matching template in this PrintField's map.
            list.add(printEntity)
        }
        // The caller, getSetting, is what saves this list; assemblyData only builds it.
        return list
    }


}
