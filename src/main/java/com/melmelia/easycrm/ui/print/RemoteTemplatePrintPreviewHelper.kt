/*
 * Builds the ordered list of print-preview entities for one order from a template stored as JSON
 * for each document type. fetchOrderPrintPreviewData loads the template through getRemoteTemplate,
 * then walks its pages in a fixed order: title, header fields, divider, item or account table,
 * blank lines, divider, end fields and trailing blank lines. Table sections come from the
 * fetch*PrintPreviewData methods. These first split the columns into groups that fit the paper
 * with splitFieldsByMaxWidth, then lay out each group through the genBody* methods, which wrap
 * long cell text onto extra rows. The paper width string is turned into a width budget by
 * getPrinterMaxWidth, which also sizes the dividers, and the object keeps no mutable state between
 * calls.
 */
package com.melmelia.easycrm.ui.print

import com.google.gson.Gson
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PrintAccount
import com.melmelia.easycrm.data.model.PrintEntity2
import com.melmelia.easycrm.data.model.PrintPType
import com.melmelia.easycrm.data.model.bluetooth.BlueToothPrintData
import com.melmelia.easycrm.data.model.bluetooth.Field
import com.melmelia.easycrm.ui.print.computerprint.ComputerTemplatePrintSettingUtils
import com.melmelia.easycrm.util.getPicFieldValue
import com.melmelia.easycrm.util.getReceivePaymentInfo
import com.melmelia.easycrm.util.getTableFiledValue
import com.melmelia.easycrm.util.getTitleFiledValue
import com.melmelia.easycrm.util.haveAccount
import com.melmelia.easycrm.util.haveCommodity

/**
 * 服务器模板打印预览工具类。
 */
