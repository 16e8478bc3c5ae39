/*
 * Binds a caller-owned list of PType rows for picking a product or a class. The list reference is
 * kept as given, so the caller must call notify methods after changing it. A tap on the row body
 * and a tap on the selection circle go to two separate callbacks, which do nothing until the
 * fragment assigns them.
 */
package com.melmelia.easycrm.ui.commodity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.databinding.ItemCommoditySelectBinding

/**
 * 商品选择列表：类别行显示类别图标，可进入下级；每行右侧的圆圈直接选中该行。
 */
class CommoditySelectAdapter(private val data: List<PType>) :
    RecyclerView.Adapter<CommoditySelectAdapter.ViewHolder>() {

    /** 点击整行 */
    var onClickItem: (PType) -> Unit = {}

    /** 点击右侧选择圆圈 */
    var onSelectItem: (PType) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCommoditySelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val p = data[position]
        val b = holder.binding
        // The user code is appended in parentheses only when present. For example, name "Tea" with
        // code "A01" shows "Tea(A01)", while a null name with no code shows empty text.
        val code = if (p.pUserCode.isNullOrEmpty()) "" else "(${p.pUserCode})"
        b.tvName.text = "${p.pFullName ?: ""}$code"
        // Only a class (a row with children) shows the class icon.
        b.iv.visibility = if (p.pSonNum > 0) View.VISIBLE else View.INVISIBLE
        // Listeners are set again on every bind, so the captured p always matches the row a
        // recycled holder now shows.
        b.llCommodity.setOnClickListener { onClickItem(p) }
        b.ivSelect.setOnClickListener { onSelectItem(p) }
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(val binding: ItemCommoditySelectBinding) : RecyclerView.ViewHolder(binding.root)
}
