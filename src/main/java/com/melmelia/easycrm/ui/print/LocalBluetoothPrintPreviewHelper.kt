/*
 * Builds an ordered list of preview and print entities for one document from a PrintEntity2 and
 * the field settings that PrintField returns for the given vchType. Header, table and footer
 * groups are read from setting indexes 0, 1 and 2. The flow goes title lines, labelled header
 * lines, a divider, the goods or account tables, another divider, then the footer lines. Table
 * cells come from a shared helper that splits a row into equal-width columns for the chosen paper
 * width and wraps long cells onto extra rows. Before each goods table is built, the name column's
 * title is changed in place on the index-1 settings, so that renaming must happen before the table
 * call that reads it.
 */
package com.melmelia.easycrm.ui.print

import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PrintAccount
import com.melmelia.easycrm.data.model.PrintEntity
import com.melmelia.easycrm.data.model.PrintEntity2
import com.melmelia.easycrm.data.model.PrintPType
import com.melmelia.easycrm.util.detailToday
import com.melmelia.easycrm.util.haveAccount
import com.melmelia.easycrm.util.haveCommodity

/**
 * Stateless helper: every method works only on its arguments, plus the in-place title change on
 * the settings list passed to setTitleProductName.
 */
object LocalBluetoothPrintPreviewHelper {
    /**
     * 组装单据打印预览数据
     */
    fun fetchOrderPrintPreviewData(
        printEntity: PrintEntity2,
        vchType: Int,
        printerPaperWidth: String,
        dividerStr: String,
        addProductIndex: Boolean
    ): List<PrintPreviewUtils.PrintAndPreviewEntity> {
        // Entities are appended in print order, and the caller gets them back in that same order.
        val printAndPreviewList = mutableListOf<PrintPreviewUtils.PrintAndPreviewEntity>()

        //打印项设置项：
        val printConfig = PrintField(vchType).getTableSetting()
        // An empty settings list produces no preview at all. When it is not empty, indexes 1 and 2
        // are read further down as well as index 0.
        if (printConfig.isEmpty()) {
            return emptyList()
        }

        //一、处理单据标题：
        for (it in printConfig[0]) {
            if (it.id == PrintFieldEnum.CustomTitle.id) {
                val checkItem = it.content + printEntity.title
                printAndPreviewList.add(
                    PrintPreviewUtils.TitlePreviewEntity(checkItem)
                )
            }
        }
        // This second pass over the header group keeps the group's configured order and turns each
        // recognised id into one single-line entity.
        for (checkItem in printConfig[0]) {
            val checkItemValue = when (checkItem.id) {
                PrintFieldEnum.CustomTitleContent.id -> {
                    checkItem.content
                }

                // Each labelled branch starts with a non-empty label, so its result is never
                // empty. String concatenation turns a null field into the text "null" and does not
                // drop the line.
                PrintFieldEnum.BillNum.id -> {
                    "单号：" + printEntity.Number
                }

                PrintFieldEnum.Supplier.id -> {
                    "商品供应商：" + printEntity.Supply
                }

                PrintFieldEnum.CustomerName.id -> {
                    "客户名称：" + printEntity.BName
                }

                PrintFieldEnum.CustomerTel.id -> {
                    "客户联系人/电话：" + printEntity.PersonAndTel
                }

                PrintFieldEnum.CustomerAddress.id -> {
                    "客户地址：" + printEntity.Address
                }

                PrintFieldEnum.EType.id -> {
                    "经手人：" + printEntity.EName
                }

                PrintFieldEnum.Warehouse.id -> {
                    "仓库：" + printEntity.KName
                }

                PrintFieldEnum.OutWarehouse.id -> {
                    "发货仓库：" + printEntity.KOutName
                }

                // InWarehouse, ExIneWarehouse and InboundWarehouse all read KName. The outgoing
                // variants all read KOutName.
                PrintFieldEnum.InWarehouse.id -> {
                    "收货仓库：" + printEntity.KName
                }

                PrintFieldEnum.ExOutWarehouse.id -> {
                    "换出仓库：" + printEntity.KOutName
                }

                PrintFieldEnum.ExIneWarehouse.id -> {
                    "换入仓库：" + printEntity.KName
                }

                PrintFieldEnum.BillDate.id -> {
                    "单据日期：" + printEntity.Date
                }

                PrintFieldEnum.SalePerson.id -> {
                    "业务员：" + printEntity.EName
                }

                PrintFieldEnum.SaleDate.id -> {
                    "销售日期：" + printEntity.Date
                }

                PrintFieldEnum.PayUnitName.id -> {
                    "付款单位：" + printEntity.BName
                }

                PrintFieldEnum.OutboundWarehouse.id -> {
                    "出库仓库：" + printEntity.KOutName
                }

                PrintFieldEnum.InboundWarehouse.id -> {
                    "入库仓库：" + printEntity.KName
                }

                else -> {
                    // Unknown ids map to null here, and the check below skips them.
                    null
                }
            }
            // Only a blank CustomTitleContent or an unrecognised id gets filtered out at this
            // point.
            if (!checkItemValue.isNullOrEmpty()) {
                printAndPreviewList.add(
                    PrintPreviewUtils.TextSignleLinePrintPreviewEntity(checkItemValue)
                )
            }
        }

        //分割线
        printAndPreviewList.add(
            fetchDividerPrintPreviewData(dividerStr, printerPaperWidth)
        )

        //二、处理账户或商品信息：
        if (haveCommodity(vchType)) { //商品
            // haveCommodity is tested before haveAccount, so a type that passes both shows only
            // goods. A type that passes neither leaves this section empty, and the two dividers
            // around it then print back to back.
            if (vchType == OrderType.XSHHD.id) { //换货单：换入商品、换出商品
                // Renaming must come before the table call, because the title row is built from
                // field.title. The rename stays on the shared settings objects, so the next
                // setTitleProductName call overwrites it.
                setTitleProductName(printConfig[1], "换入商品")
                // For OrderType.XSHHD, PList is printed first under 换入商品 and PList2 second under
                // 换出商品, with a divider between them.
                printAndPreviewList.addAll(
                    fetchProductPrintPreviewData(
                        printEntity.PList,
                        printConfig[1],
                        printerPaperWidth,
                        addProductIndex
                    )
                )

                printAndPreviewList.add(
                    fetchDividerPrintPreviewData(dividerStr, printerPaperWidth)
                )

                setTitleProductName(printConfig[1], "换出商品")
                printAndPreviewList.addAll(
                    fetchProductPrintPreviewData(
                        printEntity.PList2,
                        printConfig[1],
                        printerPaperWidth,
                        addProductIndex
                    )
                )
            } else if (vchType == OrderType.JHHHD.id) { //采购换货单：换出商品、换入商品
                // OrderType.JHHHD uses the reverse order: PList2 first under 换出商品, then PList
                // under 换入商品.
                setTitleProductName(printConfig[1], "换出商品")
                printAndPreviewList.addAll(
                    fetchProductPrintPreviewData(
                        printEntity.PList2,
                        printConfig[1],
                        printerPaperWidth,
                        addProductIndex
                    )
                )

                printAndPreviewList.add(
                    fetchDividerPrintPreviewData(dividerStr, printerPaperWidth)
                )

                setTitleProductName(printConfig[1], "换入商品")
                printAndPreviewList.addAll(
                    fetchProductPrintPreviewData(
                        printEntity.PList,
                        printConfig[1],
                        printerPaperWidth,
                        addProductIndex
                    )
                )
            } else if (vchType == OrderType.CZD.id) {  //出库商品、入库商品
                // OrderType.CZD prints PList2 as 出库商品 first, then PList as 入库商品.
                setTitleProductName(printConfig[1], "出库商品")
                printAndPreviewList.addAll(
                    fetchProductPrintPreviewData(
                        printEntity.PList2,
                        printConfig[1],
                        printerPaperWidth,
                        addProductIndex
                    )
                )

                printAndPreviewList.add(
                    fetchDividerPrintPreviewData(dividerStr, printerPaperWidth)
                )

                setTitleProductName(printConfig[1], "入库商品")
                printAndPreviewList.addAll(
                    fetchProductPrintPreviewData(
                        printEntity.PList,
                        printConfig[1],
                        printerPaperWidth,
                        addProductIndex
                    )
                )
            } else if (vchType == OrderType.ZHTJXSD.id || vchType == OrderType.ZHTJXSDD.id) { //组合套件销售：套件商品、套件商品明细
                // Both combo types print PList as 套件商品 and then PList2 as 套件商品明细, with a divider
                // between them.
                setTitleProductName(printConfig[1], "套件商品")
                printAndPreviewList.addAll(
                    fetchProductPrintPreviewData(
                        printEntity.PList,
                        printConfig[1],
                        printerPaperWidth,
                        addProductIndex
                    )
                )

                printAndPreviewList.add(
                    fetchDividerPrintPreviewData(dividerStr, printerPaperWidth)
                )
                setTitleProductName(printConfig[1], "套件商品明细")
                printAndPreviewList.addAll(
                    fetchProductPrintPreviewData(
                        printEntity.PList2,
                        printConfig[1],
                        printerPaperWidth,
                        addProductIndex
                    )
                )

            } else {
                // Every other goods type prints PList alone, and the PName title is left as it is
                // in the settings.
                printAndPreviewList.addAll(
                    fetchProductPrintPreviewData(
                        printEntity.PList,
                        printConfig[1],
                        printerPaperWidth,
                        addProductIndex
                    )
                )
            }
        } else if (haveAccount(vchType)) { //账户
            // Account-type documents print AccountSubjects as a table, using the same index-1
            // field group that goods use.
            printAndPreviewList.addAll(
                fetchAccountPrintPreviewData(
                    printEntity.AccountSubjects,
                    printConfig[1],
                    printerPaperWidth,
                    addProductIndex
                )
            )
        }

        //分割线
        printAndPreviewList.add(
            fetchDividerPrintPreviewData(dividerStr, printerPaperWidth)
        )
        //三、打印表尾：
        for (checkItem in printConfig[2]) {
            // A Receive entry expands into two lines for each RPAccounts entry, or into nothing
            // when there are none. The continue skips the single-line mapping below.
            if (checkItem.id == PrintFieldEnum.Receive.id) {
                val list = getReceiptAndPaymentInfo(printEntity)
                list.forEach {
                    printAndPreviewList.add(
                        PrintPreviewUtils.TextSignleLinePrintPreviewEntity(it)
                    )
                }
                continue
            }

            val checkItemValue = when (checkItem.id) {
                PrintFieldEnum.CustomEndContent.id -> {
                    checkItem.content
                }

                PrintFieldEnum.Qty.id -> {
                    "合计数量：" + printEntity.QtyTotal
                }

                PrintFieldEnum.Total.id -> {
                    "合计金额：" + printEntity.Total
                }

                PrintFieldEnum.PreferentialAmount.id -> {
                    "优惠金额：" + printEntity.YH
                }

                PrintFieldEnum.AfterAmount.id -> {
                    "优惠后金额：" + printEntity.YHTotal
                }

                PrintFieldEnum.FJSM.id -> {
                    "附加说明：" + printEntity.Comment
                }

                PrintFieldEnum.KHJK.id -> {
                    "应收余款：" + printEntity.ArTotal
                }

                PrintFieldEnum.ZY.id -> {
                    "摘要：" + printEntity.Summary
                }

                // HHJBSLC and Qty both print QtyTotal, and HHCE and Total both print Total. Only
                // the label differs.
                PrintFieldEnum.HHJBSLC.id -> {
                    "换货基本数量差：" + printEntity.QtyTotal
                }

                PrintFieldEnum.HRSL.id -> {
                    "换入数量：" + printEntity.inTotal
                }

                PrintFieldEnum.HCSL.id -> {
                    "换出数量：" + printEntity.outTotal
                }

                PrintFieldEnum.HRJE.id -> {
                    "换入金额：" + printEntity.InMoney
                }

                PrintFieldEnum.HCJE.id -> {
                    "换出金额：" + printEntity.OutMoney
                }

                PrintFieldEnum.HHCE.id -> {
                    "换货差额：" + printEntity.Total
                }

                PrintFieldEnum.BCYS.id -> {
                    "本次应收：" + printEntity.bc
                }

                PrintFieldEnum.LJYS.id -> {
                    "累计应收：" + printEntity.lj
                }

                PrintFieldEnum.YSYE.id -> {
                    "预收余额：" + printEntity.yj
                }

                PrintFieldEnum.RXSHJ.id -> {
                    "销售合计：" + printEntity.rbbxshj
                }

                PrintFieldEnum.RTHHJ.id -> {
                    "退货合计：" + printEntity.rbbthhj
                }

                PrintFieldEnum.RHHHJ.id -> {
                    "换货合计：" + printEntity.rbbhhhj
                }

                PrintFieldEnum.RSKHJ.id -> {
                    "收款合计：" + printEntity.rbbskhj
                }

                PrintFieldEnum.RFKHJ.id -> {
                    "付款合计：" + printEntity.rbbfkhj
                }

                PrintFieldEnum.RYISHJ.id -> {
                    "应收合计：" + printEntity.rbbyishj
                }

                PrintFieldEnum.RYUSHJ.id -> {
                    "预收合计：" + printEntity.rbbyushj
                }

                PrintFieldEnum.RYHHJ.id -> {
                    "优惠合计：" + printEntity.rbbyhhj
                }

                PrintFieldEnum.CXHJXL.id -> {
                    "合计销量：" + printEntity.AllSaleQty
                }

                PrintFieldEnum.CXHJZMKC.id -> {
                    "合计账面库存：" + printEntity.AllStockQty
                }

                PrintFieldEnum.AssistCountOneTotal.id -> {
                    "辅助数量1合计：" + printEntity.AssistQtyOneTotal
                }

                // The print time comes from detailToday, read when this line is built, and not
                // from printEntity.
                PrintFieldEnum.PrintTime.id -> {
                    "打印时间：" + detailToday
                }

                PrintFieldEnum.OutboundQuantity.id -> {
                    "出库数量：" + printEntity.outTotal
                }

                PrintFieldEnum.InboundQuantity.id -> {
                    "入库数量：" + printEntity.inTotal
                }

                PrintFieldEnum.OutboundAmount.id -> {
                    "出库金额：" + printEntity.OutMoney
                }

                PrintFieldEnum.InboundAmount.id -> {
                    "入库金额：" + printEntity.InMoney
                }

                else -> {
                    null
                }
            }
            // As with the header, only a blank CustomEndContent or an unrecognised id is dropped.
            if (!checkItemValue.isNullOrEmpty()) {
                printAndPreviewList.add(
                    PrintPreviewUtils.TextSignleLinePrintPreviewEntity(checkItemValue)

                )
            }
        }
        return printAndPreviewList
    }