object RemoteTemplatePrintPreviewHelper {
    /**
     * Field name of the table column whose header is replaced by the section label passed in, such
     * as an exchange label or the account label. Both the item table and the account table use it.
     */
    private const val PRODUCT_NAME = "PFullName"
    /**
     * 获取指定订单的打印预览数据。
     *
     * @param printEntity 打印实体，包含订单主信息、商品列表和账户列表。
     * @param vchType 单据类型
     * @param dividerStr 分割线的字符串
     * @param printerPaperWidth 打印机的纸张大小
     */
    fun fetchOrderPrintPreviewData(
        printEntity: PrintEntity2,vchType:Int,dividerStr:String,printerPaperWidth:String
    ): List<PrintPreviewUtils.PrintAndPreviewEntity> {
        // Entities are appended in print order. If no template can be loaded, the list comes back
        // empty and the caller gets no preview at all, not a partial one.
        return mutableListOf<PrintPreviewUtils.PrintAndPreviewEntity>().apply {
            // Null when no template is stored for this document type, or when looking it up or
            // parsing it throws.
            val remoteTemplate = getRemoteTemplate(vchType = vchType)
            if (remoteTemplate != null){
                //转换头部标题
                val titleFields = remoteTemplate.Pages.TitlePage.Fields
                if (titleFields.isNotEmpty()){
                    // Only the first title field is printed; any further title fields are ignored.
                    val titleField = titleFields.first()
                    // Elvis binds tighter than ==, so a null FontStyle counts as 0 and means not
                    // bold. Only the value 1 turns bold on.
                    val bold = if (titleField.FontStyle?:0 == 1) 1 else 0
                    // A null FontSize defaults to 2, so double size is used only when the template
                    // sets FontSize to exactly 1.
                    val doubleSize = if (titleField.FontSize?:2 ==  1) 1 else 0
                    add(PrintPreviewUtils.TitlePreviewEntity(titleField.DisName, bold, doubleSize))
                }
                //转换头部信息
                val handerFields = remoteTemplate.Pages.HanderPage.Fields
                if (handerFields.isNotEmpty()) {
                    // Each header field becomes its own single text line, with its value taken
                    // from the order by getTitleFiledValue.
                    handerFields.forEach { field ->
                        val textEntity = getTitleFiledValue(printEntity, field)
                        val bold = if (field.FontStyle ?: 0 == 1) 1 else 0
                        add(
                            PrintPreviewUtils.TextSignleLinePrintPreviewEntity(
                                textEntity,
                                bold
                            )
                        )
                    }
                }
                //分割线
                add(fetchDividerPrintPreviewData(dividerStr, printerPaperWidth))
                //转换表格主体
                val tableFields = remoteTemplate.Pages.TablePage.Fields
                // TableIndex is passed on as the addIndex flag, which decides whether each
                // record's first cell gets a 1-based sequence prefix.
                val tableIndex = remoteTemplate.Pages.TablePage.TableIndex
                if (tableFields.isNotEmpty()) {
                    // Commodity types are checked first, so a type for which both haveCommodity
                    // and haveAccount hold prints as an item table. When neither holds, no table
                    // is added, but the blank lines and the closing divider below still are.
                    if (haveCommodity(vchType)) {
                        // For XSHHD, the PList section labelled 换入商品 comes first and the PList2
                        // section labelled 换出商品 second, with a divider between them. JHHHD below
                        // uses the reverse order and labels.
                        if (vchType == OrderType.XSHHD.id) {
                            addAll(
                                fetchProductPrintPreviewData(
                                    printEntity.PList,
                                    tableFields,
                                    printerPaperWidth,
                                    tableIndex,
                                    "换入商品"
                                )
                            )
                            add(fetchDividerPrintPreviewData(dividerStr, printerPaperWidth))
                            addAll(
                                fetchProductPrintPreviewData(
                                    printEntity.PList2,
                                    tableFields,
                                    printerPaperWidth,
                                    tableIndex,
                                    "换出商品"
                                )
                            )
                        } else if (vchType == OrderType.JHHHD.id) {
                            // Each section repeats its own column headers, because
                            // fetchProductPrintPreviewData always emits header rows before item
                            // rows.
                            addAll(
                                fetchProductPrintPreviewData(
                                    printEntity.PList2,
                                    tableFields,
                                    printerPaperWidth,
                                    tableIndex,
                                    "换出商品"
                                )
                            )
                            add(fetchDividerPrintPreviewData(dividerStr, printerPaperWidth))
                            addAll(
                                fetchProductPrintPreviewData(
                                    printEntity.PList,
                                    tableFields,
                                    printerPaperWidth,
                                    tableIndex,
                                    "换入商品"
                                )
                            )
                        } else {
                            // All other item documents print only PList, with the name column
                            // headed 商品名称.
                            addAll(
                                fetchProductPrintPreviewData(
                                    printEntity.PList,
                                    tableFields,
                                    printerPaperWidth,
                                    tableIndex,
                                    "商品名称"
                                )
                            )
                        }
                    } else if (haveAccount(vchType)) {
                        // Account documents print AccountSubjects with the same column grouping
                        // and wrapping rules as items; the PFullName column header becomes 账户名称.
                        addAll(
                            fetchAccountPrintPreviewData(
                                printEntity.AccountSubjects, tableFields,
                                printerPaperWidth, tableIndex,
                                "账户名称"
                            )
                        )
                    }
                }
                //表格结束之后的空行
                val blankLine = remoteTemplate.Pages.TablePage.BlankLine
                // repeat with a count of zero or below adds nothing, so a BlankLine value under 1
                // gives no spacing after the table.
                repeat(blankLine) {
                    add(PrintPreviewUtils.WrapPrintPreviewEntity())
                }
                //表格下面的分割线
                add(fetchDividerPrintPreviewData(dividerStr, printerPaperWidth))
                //表格最下面的内容
                val endFields = remoteTemplate.Pages.EndPage.Fields
                if (endFields.isNotEmpty()){
                    endFields.forEach { field ->
                        val pic = getPicFieldValue(field)
                        if (pic != null) {
                            //图片
                            val imageWidth = pic.DataLength * 2
                            val imageHeight = pic.DataHeight * 2
                            //二维码字段使用单据的二维码内容，其他图片使用显示名称
                            val picInput = when(field.FieldName){
                                "QrCode"->printEntity.QrCode
                                else->pic.DisName?:""
                            }
                            // The picture's MarginLeft is handed to the entity in its lineNumber
                            // position.
                            val lineNumber = pic.MarginLeft
                            // QrCode fields take the order's QrCode string as image content and
                            // are flagged 2. Every other picture uses its display name, or an
                            // empty string when that is null, and is flagged 0.
                            val qrFlag = when(field.FieldName){
                                "QrCode"->2
                                else->0
                            }
                            add(PrintPreviewUtils.ImagePrintPreviewEntity(picInput, lineNumber, imageWidth, imageHeight,qrFlag))
                        }else{
                        //收款信息按多行显示，否则直接从对象中获取
                            val printPayList = getReceivePaymentInfo(printEntity,field)
                            // A field that yields payment lines prints one unbolded line per
                            // entry. Only when that list is empty is the field read as ordinary
                            // text, with its own bold setting.
                            if (printPayList.isNotEmpty()) {
                                //每条收款信息一行
                                addAll(
                                    printPayList.map { info ->
                                        PrintPreviewUtils.TextSignleLinePrintPreviewEntity(
                                            info
                                        )
                                    })
                            } else {
                                //直接获取参数
                                val textEntity = getTitleFiledValue(printEntity, field)
                                val bold = if (field.FontStyle ?: 0 == 1) 1 else 0
                                add(
                                    PrintPreviewUtils.TextSignleLinePrintPreviewEntity(
                                        textEntity,
                                        bold
                                    )
                                )

                            }
                        }
                    }
                }
                //结尾末位空行
                val endBlankLineNumber = remoteTemplate.Pages.EndPage.BlankLine
                // Trailing blank lines come from EndPage and are always the last entities added.
                repeat(endBlankLineNumber){
                    add(PrintPreviewUtils.WrapPrintPreviewEntity())
                }

            }

        }
    }

