/*
 * Renders a list of print-job entries as an on-screen preview of a receipt-style printout, one
 * RecyclerView row per entry. Callers pass the row width and printer width through setPreviewSize,
 * then submit entries. Each new ViewHolder copies those sizes and builds plain Android views in
 * code inside the row's container: titles, positioned text cells, images or QR codes,
 * repeated-character dividers and blank lines. Printer-unit offsets and sizes are scaled to pixels
 * by the ratio of row width to printer width.
 */
package com.melmelia.easycrm.ui.print

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melmelia.easycrm.databinding.ItemPrintPreviewBinding
import com.melmelia.modulebase.utils.SizeUtils
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan

class PrintPreviewAdapter(private val context: Context) : ListAdapter<PrintPreviewUtils.PrintAndPreviewEntity, PrintPreviewAdapter.ViewHolder>(DIFF) {
    /**
     * These three values are read only when a ViewHolder is created, so setPreviewSize has to run
     * before rows are first created. Holders created earlier keep the values they copied.
     */
    private var rvWidth: Int = 0
    private var printerWidth: Int = 0
    private var previewTextSize: Float = 12f

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPrintPreviewBinding.inflate(inflater, parent, false)
        // Each holder gets its own copy of the current sizes. A holder built while either width is
        // still 0 never draws anything, because bind returns early.
        return ViewHolder(binding, context, rvWidth, printerWidth, previewTextSize)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
    /**
     * This updates only the stored values. It does not rebind or recreate rows that already exist.
     */
    fun setPreviewSize(rvWidth: Int, printerWidth: Int, previewTextSize: Float){
        this.rvWidth = rvWidth
        this.printerWidth = printerWidth
        this.previewTextSize = previewTextSize
    }
    class ViewHolder(private val itemBinding: ItemPrintPreviewBinding, private val context: Context,private val rvWidth: Int, private val printerWidth: Int, private val previewTextSize: Float): RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: PrintPreviewUtils.PrintAndPreviewEntity) {
            // Without both widths there is no scale factor, and calcuViewWidth would divide by a
            // zero printerWidth. The container keeps whatever views it already had.
            if (rvWidth == 0 || printerWidth == 0) {
                return
            }
            // Holders are recycled, so views from the previously bound entry must be cleared
            // before the new ones are added.
            itemBinding.previewContainer.removeAllViews()
            when(item){
                is PrintPreviewUtils.TitlePreviewEntity -> {
                    val textStyle = getTextStyle(item.textStyle)
                    val textSize = getTextSize(item.textSize)
                    itemBinding.previewContainer.addView(getTitleView(item.text, textStyle, textSize))
                }
                is PrintPreviewUtils.TextTablePrintPreviewEntity -> {
                    // Every cell goes into the same RelativeLayout container. Each cell is placed
                    // only by its own left margin, so all cells share one row.
                    for (i in item.textPreviewList) {
                        val textStyle = getTextStyle(i.textStyle)
                        val text = getPositionTextView(i.text, i.left, textStyle, previewTextSize)
                        itemBinding.previewContainer.addView(text)
                    }
                }
                is PrintPreviewUtils.TextSignleLinePrintPreviewEntity -> {
                    val textStyle = getTextStyle(item.textStyle)
                    val text = getPositionTextView(item.text, 0, textStyle, previewTextSize)
                    itemBinding.previewContainer.addView(text)
                }
                is PrintPreviewUtils.ImagePrintPreviewEntity -> {
                    val imgView = getImageView(item)
                    itemBinding.previewContainer.addView(imgView)
                }
                is PrintPreviewUtils.DividerLinePrintPreviewEntity -> {
                    val divide = getDividLine(item, previewTextSize)
                    itemBinding.previewContainer.addView(divide)
                }
                is PrintPreviewUtils.WrapPrintPreviewEntity ->{
                    // A single-space TextView at the preview text size gives an otherwise empty
                    // row one line of height.
                    val text = TextView(context)
                    text.textSize = previewTextSize
                    text.typeface = Typeface.DEFAULT
                    text.text = BLANK
                    val params = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }
                    text.layoutParams = params
                    itemBinding.previewContainer.addView(text)
                }
            }
        }
        fun getImageView(item :PrintPreviewUtils.ImagePrintPreviewEntity  ): ImageView{
            val imgView = ImageView(context)
            // Both width and height use the same width ratio, so the image keeps its printer-unit
            // aspect ratio.
            val image_width = calcuViewWidth(item.width)
            val image_height = calcuViewWidth(item.height)
            val layoutParam = RelativeLayout.LayoutParams(image_width,image_height)
            // Any position other than 0, 1 or 2 adds no rule, so the view stays at the
            // RelativeLayout's default top-start corner.
            when(item.position){
                0 -> layoutParam.addRule(RelativeLayout.ALIGN_PARENT_START)
                1 -> layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL)
                2 -> layoutParam.addRule(RelativeLayout.ALIGN_PARENT_END)
            }
            imgView.layoutParams = layoutParam
            if(item.pathType==0)//网络
                Glide.with(context).load(item.url).override(image_width, image_height).centerCrop().into(imgView)
            else{
                try {
                    // Any pathType other than 0 treats url as text to encode as a QR code bitmap
                    // at the scaled size.
                    val bitmap = ScanUtil.buildBitmap(item.url, HmsScan.QRCODE_SCAN_TYPE,image_width,image_height,HmsBuildBitmapOption.Creator().create())
                    imgView.setImageBitmap(bitmap)
                } catch (e: Exception) {

                }
            }
            return imgView
        }
        /**
         * Only value 1 selects the fixed large size. Every other value, including unknown ones,
         * falls back to the preview size.
         */
        fun getTextSize(textSize: Int): Float{
            return when(textSize){
                0 -> previewTextSize//普通
                1 -> 24f//大号
                else -> previewTextSize//普通
            }
        }
        /**
         * Unknown style codes fall back to the normal style rather than failing.
         */
        fun getTextStyle(textStyle: Int): Typeface {
            return when(textStyle) {
                0 -> Typeface.defaultFromStyle(Typeface.NORMAL)//普通
                1 -> Typeface.defaultFromStyle(Typeface.BOLD)//加粗
                2 -> Typeface.defaultFromStyle(Typeface.ITALIC)//斜体
                else -> Typeface.defaultFromStyle(Typeface.NORMAL)//普通
            }
        }
        fun getTitleView(text: String, textStyle: Typeface,textSize:Float): LinearLayout{
            val text1 = TextView(context)
            text1.textSize = textSize
            text1.typeface = textStyle
            text1.text = text
            val linearLayout = LinearLayout(context)
            // A full-width LinearLayout with centered gravity is what centers the title
            // horizontally, whatever length the text has.
            linearLayout.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            linearLayout.gravity = Gravity.CENTER
            linearLayout.setPadding(10,10,10,10)
            linearLayout.addView(text1)
            return linearLayout
        }
        fun getPositionTextView(str: String, left: Int, style: Typeface, previewTextSize: Float): View {
            val text = TextView(context)
            text.textSize = previewTextSize
            text.typeface = style
            text.text = str
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // Vertical centering lines up cells of different heights on the same row.
                addRule(RelativeLayout.CENTER_VERTICAL)
                setMargins(calcuViewWidth(left), 0,0,0)
            }
            text.layoutParams = params
            return text
        }
        fun calcuViewWidth(left: Int) : Int{
            // The conversion multiplies the value by the float ratio rvWidth / printerWidth and
            // then truncates to an Int. For example, rvWidth 1080 and printerWidth 384 give a
            // ratio of 2.8125, so 96 becomes 270 px.
            return (left.toFloat() * (rvWidth/printerWidth.toFloat())).toInt()
        }
        fun getDividLine(itemDividingLine: PrintPreviewUtils.DividerLinePrintPreviewEntity, previewTextSize: Float): View{
            //计算选择的分隔字符应该绘制几个才能填满
            val paint = TextPaint().apply {
                // The paint's text size is set to previewTextSize without a unit conversion. The
                // measured width is then passed through SizeUtils.dp2px.
                textSize = previewTextSize
            }
            val width = paint.measureText(itemDividingLine.itemDividingText)
            val dpWidth = SizeUtils.dp2px(width)
            // This is integer division, so any partial repetition is dropped. For example, a
            // converted width of 30 and rvWidth 1080 give 36 copies of the divider text.
            val count = rvWidth / dpWidth
            val builder = StringBuilder()
            for(i in 0 until count) {
                builder.append(itemDividingLine.itemDividingText)
            }
            val finalChar = builder.toString()
            val textView = TextView(context).apply {
                text = finalChar
                textSize = previewTextSize
                // A single line keeps the repeated characters from wrapping onto a second line if
                // they end up wider than the row.
                maxLines = 1
            }
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
            textView.layoutParams = params
            return textView
        }
        companion object{
            const val BLANK = " "
        }
    }
    companion object{
        /**
         * Entries have no id, so identity is plain equality. Content is compared through each
         * entry's strings() value.
         */
        val DIFF = object : DiffUtil.ItemCallback<PrintPreviewUtils.PrintAndPreviewEntity>() {
            override fun areItemsTheSame(
                oldItem: PrintPreviewUtils.PrintAndPreviewEntity,
                newItem: PrintPreviewUtils.PrintAndPreviewEntity
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: PrintPreviewUtils.PrintAndPreviewEntity,
                newItem: PrintPreviewUtils.PrintAndPreviewEntity
            ): Boolean {
                return oldItem.strings() == newItem.strings()
            }
        }
    }
}