    /**
     * 分割线打印
     */
    fun fetchDividerPrintPreviewData(
        dividerStr: String,
        printerPaperWidth: String
    ): PrintPreviewUtils.PrintAndPreviewEntity {
        //计算分割线 T 的长度
        val tLen = PrintPreviewUtils.getStringPrintWidth(dividerStr)
        // The divider repeats whole copies of dividerStr until the next copy would pass the
        // paper's character width. For example, on 80mm paper (44) with a divider measuring 2, T =
        // 22 copies. With a divider measuring 3, T = 14, and the 2 leftover columns stay empty.
        val T = getPrinterMaxWidth(printerPaperWidth) / tLen
        val homogeneousBuilder = StringBuilder()
        for (h in 0 until T) {
            homogeneousBuilder.append(dividerStr)
        }
        val homogeneousStr = homogeneousBuilder.toString()
        // The entity keeps both the single unit and the repeated line.
        return PrintPreviewUtils.DividerLinePrintPreviewEntity(dividerStr, homogeneousStr)
    }

    /**
     * 获取账户信息预览内容
     */
    private fun fetchAccountPrintPreviewData(
        accountList: List<PrintAccount>,
        accountFieldList: List<PrintEntity>,
        printerPaperWidth: String,
        addIndex: Boolean
    ): MutableList<PrintPreviewUtils.PrintAndPreviewEntity> {
        // Output is one header table, then for each account a wrap entity followed by that
        // account's table rows.
        val printAndPreviewList = mutableListOf<PrintPreviewUtils.PrintAndPreviewEntity>()

        // Only PAccountName, PTotal and PRemark fields are kept, in their configured order.
        // Because getAccountStrList yields exactly one cell for each of these ids, every account
        // row has the same column count as the header.
        val accountTitleList = getAccountTitleList(accountFieldList)
        val accountTitleStrList = getAccountTitleStrList(accountTitleList)

        // The header table is built from the titles alone. Each returned row becomes one table
        // entity, and a long title adds extra rows.
        val headTable = genPrintPreviewTable(getPrinterMaxWidth(printerPaperWidth), accountTitleStrList)
        if (headTable.isNotEmpty()) {
            headTable.forEach {
                printAndPreviewList.add(
                    PrintPreviewUtils.TextTablePrintPreviewEntity(it)
                )
            }
        }

        // Numbering is 1-based and follows the order of accountList. It is added only when
        // addIndex is set.
        accountList.forEachIndexed { index, account ->
            printAndPreviewList.add(
                // 换行
                PrintPreviewUtils.WrapPrintPreviewEntity()
            )
            // When an index is given, the account name cell is prefixed with it, as in "2、name"
            // for the second account.
            val accountStrList = getAccountStrList(accountTitleList, account, if (addIndex) (index + 1) else null)
            val accountTable = genPrintPreviewTable(getPrinterMaxWidth(printerPaperWidth), accountStrList)
            if (accountTable.isNotEmpty()) {
                accountTable.forEach {
                    printAndPreviewList.add(
                        PrintPreviewUtils.TextTablePrintPreviewEntity(it)
                    )
                }
            }
        }


        return printAndPreviewList
    }

