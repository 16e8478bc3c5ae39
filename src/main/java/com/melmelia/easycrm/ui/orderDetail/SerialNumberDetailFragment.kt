/*
 * Shows, read-only, the serial numbers of one product line of a document. startFragment packs the
 * product and warehouse names, the management mode, both quantities and the serial list into a
 * Bundle, then opens ContainerActivity naming this fragment. initModel copies those arguments into
 * the view model, and the observers render them. The serial list is a plain list shared by the
 * view model and the adapter, so it is redrawn only when snManCodeState changes, which initData
 * triggers by bumping a counter.
 */
package com.melmelia.easycrm.ui.orderDetail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.SNDataModel
import com.melmelia.easycrm.databinding.FragmentSerialNumberDetailBinding
import com.melmelia.easycrm.databinding.ItemSerialNumberDetailBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.util.keepQtyDecimal

/**
 * 单据详情中某商品行的序列号明细（只读）
 */
class SerialNumberDetailFragment : BaseViewDataBindingFragment<FragmentSerialNumberDetailBinding>() {

    companion object {
        private const val PTYPE_NAME = "PTypeName"
        private const val KTYPE_NAME = "KTypeName"
        private const val SN_MAN_CODE_ATTR = "SnManCodeAttr"
        private const val PTYPE_QTY = "PTypeQty"
        private const val SN_MAN_CODE_QTY = "SnManCodeQty"
        private const val SN_MAN_CODE = "SnManCode"

        /**
         * @param pName 商品名称
         * @param kName 仓库名称
         * @param snManCode 序列号管理方式：1 直接入库，2 序列号加密库入库
         * @param qty 商品数量
         * @param snQty 序列号数量
         * @param snList 序列号
         */
        fun startFragment(
            fragment: Fragment,
            pName: String?,
            kName: String?,
            snManCode: Int,
            qty: Double,
            snQty: Double,
            snList: ArrayList<SNDataModel>
        ) {
            // Each value is stored under a companion key that initModel reads back with the same
            // name and a matching default.
            val bundle = Bundle().apply {
                putString(PTYPE_NAME, pName ?: "")
                putString(KTYPE_NAME, kName ?: "")
                putInt(SN_MAN_CODE_ATTR, snManCode)
                putDouble(PTYPE_QTY, qty)
                putDouble(SN_MAN_CODE_QTY, snQty)
                putParcelableArrayList(SN_MAN_CODE, snList)
            }
            // The two extras carry this fragment's class name under "fragment" and the argument
            // bundle under "bundle".
            val intent = Intent(fragment.requireContext(), ContainerActivity::class.java).apply {
                putExtra("fragment", SerialNumberDetailFragment::class.java.name)
                putExtra("bundle", bundle)
            }
            fragment.startActivity(intent)
        }
    }

    private val viewModel by viewModels<SerialNumberDetailVM>()
    /**
     * The adapter holds the view model's list itself rather than a copy, so whatever initModel
     * puts in it appears after the next notifyDataSetChanged.
     */
    private val adapter by lazy { SerialNumberDetailAdapter(viewModel.snManCodeList) }

    override fun getLayoutID(): Int = R.layout.fragment_serial_number_detail

    override fun initModel() {
        // Missing arguments fall back to an empty Bundle, so every field gets its default: empty
        // names, mode 0, quantities 0.0 and no serials.
        val args = arguments ?: Bundle()
        viewModel.pTypeName.value = args.getString(PTYPE_NAME, "")
        viewModel.kTypeName.value = args.getString(KTYPE_NAME, "")
        viewModel.snManCodeAttr.value = args.getInt(SN_MAN_CODE_ATTR, 0)
        viewModel.pTypeQty.value = args.getDouble(PTYPE_QTY, 0.0)
        viewModel.snManCodeQty.value = args.getDouble(SN_MAN_CODE_QTY, 0.0)
        // Cleared before filling, so a repeated call replaces the serials instead of appending
        // them a second time.
        viewModel.snManCodeList.clear()
        args.getParcelableArrayList<SNDataModel>(SN_MAN_CODE)?.let {
            viewModel.snManCodeList.addAll(it)
        }
    }

    override fun initView() {
        baseBind.tvTitle.text = "序列号"
        baseBind.tvBack.setOnClickListener { mActivity.finish() }
        // Refresh and load-more are both off because the whole list comes from the arguments and
        // is never fetched.
        baseBind.srl.setEnableRefresh(false)
        baseBind.srl.setEnableLoadMore(false)
        baseBind.rv.layoutManager = LinearLayoutManager(mContext)
        baseBind.rv.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
        baseBind.rv.adapter = adapter
        observe()
    }

    override fun initData() {
        // Any new value makes the snManCodeState observer redraw the list and the empty view; a
        // null start counts as 0, so the first call sets 1.
        viewModel.snManCodeState.value = (viewModel.snManCodeState.value ?: 0) + 1
    }

    private fun observe() {
        viewModel.pTypeName.observe(this) { baseBind.tvProduct.text = it }
        viewModel.kTypeName.observe(this) { baseBind.tvStock.text = "仓库：$it" }
        viewModel.pTypeQty.observe(this) { baseBind.tvQty.text = "数量：${keepQtyDecimal(it)}" }
        viewModel.snManCodeQty.observe(this) {
            baseBind.tvSerialNumberQty.text = "序列号数量：${keepQtyDecimal(it)}"
        }
        viewModel.snManCodeAttr.observe(this) {
            // Only modes 1 and 2 get a label; any other code, including the default 0, gives ""
            // and hides the attribute row.
            val attr = when (it) {
                1 -> "直接入库"
                2 -> "序列号加密库入库"
                else -> ""
            }
            // Both the row container and its text are hidden together, so an unknown mode leaves
            // no blank line.
            baseBind.llSerialNumberAttr.visibility = if (attr.isEmpty()) View.GONE else View.VISIBLE
            baseBind.tvSerialNumberAttr.visibility = if (attr.isEmpty()) View.GONE else View.VISIBLE
            baseBind.tvSerialNumberAttr.text = "序列号管理：$attr"
        }
        viewModel.snManCodeState.observe(this) {
            // The list lives outside LiveData, so the whole list is redrawn and the empty view is
            // checked against its current size.
            adapter.notifyDataSetChanged()
            baseBind.llEmpty.visibility =
                if (viewModel.snManCodeList.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Read-only adapter over the shared list that binds only each entry's snNo.
     */
    private class SerialNumberDetailAdapter(private val data: List<SNDataModel>) :
        RecyclerView.Adapter<SerialNumberDetailAdapter.ViewHolder>() {

        class ViewHolder(val itemBinding: ItemSerialNumberDetailBinding) :
            RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemSerialNumberDetailBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.itemBinding.tvSerialNumber.text = data[position].snNo
        }

        override fun getItemCount(): Int = data.size
    }
}