    /**
     * Looks up the stored template for the document type and parses its templateJson with Gson
     * into BlueToothPrintData. Any exception during lookup or parsing is caught and turned into
     * null, which makes the caller return an empty preview.
     */
    private fun getRemoteTemplate(vchType: Int): BlueToothPrintData? {
        return try {
            val template =
                ComputerTemplatePrintSettingUtils.getComputerTemplate(vchType)
            return if (template == null) {
                null
            } else {
                var testStr = template.templateJson
                val templateObj =
                    Gson().fromJson<BlueToothPrintData>(
                        testStr,
                        BlueToothPrintData::class.java
                    )
                templateObj
            }
        }catch (e:Exception){

            null
        }
    }
    /**
     * 转换账户列表数据
     */
    private fun fetchAccountPrintPreviewData(
        account: List<PrintAccount>,
        fields: List<Field>,
        printerPaperWidth: String,
        addIndex:Boolean,
        newAccountTitle:String
    ): List<PrintPreviewUtils.PrintAndPreviewEntity> {

        return mutableListOf<PrintPreviewUtils.PrintAndPreviewEntity>().apply {


            // Columns are grouped once and the same groups are reused for the headers and for
            // every record, so each column sits at the same offset in the header and data rows.
            val splitFiledsList =
                splitFieldsByMaxWidth(getPrinterMaxWidth(printerPaperWidth), fields)
            //表格主体的表头
            splitFiledsList.forEach { tableTitles ->
                //表头数据
                val titleTableEntity =
                    genBodyTitlePrintPreviewTable(tableTitles, PRODUCT_NAME, newAccountTitle)
                if (titleTableEntity.isNotEmpty()) {
                    //表格头部
                    titleTableEntity.forEach { rowTitles ->
                        add(PrintPreviewUtils.TextTablePrintPreviewEntity(rowTitles))
                    }
                }
            }

            // Layout is all header groups first, then for each account a blank line followed by
            // that account's rows for every group in turn. With no accounts, only the header rows
            // are emitted.
            account.forEachIndexed { index, productEntity ->
                //处理空行
                add(PrintPreviewUtils.WrapPrintPreviewEntity())
                // The sequence number is passed only for the first column group, so a record
                // spread over several groups is numbered once.
                splitFiledsList.forEachIndexed { pageGroupIndex, tableTitles ->
                    //行数据
                    val tableEntity =
                        genBodyAccountPrintPreviewTable(
                            tableTitles,
                            productEntity,
                            if (addIndex && pageGroupIndex == 0) index else null
                        )
                    if (tableEntity.isNotEmpty()) {
                        //表格内容
                        tableEntity.forEach { row ->
                            add(PrintPreviewUtils.TextTablePrintPreviewEntity(row))
                        }
                    }
                }
            }
        }

    }