    /**
     * Produces one string per title field, in title order. Missing or empty values become the "无"
     * placeholder through addTextOrDefaultStr.
     */
    private fun getAccountStrList(
        titleList: List<PrintEntity>,
        account: PrintAccount,
        index: Int?
    ): MutableList<String> {
        val list = mutableListOf<String>()
        titleList.forEach {
            when (it.id) {
                PrintFieldEnum.PAccountName.id -> {
                    val accountName = addTextOrDefaultStr(account.AFullName)
                    list.add(
                        if (index != null) {
                            "${index}、$accountName"
                        } else {
                            accountName
                        }
                    )
                }

                PrintFieldEnum.PTotal.id -> {
                    // account.Total is printed as given, with no formatting applied here.
                    list.add(addTextOrDefaultStr(account.Total))
                }

                PrintFieldEnum.PRemark.id -> {
                    list.add(addTextOrDefaultStr(account.Remarks))
                }
            }
        }
        return list
    }

    /**
     * 获取商品信息打印预览内容
     */
    private fun fetchProductPrintPreviewData(
        pType: List<PrintPType>,
        productFieldList: List<PrintEntity>,
        printerPaperWidth: String,
        addIndex: Boolean
    ): MutableList<PrintPreviewUtils.PrintAndPreviewEntity> {
        // The title rows are printed once as the header. After that, each product gets a wrap
        // entity and then one or more table rows per configured line.
        val printAndPreviewList = mutableListOf<PrintPreviewUtils.PrintAndPreviewEntity>()
        // The settings are split into printed lines at the LineOne to LineFive markers. The same
        // line layout then drives both the header and every product, so a title column and its
        // value column share the same width.
        val productTitleTable = getProductTitlesTable(productFieldList)
        // Each title line becomes a separate table. A title too wide for its column continues on
        // the following rows, under the same left offset.
        getProductTitleStrTable(productTitleTable).forEach {
            val headTable = genPrintPreviewTable(getPrinterMaxWidth(printerPaperWidth), it)
            if (headTable.isNotEmpty()) {
                headTable.forEach { line ->
                    printAndPreviewList.add(
                        PrintPreviewUtils.TextTablePrintPreviewEntity(line)
                    )
                }
            }
        }

        // The lambda parameter shadows the list name pType. Inside the loop, pType is the single
        // product.
        pType.forEachIndexed { index, pType ->
            printAndPreviewList.add(
                // 换行
                PrintPreviewUtils.WrapPrintPreviewEntity()
            )

            // The optional 1-based index goes only on the PName cell. Each product's numbering
            // restarts at 1 on every call, so the two lists of an exchange document are numbered
            // separately.
            getProductStrTable(pType, productTitleTable, if (addIndex) (index + 1) else null).forEach {
                val productTable = genPrintPreviewTable(getPrinterMaxWidth(printerPaperWidth), it)
                if (productTable.isNotEmpty()) {
                    productTable.forEach { line ->
                        printAndPreviewList.add(
                            PrintPreviewUtils.TextTablePrintPreviewEntity(line)
                        )
                    }
                }
            }

        }

        return printAndPreviewList
    }

