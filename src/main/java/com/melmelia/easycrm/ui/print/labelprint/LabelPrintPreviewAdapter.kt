/*
 * Shows label preview rows in a RecyclerView, one row per PrintAndPreviewEntity. refreshPreview
 * replaces the backing list and redraws every row. On each bind, the ViewHolder empties its
 * container and then adds either a text view or a barcode image built from the entity, chosen by
 * the entity's concrete type. An entity of any other type leaves its row empty.
 */
package com.melmelia.easycrm.ui.print.labelprint

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.ItemHhPreviewBinding
import com.melmelia.easycrm.ui.print.labelprint.LabelPrintPreviewHelper.PrintAndPreviewEntity
import com.melmelia.easycrm.ui.print.printer.PrintUtil

class LabelPrintPreviewAdapter(private val context: Context) : RecyclerView.Adapter<LabelPrintPreviewAdapter.ViewHolder>() {
    /**
     * The adapter owns this list; refreshPreview copies into it, so later changes to the caller's
     * list do not show until the next refresh.
     */
    private val data = ArrayList<PrintAndPreviewEntity>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemHhPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder builds its child views with the adapter's context, not the parent's.
        return ViewHolder(itemBinding, context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun refreshPreview(data: List<PrintAndPreviewEntity>) {
        this.data.clear()
        this.data.addAll(data)
        // The whole list is replaced, so a full refresh is signalled rather than per-item changes.
        notifyDataSetChanged()
    }

    class ViewHolder(private val itemBinding: ItemHhPreviewBinding, private val context: Context) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(entity: PrintAndPreviewEntity) {
            // Rows are recycled, so without clearing, a reused row would keep the previous row's
            // view next to the new one.
            itemBinding.previewContainer.removeAllViews()
            if(entity is LabelPrintPreviewHelper.TextSignleLinePrintPreviewEntity) {
                itemBinding.previewContainer.addView(getPositionTextView(entity.text, 14f))
            } else if (entity is LabelPrintPreviewHelper.ImagePrintPreviewEntity) {
                itemBinding.previewContainer.addView(getPositionImageView(entity.content))
            }
        }

        private fun getPositionTextView(str: String, previewTextSize: Float): View {
            val textView = TextView(context)
            textView.textSize = previewTextSize
            textView.text = str
            textView.setTextColor(ContextCompat.getColor(context, R.color.black))
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            // Margins here are in pixels: 10 px on the left, with the text centred vertically.
            params.setMargins(10, 0, 0, 0)
            textView.layoutParams = params
            return textView
        }

        private fun getPositionImageView(content: String): View {
            val imageView = ImageView(context)
            // The barcode bitmap is encoded synchronously on every bind, at width 300 and a height
            // taken from PrintUtil.getBarCodeHeight().
            val bitmap =
                QRCodeEncoder.syncEncodeBarcode(content, 300, PrintUtil.getBarCodeHeight(), 20)
            imageView.setImageBitmap(bitmap)
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // The barcode is pinned to the left edge, 10 px below the top.
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            params.setMargins(0, 10, 0, 0)
            imageView.layoutParams = params
            return imageView
        }
    }
}