    /**
     * 将具体账户的数据保存到预览数据的协议封装类中，最外层是一行的数据，多行的数据是列表协议
     * @param index 序号，为null时不显示
     */
    private fun genBodyAccountPrintPreviewTable(
        fields: List<Field>, pType: PrintAccount, index:Int?
    ): List<List<PrintPreviewUtils.TextAndPositionPreviewEntity>>{
        //一行的数据
        if (fields.isEmpty()) return mutableListOf()
        // Resulting rows: row 0 holds every cell that fits, plus the first piece of each wrapped
        // cell. Row i holds only the i-th pieces of wrapped cells, each still at its column's x
        // position.
        return mutableListOf<ArrayList<PrintPreviewUtils.TextAndPositionPreviewEntity>>()
            .apply {
                // Running x offset in print-width units: each column starts where the previous one
                // ended, at DataLength × 2 per column.
                var itemPosition = 0
                fields.forEachIndexed { indexPosition, field ->
                    //是否加粗
                    val bold = if (field.FontStyle ?: 0 == 1) 1 else 0
                    //当前列可以使用的长度
                    val columnWidth = (field.DataLength ?: 0) * 2
                    //值填充
                    var pTypeText = getTableFiledValue(pType, field)
                    //如果是第一列，并且需要显示添加序号
                    if (index != null && indexPosition == 0) {
                        //添加序号前缀
                        pTypeText = "${index + 1}、${pTypeText}"
                    }
                    //文字可使用的最大显示宽度=列宽-列间隔
                    val maxTextWidth = columnWidth - 2
                    //内容长度计算
                    val textWidth =
                        PrintPreviewUtils.getStringPrintWidth(pTypeText)
                    // Text must be strictly narrower than columnWidth - 2, which leaves two units
                    // of gap before the next column. For DataLength 5 the column is 10 wide, so
                    // text of width 8 already goes to the wrapping branch.
                    if (textWidth < maxTextWidth) {
                        if (this.firstOrNull() == null) {
                            this.add(arrayListOf<PrintPreviewUtils.TextAndPositionPreviewEntity>())
                        }
                        this.first().add(
                            PrintPreviewUtils.TextAndPositionPreviewEntity(
                                pTypeText,
                                itemPosition,
                                bold,
                                PrintPreviewUtils.getStringPrintWidth(pTypeText),
                                columnWidth
                            )
                        )
                    } else {
                        // splitStringBylength cuts the text using maxTextWidth, and the n-th piece
                        // is placed on row n, creating rows as needed.
                        PrintPreviewUtils.splitStringBylength(pTypeText, maxTextWidth)
                            .forEachIndexed { index, subString ->
                                if (this.getOrNull(index) == null) {
                                    // Rows are only ever created in increasing order, so a missing
                                    // index always equals the current size and this insert
                                    // appends.
                                    this.add(index, arrayListOf())
                                }
                                this[index].add(
                                    PrintPreviewUtils.TextAndPositionPreviewEntity(
                                        subString, itemPosition,
                                        bold,
                                        PrintPreviewUtils.getStringPrintWidth(
                                            subString
                                        ),
                                        columnWidth
                                    )
                                )
                            }
                    }
                    // The offset advances even when a column wraps, so later columns keep the same
                    // x position on every row.
                    itemPosition += columnWidth
                }
            }
    }

