/*
 * Lists cloud print jobs with one row per document, each holding a nested list of its print
 * records that the user can fold open. onBindViewHolder fills the row from YunPrintInfoModel and
 * gives the nested RecyclerView a new DetailAdapter over yunPrintDetials. It shows that list only
 * when the row's id is in expanded and there are records. Tapping the arrow toggles the id and
 * rebinds the row, while print and bill-number taps go out through onPrint and onOpenOrder, which
 * the hosting screen assigns.
 */
package com.melmelia.easycrm.ui.print.cloudprint

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.YunPrintDetailModel
import com.melmelia.easycrm.data.model.YunPrintInfoModel
import com.melmelia.easycrm.databinding.ItemCloudPrintBinding

/**
 * 云打印记录列表：每行一张单据的云打印任务，可展开查看每次打印的时间、操作人与状态。
 */
class CloudPrintHistoryAdapter(private val data: List<YunPrintInfoModel>) :
    RecyclerView.Adapter<CloudPrintHistoryAdapter.ViewHolder>() {

    /** 点击打印图标：重新打印该单据 */
    var onPrint: (YunPrintInfoModel) -> Unit = {}

    /** 点击单据编号：查看单据详情 */
    var onOpenOrder: (YunPrintInfoModel) -> Unit = {}

    /** Ids of the rows whose print records are expanded. */
    private val expanded = HashSet<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCloudPrintBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The layout manager is set once per holder, since each bind only swaps the nested
        // adapter.
        binding.rvChild.layoutManager = LinearLayoutManager(parent.context)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        val b = holder.binding
        b.tvOrderCode.text = "单据编号：${item.billNumber}"
        b.tvPerson.text = "操作人：${item.employeeName}"
        b.tvPrintDate.text = "创建时间：${item.createTime}"
        b.tvPrintNum.text = "打印份数：${item.printQty}　状态：${item.printStatus}"

        // A null record list counts as empty, so such a row never shows the nested list even when
        // its id is expanded.
        val details = item.yunPrintDetials ?: emptyList()
        // Expanded state is keyed by job id, not position, so it follows the job through rebinds;
        // jobs sharing an id expand and collapse together.
        val isExpanded = expanded.contains(item.id)
        b.rvChild.adapter = DetailAdapter(details)
        // Hidden unless expanded and non-empty.
        b.rvChild.visibility = if (isExpanded && details.isNotEmpty()) View.VISIBLE else View.GONE
        // The arrow turns 90° when expanded and 0° otherwise; it still turns for a job with no
        // records.
        b.ivShow.rotation = if (isExpanded) 90f else 0f

        b.ivShow.setOnClickListener {
            // remove returns false when the id was absent, in which case it is added, so each tap
            // flips the state.
            if (!expanded.remove(item.id)) expanded.add(item.id)
            // The position is read at tap time because the one passed to onBindViewHolder can be
            // stale by then.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
        b.ivPrint.setOnClickListener { onPrint(item) }
        b.tvOrderCode.setOnClickListener { onOpenOrder(item) }
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(val binding: ItemCloudPrintBinding) : RecyclerView.ViewHolder(binding.root)

    private class DetailAdapter(private val details: List<YunPrintDetailModel>) :
        RecyclerView.Adapter<DetailAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_cloud_print_detail, parent, false)
            return Holder(view)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val detail = details[position]
            // Null record fields are shown as empty text.
            holder.time.text = detail.printTime ?: ""
            holder.person.text = detail.employeeName ?: ""
            holder.status.text = detail.printStatus ?: ""
        }

        override fun getItemCount(): Int = details.size

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val time: TextView = view.findViewById(R.id.tv_print_time)
            val person: TextView = view.findViewById(R.id.tv_print_person)
            val status: TextView = view.findViewById(R.id.tv_print_status)
        }
    }
}