    /**
     * 获取商品每行行字段标题表格
     */
    private fun getProductTitlesTable(fieldList: List<PrintEntity>) : MutableList<MutableList<PrintEntity>>{
        // Empty settings give no lines, so neither a header nor product values are printed. Only
        // the wrap entities between products remain.
        if (fieldList.isEmpty()) {
            return mutableListOf()
        }
        val table = mutableListOf<MutableList<PrintEntity>>()
        var line = mutableListOf<PrintEntity>()

        for (field in fieldList) {
            when(field.id) {
                PrintFieldEnum.LineOne.id,
                PrintFieldEnum.LineTwo.id,
                PrintFieldEnum.LineThree.id,
                PrintFieldEnum.LineFour.id,
                PrintFieldEnum.LineFive.id -> {
                    // A line marker closes the current line only if it holds fields. This means
                    // leading or consecutive markers never create empty lines. For example,
                    // [PName, LineOne, LineTwo, PQty] becomes [[PName], [PQty]].
                    if (line.isNotEmpty()) {
                        table.add(line)
                        line = mutableListOf()
                    }
                    continue
                }

                else -> {}
            }
            // Fields of any type other than 0 or 1 are skipped, but line markers are handled
            // before this check whatever their type.
            if (field.type != 1 && field.type != 0) continue
            line.add(field)
        }

        // Fields after the last marker, or all fields when there are no markers, form the final
        // line.
        if (line.isNotEmpty()) table.add(line)
        return table
    }