    /**
     * Same flow as fetchAccountPrintPreviewData, but for items: header rows for every column
     * group, then for each item a blank line and its rows group by group. The section label
     * replaces the PFullName header.
     */
    private fun fetchProductPrintPreviewData(
        pType: List<PrintPType>,
        fields: List<Field>,
        printerPaperWidth: String,
        addIndex: Boolean,
        newProductTitle: String
    ): List<PrintPreviewUtils.PrintAndPreviewEntity> {

        return mutableListOf<PrintPreviewUtils.PrintAndPreviewEntity>().apply {
            val splitFiledsList =
                splitFieldsByMaxWidth(getPrinterMaxWidth(printerPaperWidth), fields)
            //表格主体的表头
            splitFiledsList.forEach { tableTitles ->
                //表头数据
                val titleTableEntity =
                    genBodyTitlePrintPreviewTable(tableTitles, PRODUCT_NAME, newProductTitle)
                if (titleTableEntity.isNotEmpty()) {
                    //表格头部
                    titleTableEntity.forEach { rowTitles ->
                        add(PrintPreviewUtils.TextTablePrintPreviewEntity(rowTitles))
                    }
                }
            }
            // With an empty item list, only the header rows are returned.
            pType.forEachIndexed { index, productEntity ->
                //处理空行
                add(PrintPreviewUtils.WrapPrintPreviewEntity())
                // As in the account table, only the first column group receives the index, so the
                // prefix lands in the record's very first cell.
                splitFiledsList.forEachIndexed { pageGroupIndex, tableTitles ->
                    //行数据
                    val tableEntity =
                        genBodyProductPrintPreviewTable(
                            tableTitles,
                            productEntity,
                            if (addIndex && pageGroupIndex == 0) index else null
                        )
                    if (tableEntity.isNotEmpty()) {
                        //表格内容
                        tableEntity.forEach { row ->
                            add(PrintPreviewUtils.TextTablePrintPreviewEntity(row))
                        }
                    }
                }
            }
        }

    }
    /**
     * 将具体商品的数据保存到预览数据的协议封装类中，最外层是一行的数据，多行的数据是列表协议
     * @param index 序号，为null时不显示
     */
    private fun genBodyProductPrintPreviewTable(
        fields: List<Field>, pType: PrintPType, index: Int?
    ): List<List<PrintPreviewUtils.TextAndPositionPreviewEntity>> {
        //一行的数据
        if (fields.isEmpty()){
            return mutableListOf()
        }
        return mutableListOf<ArrayList<PrintPreviewUtils.TextAndPositionPreviewEntity>>()
            .apply {
                var itemPosition = 0
                fields.forEachIndexed { indexPosition, field ->
                    //是否加粗
                    val bold = if (field.FontStyle?:0 == 1) 1 else 0
                    //当前列可以使用的长度
                    val columnWidth = (field.DataLength?:0) * 2
                    //值填充
                    var pTypeText = getTableFiledValue(pType,field)
                    //如果是第一列，并且需要显示添加序号
                    if (index != null && indexPosition == 0){
                        //添加序号前缀
                        pTypeText = "${index+1}、${pTypeText}"
                    }
                    //文字可使用的最大显示宽度=列宽-列间隔
                    val maxTextWidth = columnWidth - 2
                    //内容长度计算
                    val textWidth =
                        PrintPreviewUtils.getStringPrintWidth(pTypeText)
                    // Same fit rule and row layout as genBodyAccountPrintPreviewTable; only the
                    // value source differs, here getTableFiledValue on a PrintPType.
                    if (textWidth < maxTextWidth) {
                        if (this.firstOrNull() == null){
                            this.add(arrayListOf<PrintPreviewUtils.TextAndPositionPreviewEntity>())
                        }
                        this.first().add(PrintPreviewUtils.TextAndPositionPreviewEntity(
                                pTypeText,itemPosition,bold,PrintPreviewUtils.getStringPrintWidth(pTypeText),columnWidth))
                    } else {
                        // Wrapped pieces go to rows 0, 1, 2…, shared with every other wrapped
                        // column of the same item. A row can therefore hold cells from several
                        // columns, each at its own offset.
                        PrintPreviewUtils.splitStringBylength(
                            pTypeText,
                            maxTextWidth
                        )
                            .forEachIndexed { index, subString ->
                                if (this.getOrNull(index) == null) {
                                    this.add(index, arrayListOf())
                                }
                                this[index].add(
                                    PrintPreviewUtils.TextAndPositionPreviewEntity(
                                        subString, itemPosition,
                                        bold, PrintPreviewUtils.getStringPrintWidth(
                                            subString
                                        ), columnWidth
                                    )
                                )
                            }
                    }
                    // Advancing by the full column width keeps data cells aligned with the header
                    // cells built by genBodyTitlePrintPreviewTable.
                    itemPosition += columnWidth
                }
        }
    }

