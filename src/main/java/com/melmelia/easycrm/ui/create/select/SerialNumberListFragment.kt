/*
 * Lets the user pick serial numbers of one product from stock and returns them to the serial
 * number entry screen. startFragment packs product, warehouse, order row, batch and the numbers
 * already entered into a bundle and opens ContainerActivity for a result. initModel copies these
 * into SerialNumberListVM and pre-ticks the entered numbers in snManCodeSelectedMap, keyed by
 * serial number. Searching, paging, single taps and select-all all go through the view model,
 * while observers redraw the rows, the selected count and the refresh state. sure() turns the
 * selected map into SNDataModel objects under SelectSerialNumberFragment.SN_MAN_CODE.
 */
package com.melmelia.easycrm.ui.create.select

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.SNDataModel
import com.melmelia.easycrm.data.model.SnManCodeInfo
import com.melmelia.easycrm.databinding.FragmentSerialNumberListBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.util.fromHtml
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.LoadingDialog

/**
 * 从库存中选择序列号（录入序列号页 → 获取序列号）。可搜索、分页、多选、全选，
 * 确定后以SNDataModel列表（key为SelectSerialNumberFragment.SN_MAN_CODE）返回。
 */
class SerialNumberListFragment : BaseViewDataBindingFragment<FragmentSerialNumberListBinding>() {