    /**
     * Copies each field's title into a parallel string table with the same shape as the field
     * table.
     */
    private fun getProductTitleStrTable(titleList: List<List<PrintEntity>>) : MutableList<MutableList<String>> {
        if (titleList.isEmpty()) return mutableListOf()
        val list = mutableListOf<MutableList<String>>()
        for (item in titleList) {
            val line = mutableListOf<String>()
            for (field in item) {
                line.add(field.title)
            }
            list.add(line)
        }
        return list
    }

    /**
     * Builds one string line per title line, taking values from the product in the same field
     * order.
     */
    private fun getProductStrTable(pType: PrintPType, titleTable: List<List<PrintEntity>>, index: Int?) : MutableList<MutableList<String>>{
        if (titleTable.isEmpty()) return mutableListOf()
        val table = mutableListOf<MutableList<String>>()

        for (titlelineList in titleTable) {
            val strLineList = mutableListOf<String>()
            titlelineList.forEach {
                // A title field whose id has no branch here adds no cell. The value line can then
                // be shorter than its title line, and genPrintPreviewTable divides the width by
                // that smaller count.
                when (it.id) {
                    PrintFieldEnum.PName.id -> {
                        val pname = addTextOrDefaultStr(pType.PTypeName)
                        strLineList.add(
                            if (index != null) {
                                "${index}、$pname"
                            } else {
                                pname
                            }
                        )
                    }

                    PrintFieldEnum.PNum.id -> {
                        strLineList.add(addTextOrDefaultStr(pType.PUserCode))
                    }

                    PrintFieldEnum.PStandard.id -> {
                        strLineList.add(addTextOrDefaultStr(pType.Standard))
                    }

                    PrintFieldEnum.PArea.id -> {
                        strLineList.add(addTextOrDefaultStr(pType.Area))
                    }

                    PrintFieldEnum.AssistCountOne.id -> {
                        strLineList.add(addTextOrDefaultStr(pType.AssistCountOne))
                    }

                    PrintFieldEnum.Ptype.id -> {
                        strLineList.add(addTextOrDefaultStr(pType.Type))
                    }

                    PrintFieldEnum.PQty.id -> {
                        // Quantity and unit are joined before the empty check, so "无" appears only
                        // when the joined text is empty.
                        strLineList.add(addTextOrDefaultStr(pType.Qty + pType.Uname))
                    }

                    PrintFieldEnum.PPrice.id -> {
                        strLineList.add(addTextOrDefaultStr(pType.Price))
                    }

                    PrintFieldEnum.PDiscount.id -> {
                        strLineList.add(addTextOrDefaultStr(pType.Discount))
                    }

                    PrintFieldEnum.PTotal.id -> {
                        strLineList.add(addTextOrDefaultStr(pType.DiscountTotal))
                    }

                    PrintFieldEnum.PBarcode.id -> {
                        strLineList.add(addTextOrDefaultStr(pType.BarCode))
                    }

                    PrintFieldEnum.PRemark.id -> {
                        strLineList.add(addTextOrDefaultStr(pType.Remarks))
                    }

                    PrintFieldEnum.PJobNumber.id -> {
                        strLineList.add(addTextOrDefaultStr(pType.JobNumber))
                    }

                    PrintFieldEnum.UsefulEndDate.id -> {
                        strLineList.add(addTextOrDefaultStr(pType.UsefulEndDate))
                    }

                    PrintFieldEnum.UsefulLifeDay.id -> {
                        strLineList.add(addTextOrDefaultStr(pType.UsefulLifeDay))
                    }

                    PrintFieldEnum.OutFactoryDate.id -> {
                        strLineList.add(addTextOrDefaultStr(pType.OutFactoryDate))
                    }

                    PrintFieldEnum.CXXSSL.id -> {
                        // CXXSSL shows the same Qty as PQty, but without the unit appended.
                        strLineList.add(addTextOrDefaultStr(pType.Qty))
                    }

                    PrintFieldEnum.CXZMKC.id -> {
                        strLineList.add(addTextOrDefaultStr(pType.stockQty))
                    }

                    PrintFieldEnum.RetailPrice.id -> {
                        strLineList.add(addTextOrDefaultStr(pType.RetailPrice))
                    }

                    PrintFieldEnum.DefaultSellingPrice1.id -> {
                        strLineList.add(addTextOrDefaultStr(pType.DefaultSellingPrice1))
                    }

                    PrintFieldEnum.DefaultSellingPrice2.id -> {
                        strLineList.add(addTextOrDefaultStr(pType.DefaultSellingPrice2))
                    }

                    PrintFieldEnum.DefaultSellingPrice3.id -> {
                        strLineList.add(addTextOrDefaultStr(pType.DefaultSellingPrice3))
                    }
                    else -> {}
                }
            }

            // A line where no field matched is dropped entirely, so a product can print fewer
            // lines than the header.
            if (strLineList.isNotEmpty()) table.add(strLineList)
        }

        return table
    }