    /**
     * 将具体字段的数据保存到预览数据的协议封装类中，可以是多行的，利用协议封装，可以处理换行
     */
    private fun genBodyTitlePrintPreviewTable(
        fields: List<Field>, targetFieldName: String, replaceName: String
    ): List<List<PrintPreviewUtils.TextAndPositionPreviewEntity>> {
        // No columns means no header rows; callers skip adding entities when the result is empty.
        if (fields.isEmpty()){
            return mutableListOf()
        }
        return mutableListOf<ArrayList<PrintPreviewUtils.TextAndPositionPreviewEntity>>()
            .apply {
                var itemPosition = 0
                // Header text is the field's DisName, except for the column named targetFieldName,
                // which shows replaceName instead. Headers wrap by the same width rule as data
                // cells, so a long header can take several rows.
                fields.forEachIndexed { indexPosition, field ->
                    //是否加粗
                    val bold = if (field.FontStyle?:0 == 1) 1 else 0
                    //当前列可以使用的长度
                    val columnWidth = (field.DataLength?:0) * 2
                    //获取具体名称
                    val fieldText = if (field.FieldName == targetFieldName) replaceName else field.DisName
                    //文字可使用的最大显示宽度=列宽-列间隔
                    val maxTextWidth = columnWidth - 2
                    //内容长度计算
                    val textWidth =
                        PrintPreviewUtils.getStringPrintWidth(fieldText)
                    // Strictly narrower than columnWidth - 2 stays on row 0; equal or wider text
                    // is split across rows.
                    if (textWidth < maxTextWidth) {
                        if (this.firstOrNull() == null){
                            this.add(arrayListOf<PrintPreviewUtils.TextAndPositionPreviewEntity>())
                        }
                        this.first().add(PrintPreviewUtils.TextAndPositionPreviewEntity(
                                fieldText,itemPosition,bold,PrintPreviewUtils.getStringPrintWidth(fieldText),
                                columnWidth))
                    } else {
                        // A header piece n lands on row n, so a multi-row header is emitted as
                        // several TextTablePrintPreviewEntity lines by the caller.
                        PrintPreviewUtils.splitStringBylength(
                            fieldText,
                            maxTextWidth
                        )
                            .forEachIndexed { index, subString ->
                                if (this.getOrNull(index) == null) {
                                    this.add(index, arrayListOf())
                                }
                                this[index].add(
                                    PrintPreviewUtils.TextAndPositionPreviewEntity(
                                        subString, itemPosition,
                                        bold, PrintPreviewUtils.getStringPrintWidth(
                                            subString
                                        ), columnWidth
                                    )
                                )
                            }
                    }
                    // Header offsets accumulate exactly as in the data rows, so each title sits
                    // above its column.
                    itemPosition += columnWidth
                }
            }

    }

    /**
     * 按最大打印宽度切分字段，保证每个分组不超过打印宽度。
     */
    private fun splitFieldsByMaxWidth(printerMaxWidth: Int, fields: List<Field>): List<List<Field>> {
        // Greedy split in column order: a field starts a new group when adding its width
        // (DataLength × 2) would exceed printerMaxWidth. For 80mm (44) and DataLength 10, 8, 6,
        // the widths are 20, 16, 12; 20 + 16 = 36 fits, 36 + 12 = 48 does not, so the groups are
        // [10, 8] and [6].
        if (fields.isEmpty()) return emptyList()
        val printFieldsAllList = mutableListOf<List<Field>>()
        var printFieldsList = mutableListOf<Field>()
        var printFieldWidth = 0
        fields.forEach { field ->
            val fiedlPrintWidth = (field.DataLength ?: 0) * 2  //当前列可以使用的长度
            // The isNotEmpty check keeps a field wider than the paper in a group of its own
            // instead of producing an empty group. Field order is never changed.
            if (printFieldsList.isNotEmpty() && printFieldWidth + fiedlPrintWidth > printerMaxWidth) {
                printFieldsAllList.add(printFieldsList)
                printFieldsList = mutableListOf()
                printFieldWidth = 0
            }
            printFieldsList.add(field)
            printFieldWidth += fiedlPrintWidth
        }
        // Flushes the last open group; the empty-input case already returned above.
        if (printFieldsList.isNotEmpty()) {
            printFieldsAllList.add(printFieldsList)
        }
        return printFieldsAllList
    }

    /**
     * 预览区域使用分割线
     */
    private fun fetchDividerPrintPreviewData(dividerStr: String, printerPaperWidth: String): PrintPreviewUtils.PrintAndPreviewEntity {
        val dividerStrPrintWidth =
            PrintPreviewUtils.getStringPrintWidth(dividerStr)
        // Integer division: the pattern repeats as many whole times as fit in the paper width. For
        // example, a pattern of width 2 on 58mm (28) repeats 14 times, and any remainder is left
        // blank.
        val dividerStrCount = getPrinterMaxWidth(printerPaperWidth) / dividerStrPrintWidth
        var drawDividerStr = ""
        repeat(dividerStrCount) {
            drawDividerStr += dividerStr
        }
        // The entity carries both the single pattern and the repeated line built from it.
        return PrintPreviewUtils.DividerLinePrintPreviewEntity(dividerStr, drawDividerStr)
    }
     /**
      * Maps the paper width string to the width budget used for column grouping and divider
      * length. Any value other than the three listed falls back to 28, the same as 58mm.
      */
     fun getPrinterMaxWidth(printerPoperWidth: String): Int {
        return when (printerPoperWidth) {
            "110mm" -> 66
            "80mm" -> 44
            "58mm" -> 28
            else -> 28
        }
    }
}
