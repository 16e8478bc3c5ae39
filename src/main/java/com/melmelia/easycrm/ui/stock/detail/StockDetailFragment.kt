/*
 * Lists stock in/out records for one PTypeID and KTypeID pair and pages them through
 * StockDetailVM. The companion's startFragment packs both ids into a bundle and starts
 * ContainerActivity, passing this class name and that bundle as extras. init binds the view model
 * and then runs initData, which builds the adapter over viewModel.data, wires the RecyclerView and
 * registers observers before it sets the ids and calls fetchData. The adapter and the view model
 * share one data list, and the view model reports changes through dataChange and haveNext.
 * initEvent reads the adapter, so it must run after initData.
 */
package com.melmelia.easycrm.ui.stock.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CPPStockDetail
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.databinding.FragmentStockDetailBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewHolder
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.orderDetail.bsd.ReportDamageOrderDetailFragment
import com.melmelia.easycrm.ui.orderDetail.byd.OverFlowOrderDetailFragment
import com.melmelia.easycrm.ui.orderDetail.disassembly.DisassemblyOrderDetailFragment
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.modulebase.utils.ColorUtils
import kotlinx.android.synthetic.main.fragment_stock_detail.*

/**
 * 商品收发详情
 */
class StockDetailFragment : VBBaseFragment<FragmentStockDetailBinding>() {

    // Scoped to this fragment by viewModels() and also handed to the layout through
    // mBinding.viewModel.
    private val viewModel: StockDetailVM by viewModels()

    // Assigned in initData; the observers and initEvent both use it, so neither may run earlier.
    private lateinit var adapter: RVBaseAdapter<CPPStockDetail>

    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        initData()
        initEvent()
    }

    private fun initData() {
        // Missing arguments become empty strings, which startFragment would itself refuse to pass.
        val pTypeId = arguments?.getString(PTYPE_ID) ?: ""
        val kTypeId = arguments?.getString(KTYPE_ID) ?: ""
        // Backed directly by viewModel.data, so updates reach the screen through
        // notifyDataSetChanged rather than by swapping in a new list.
        adapter = object : RVBaseAdapter<CPPStockDetail>(R.layout.item_stock_detail_layout, viewModel.data) {
            override fun convert(holder: BaseViewHolder, item: CPPStockDetail, position: Int) {
                holder.setText(R.id.tv_id, item.number)
                holder.setText(R.id.tv_time, item.date)
                holder.setText(R.id.tv_type_name, item.vchTypeName)
                holder.setText(R.id.tv_e_type_name, item.efullName)
                holder.setText(R.id.tv_product_name, item.pFullName)
                holder.setText(R.id.tv_product_total, item.price.keepAuthPrice(item.costingAuth))
                holder.setText(R.id.tv_product_total, item.price.keepAuthPrice(item.costingAuth))
                // Quantities go through keepQtyDecimal, while the price above also depends on
                // item.costingAuth.
                holder.setText(R.id.tv_product_incoming_qty, item.inStock.keepQtyDecimal())
                holder.setText(R.id.tv_product_leave_qty, item.outStock.keepQtyDecimal())

                // The record number's colour follows item.redWord: red_total in one case and
                // black1 otherwise.
                holder.setTextColor(
                    R.id.tv_id,
                    if (item.redWord ?: "" == "T") ColorUtils.getColor(R.color.red_total) else ColorUtils.getColor(R.color.black1)
                )
            }

        }

        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        rv.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        observe()
        mBinding.resId = R.color.swipe_color
        viewModel.pTypeID = pTypeId
        viewModel.kTypeID = kTypeId
        viewModel.fetchData()
    }

    private fun observe() {
        viewModel.dataChange.observe(
            this,
            {
                // Rebinds every row on each change signal, because the shared list is changed in
                // place.
                adapter.notifyDataSetChanged()
            }
        )
        // Turns load-more on or off, so paging stops once the view model reports no further page.
        viewModel.haveNext.observe(
            this,
            { loadMoreEnabled(it) }
        )
    }

    private fun initEvent() {
        tv_back.setOnClickListener { activity?.finish() }

        // When the time range changes, first becomes beginDate and second becomes endDate, and the
        // list then reloads through onRefresh.
        tsv.setListener {
            val selectTime = tsv.selectTime
            viewModel.beginDate = selectTime.first
            viewModel.endDate = selectTime.second
            viewModel.onRefresh()
        }
        // Reaching the end of the list asks the view model for the next page.
        fetchMoreData(rv, adapter) { viewModel.fetchMore() }
        adapter.itemClick = object : RVBaseAdapter.ItemClick {
            override fun onItemClick(v: View, position: Int) {
                val info = adapter.getItemByPos(position)
                // BSD, BYD and CZD records each open their own detail screen with VchType and
                // VchCode. Every other type goes to the generic startOrderDetailFragment.
                when (info.vchType) {
                    OrderType.BSD.id -> {//报损单
                        startFragment(
                            ReportDamageOrderDetailFragment::class,
                            bundleOf("VchType" to info.vchType, "VchCode" to info.vchCode)
                        )
                    }
                    OrderType.BYD.id -> {//溢余单
                        startFragment(
                            OverFlowOrderDetailFragment::class,
                            bundleOf("VchType" to info.vchType, "VchCode" to info.vchCode)
                        )
                    }
                    OrderType.CZD.id -> {//拆装单
                        startFragment(
                            DisassemblyOrderDetailFragment::class,
                            bundleOf("VchType" to info.vchType, "VchCode" to info.vchCode)
                        )
                    }
                    else -> {
                        startOrderDetailFragment(info.vchType, info.vchCode)
                    }
                }
            }

        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request code 1000 reloads the list with the current filters, whatever the
        // resultCode is.
        if (requestCode == 1000) {
            viewModel.onRefresh()
        }
    }


    companion object {
        private const val PTYPE_ID = "PTypeID"
        private const val KTYPE_ID = "KTypeID"
        @JvmStatic
        fun startFragment(fragment: Fragment, pTypeID: String, kTypeID: String) {
            // If either id is empty, the method returns silently and no screen opens.
            if (pTypeID.isNullOrEmpty() || kTypeID.isNullOrEmpty()) return
            val bundle = Bundle()
            bundle.putString(KTYPE_ID, kTypeID)
            bundle.putString(PTYPE_ID, pTypeID)
            val intent = Intent(fragment.requireActivity(), ContainerActivity::class.java)
            intent.putExtra("fragment", StockDetailFragment::class.java.name)
            intent.putExtra("bundle", bundle)
            fragment.startActivity(intent)
        }
    }


    override fun getLayoutId() = R.layout.fragment_stock_detail
}