    // === 账户打印开始 ===
    private fun getAccountTitleList(titleList: List<PrintEntity>): MutableList<PrintEntity> {
        // The filter keeps the configured order and any duplicates among the three accepted ids.
        return titleList.filter {
            it.id == PrintFieldEnum.PAccountName.id
                    || it.id == PrintFieldEnum.PTotal.id
                    || it.id == PrintFieldEnum.PRemark.id
        }.toMutableList()
    }

    private fun getAccountTitleStrList(titleList: List<PrintEntity>) : MutableList<String> {
        if (titleList.isEmpty()) return mutableListOf()
        val list = mutableListOf<String>()
        for (field in titleList) {
            list.add(field.title)
        }
        return list
    }
    // === 账户打印结束 ===

    private fun setTitleProductName(titleList: List<PrintEntity>, newTitle: String) {
        // Changes the title of every PName field in place. Because these settings objects are
        // reused for the second list of an exchange document, each table must be preceded by its
        // own rename.
        for (item in titleList) {
            if (item.id == PrintFieldEnum.PName.id) item.title = newTitle
        }
    }

    private fun getReceiptAndPaymentInfo(printEntity: PrintEntity2): MutableList<String> {
        val list = mutableListOf<String>()
        // A null or empty RPAccounts returns the empty list, so a Receive entry then prints
        // nothing.
        if (printEntity.RPAccounts.isNullOrEmpty()) return list
        printEntity.RPAccounts.forEach {
            list.add("收付款账户：" + it.AFullName)
            list.add("收付款信息：" + it.Total)
        }
        return list
    }