    /**
     * Bundle keys read back by initModel. No result key is defined here, because the result uses
     * the key owned by SelectSerialNumberFragment.
     */
    companion object {
        private const val PTYPE_ID = "PTypeID"
        private const val KTYPE_ID = "KTypeID"
        private const val GOOD_ORDER_ID = "GoodOrderID"
        private const val GOOD_BATCH_ID = "GoodBatchID"
        private const val SN_LIST = "SnList"

        /**
         * @param snList 已录入的序列号，进入时默认选中
         */
        fun startFragment(
            fragment: Fragment,
            requestCode: Int,
            pTypeID: String,
            kTypeID: String,
            goodOrderID: Int,
            goodBatchID: String,
            snList: ArrayList<SNDataModel>
        ) {
            // The goodOrderID and goodBatchID values are only handed on to the view model, which
            // uses them for its query.
            val bundle = Bundle().apply {
                putString(PTYPE_ID, pTypeID)
                putString(KTYPE_ID, kTypeID)
                putInt(GOOD_ORDER_ID, goodOrderID)
                putString(GOOD_BATCH_ID, goodBatchID)
                putParcelableArrayList(SN_LIST, snList)
            }
            // Uses fragment.requireContext(), so the calling fragment must be attached when this
            // runs, or the call throws.
            val intent = Intent(fragment.requireContext(), ContainerActivity::class.java).apply {
                putExtra("fragment", SerialNumberListFragment::class.java.name)
                putExtra("bundle", bundle)
            }
            // The result returns to the given fragment's onActivityResult with requestCode.
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    private val viewModel by viewModels<SerialNumberListVM>()
    /**
     * The adapter shares the snManCodeList object with the view model. Pages have to be written
     * into that same list for the rows to update.
     */
    private val adapter by lazy { SerialNumberListAdapter(viewModel.snManCodeList) }
    private val loadingDialog by lazy { LoadingDialog(mContext) }

    override fun getLayoutID(): Int = R.layout.fragment_serial_number_list

    /**
     * Without arguments, the ids fall back to empty strings and goodOrderID to 0.
     */
    override fun initModel() {
        val args = arguments ?: Bundle()
        viewModel.pTypeID = args.getString(PTYPE_ID, "")
        viewModel.kTypeID = args.getString(KTYPE_ID, "")
        viewModel.goodOrderID = args.getInt(GOOD_ORDER_ID, 0)
        viewModel.goodBatchID = args.getString(GOOD_BATCH_ID, "")
        // 已录入的序列号默认选中
        args.getParcelableArrayList<SNDataModel>(SN_LIST)?.forEach {
            // Entries with an empty snNo are skipped. Each kept entry is stored with only ptypeID
            // and snNo filled, and a number entered twice collapses into one map entry.
            if (it.snNo.isNotEmpty()) {
                viewModel.snManCodeSelectedMap[it.snNo] =
                    SnManCodeInfo(ptypeID = it.pTypeID, snNo = it.snNo)
            }
        }
    }

    override fun initView() {
        baseBind.tvTitle.text = "选择序列号"
        baseBind.tvBack.setOnClickListener { mActivity.finish() }
        // Scanning is not offered on this screen, so the barcode icon is hidden.
        baseBind.ivBarcode.visibility = View.GONE
        baseBind.etSearch.hint = "序列号"
        baseBind.etSearch.addOnEditorActionListener { search() }

        baseBind.rv.layoutManager = LinearLayoutManager(mContext)
        baseBind.rv.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
        baseBind.rv.adapter = adapter
        // Each row tick is delegated to selectSnManCode, which owns snManCodeSelectedMap and
        // selectTotal.
        adapter.onSelect = { entity, isSelect ->
            viewModel.selectSnManCode(isSelect, entity)
        }

        baseBind.srl.setOnRefreshListener { viewModel.getSnManCode(true) }
        baseBind.srl.setOnLoadMoreListener { viewModel.getSnManCode(false) }

        // On a click the CheckBox has already toggled, so isChecked is the new state passed to
        // selectAll.
        baseBind.cb.text = "全选"
        baseBind.cb.setOnClickListener {
            viewModel.selectAll(baseBind.cb.isChecked)
        }
        baseBind.tvSave.text = "确定"
        baseBind.tvSave.setOnClickListener { sure() }
        observe()
    }

    override fun initData() {
        // Seeds the counter from the preselected entries before the first page arrives. With three
        // entered numbers, for example, it shows 3 at once.
        viewModel.selectTotal.value = viewModel.snManCodeSelectedMap.size
        viewModel.loading.value = true
        viewModel.getSnManCode(true)
    }

    private fun search() {
        viewModel.snCode = baseBind.etSearch.text.trim()
        viewModel.loading.value = true
        viewModel.getSnManCode(true)
    }

    private fun observe() {
        // The emitted value is unused. Each emission redraws every row and shows the empty view
        // when the list has no items.
        viewModel.snManCodeState.observe(this) {
            adapter.notifyDataSetChanged()
            baseBind.llEmpty.visibility =
                if (viewModel.snManCodeList.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.hasNext.observe(this) {
            baseBind.srl.setEnableLoadMore(it)
        }
        // The count is shown inside an HTML font tag, so the number is drawn in a different colour
        // from the text around it.
        viewModel.selectTotal.observe(this) {
            baseBind.tvTotal.text = fromHtml("已选 <font color='#ff5a10'>$it</font> 个")
        }
        viewModel.refreshing.observe(this) {
            if (!it) {
                baseBind.srl.finishRefresh()
                baseBind.srl.finishLoadMore()
            }
        }
        viewModel.loading.observe(this) {
            if (it) loadingDialog.showLoading() else loadingDialog.dismiss()
        }
    }

    private fun sure() {
        // The result is built from the map, so picks made on pages that are no longer loaded are
        // returned too.
        val selected = viewModel.snManCodeSelectedMap.values
        // An empty selection stays on the page with a toast and sets no result.
        if (selected.isEmpty()) {
            toast("请选择序列号")
            return
        }
        // A missing or empty ptypeID falls back to the page's pTypeID, and a null snNo becomes "".
        // For example, an entry with ptypeID "" and snNo "A1" becomes (pTypeID, "A1").
        val result = ArrayList<SNDataModel>()
        selected.forEach {
            result.add(
                SNDataModel(
                    it.ptypeID?.takeIf { id -> id.isNotEmpty() } ?: viewModel.pTypeID,
                    it.snNo ?: ""
                )
            )
        }
        val intent = Intent().apply {
            // Uses the key constant owned by SelectSerialNumberFragment, so the receiver reads the
            // list under the same name.
            putParcelableArrayListExtra(SelectSerialNumberFragment.SN_MAN_CODE, result)
        }
        setResultAndFinish(Activity.RESULT_OK, intent)
    }
}