    /**
     * Null and "" both become "无". Whitespace-only text is kept as it is.
     */
    private fun addTextOrDefaultStr(text: String?): String = if (text.isNullOrEmpty()) "无" else text

    // 获取打印字符最大宽度
    fun getPrinterMaxWidth(printerPoperWidth: String): Int {
        // The value is measured in print-width units and used as the full line width. Any
        // unrecognised paper width falls back to the 58mm value of 28.
        return when(printerPoperWidth) {
            "58mm" -> 28
            "80mm" -> 44
            "110mm" -> 66
            else -> 28
        }
    }

    /**
     * 生成打印表格
     * @param printMaxWidth 打印最大行宽
     * @param sourceData 单行数据
     */
    private fun genPrintPreviewTable(printMaxWidth: Int, sourceData: List<String>): MutableList<MutableList<PrintPreviewUtils.TextAndPositionPreviewEntity>> {
        if (sourceData.isEmpty()) return mutableListOf()
        val table = mutableListOf<MutableList<PrintPreviewUtils.TextAndPositionPreviewEntity>>()

        // Each cell gets an equal share of the line, and content is limited to one unit less so
        // that neighbouring cells stay apart. For example, 44 wide with 3 cells gives a share of
        // 14, a content limit of 13, and left offsets of 0, 14 and 28. Any remainder of the
        // integer division stays unused at the right edge.
        val lineItemMaxWidth = printMaxWidth / sourceData.size
        val currentLineItemMaxWidth = lineItemMaxWidth - 1
        //当前X轴偏移位置
        var offsetX = 0

        sourceData.forEach {
            val itemLen = PrintPreviewUtils.getStringPrintWidth(it)

            // Only text strictly narrower than the limit stays whole. Text exactly at the limit,
            // for example 13 with a limit of 13, is sent through splitStringBylength.
            if (itemLen < currentLineItemMaxWidth) {
                //不超出最大长度
                if (table.firstOrNull() == null) table.add(mutableListOf())
                table.first().add(
                    PrintPreviewUtils.TextAndPositionPreviewEntity(
                        text = it,
                        left = offsetX,
                        maxWidth = lineItemMaxWidth,
                        length = itemLen
                    )
                )
            } else {
                //超出最大长度需要分割
                PrintPreviewUtils.splitStringBylength(it, currentLineItemMaxWidth)
                    .forEachIndexed { index, s ->
                        if (table.getOrNull(index) == null) table.add(index, mutableListOf())
                        // The piece at position i goes into row i, and rows are created as needed.
                        // Rows may therefore hold different numbers of cells, and each cell's left
                        // offset keeps it in its own column.
                        table[index].add(
                            PrintPreviewUtils.TextAndPositionPreviewEntity(
                                text = s,
                                left = offsetX,
                                maxWidth = lineItemMaxWidth,
                                length = PrintPreviewUtils.getStringPrintWidth(s)
                            )
                        )
                    }
            }
            // The offset moves by the full share even for text that was split, so the columns
            // after it keep their place.
            offsetX += lineItemMaxWidth
        }

        return table
    }
}
