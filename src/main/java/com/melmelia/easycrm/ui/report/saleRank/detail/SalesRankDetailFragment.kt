/*
 * Shows a paged list of sales-account rows for a date range and a set of filter IDs read from the
 * fragment arguments. init binds the view model, then initData sets the title from Type, builds an
 * adapter over viewModel.data, registers observers, copies the filters into the view model and
 * starts the first fetch. initEvent then wires the back button, paging and row clicks. The adapter
 * and view model share the viewModel.data list: dataChange redraws the whole list, and haveNext
 * switches loading more on or off.
 */
package com.melmelia.easycrm.ui.report.saleRank.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.SalesAccountEntity
import com.melmelia.easycrm.databinding.FragmentSalesRankDetailBinding
import com.melmelia.easycrm.ui.base.BaseViewHolder
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.notNullText
import com.melmelia.easycrm.util.showRedText

class SalesRankDetailFragment : VBBaseFragment<FragmentSalesRankDetailBinding>() {

    private val viewModel by viewModels<SalesRankDetailVM>()
    private lateinit var adapter: RVBaseAdapter<SalesAccountEntity>

    override fun getLayoutId() = R.layout.fragment_sales_rank_detail
    /**
     * initData must run before initEvent because it assigns the lateinit adapter that initEvent
     * reads; swapping the calls would throw UninitializedPropertyAccessException.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        initData()
        initEvent()
    }

    private fun initData() {
        // BeginDate, EndDate and Type are required, and !! throws NullPointerException if they are
        // missing. For Type, the !! only fails when arguments itself is null, since Bundle.getInt
        // returns 0 for a missing key. The optional IDs and names may stay null here.
        val beginDate = arguments?.getString("BeginDate")!!
        val endDate = arguments?.getString("EndDate")!!
        val bId = arguments?.getString("BTypeID")
        val pId = arguments?.getString("PTypeID")
        val eId = arguments?.getString("ETypeID")
        val kId = arguments?.getString("KTypeID")
        val bName = arguments?.getString("BTypeName")
        val pName = arguments?.getString("PTypeName")
        val dId = arguments?.getString("DTypeID")
        val type = arguments?.getInt("Type")!!
        // The fallback 0 applies only when arguments is null; a missing BillFrom key already
        // yields 0 from getInt.
        val billFrom = arguments?.getInt("BillFrom") ?: 0
        // Types 1 and 3 prefix the title with the partner name or product name. Any type outside 0
        // to 3 leaves the layout's own title text in place.
        when (type) {
            0 -> {
                requireView().findViewById<TextView>(R.id.tv_title).text = "商品明细账本"
            }
            1 -> {
                requireView().findViewById<TextView>(R.id.tv_title).text = bName + "商品明细账本"
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.tv_title).text = "职员明细账本"
            }
            3 -> {
                requireView().findViewById<TextView>(R.id.tv_title).text = pName + "退货明细"
            }
            else -> {

            }
        }
        // The adapter is created before it is attached to the RecyclerView and before observe,
        // because the observers call adapter.notifyDataSetChanged.
        initAdapter(type)
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
        val draw = ContextCompat.getDrawable(requireContext(), R.drawable.hh_stock_detail_item_divder)!!
        val decoration = DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
        decoration.setDrawable(draw)
        requireView().findViewById<RecyclerView>(R.id.rv).addItemDecoration(decoration)

        // Observers are registered and all filters are set before fetchData starts the first load;
        // notNullText turns the optional IDs into non-null text.
        observe()
        mBinding.resId = R.color.swipe_color
        viewModel.type = type
        viewModel.beginDate = beginDate
        viewModel.endDate = endDate
        viewModel.bTypeID = notNullText(bId)
        viewModel.pTypeID = notNullText(pId)
        viewModel.eTypeID = notNullText(eId)
        viewModel.kTypeID = notNullText(kId)
        viewModel.dTypeID = notNullText(dId)
        viewModel.billFrom = billFrom
        viewModel.fetchData()
    }

    /**
     * Types 0, 2 and 3 use the summary row layout. Every other type, including 1, uses the product
     * row layout. Both adapters are built over viewModel.data, so new rows appear only after a
     * dataChange notification.
     */
    private fun initAdapter(type: Int) {
        adapter = if (type == 0 || type == 2 || type == 3) {
            object :
                RVBaseAdapter<SalesAccountEntity>(com.melmelia.easycrm.R.layout.item_hh_sales_rank_detail, viewModel.data) {

                override fun convert(
                    holder: BaseViewHolder,
                    i: SalesAccountEntity,
                    position: Int
                ) {
                    holder.setText(com.melmelia.easycrm.R.id.tv_order_item_number, i.number)//单号
                    holder.setTextColor(com.melmelia.easycrm.R.id.tv_order_item_number, showRedText(i.rowFontColor))//单号
                    holder.setText(
                        com.melmelia.easycrm.R.id.tv_order_item_store,
                        i.bFullName
                    )
                    // The total passes through keepAuthAmount together with viewModel.auth.
                    holder.setText(
                        com.melmelia.easycrm.R.id.tv_order_item_price,
                        keepAuthAmount(i.total, viewModel.auth)
                    )
                    holder.setText(com.melmelia.easycrm.R.id.tv_order_item_user, i.eName)
                }
            }
        } else {
            object :
                RVBaseAdapter<SalesAccountEntity>(com.melmelia.easycrm.R.layout.item_hh_sales_rank_detail2, viewModel.data) {

                override fun convert(
                    holder: BaseViewHolder,
                    i: SalesAccountEntity,
                    position: Int
                ) {
                    holder.setText(R.id.tv_order_item_number, i.number)//单号
                    holder.setTextColor(R.id.tv_order_item_number, showRedText(i.rowFontColor))//单号
                    // In this layout, tv_order_item_store shows the employee name and
                    // tv_order_item_user shows the total amount.
                    holder.setText(R.id.tv_order_item_store, i.eName)
                    holder.setText(R.id.tv_p_name, i.pFullName)
                    holder.setText(
                        R.id.tv_p_code,
                        "商品编号：${i.pUserCode}"
                    )
                    holder.setText(
                        R.id.tv_a_unit,
                        "辅助单位：${i.fzUnit}"
                    )
                    // The price and total go through keepAuthPrice and keepAuthAmount with
                    // viewModel.auth, and qty goes through keepQtyDecimal. The secondary quantity
                    // scdQty is shown as it is.
                    holder.setText(
                            R.id.tv_order_item_price,
                        keepAuthPrice(i.price, viewModel.auth)
                    )
                    holder.setText(R.id.tv_p_num, keepQtyDecimal(i.qty))

                    holder.setText(
                        R.id.tv_a_num,
                        i.scdQty
                    )//辅助数量
                    holder.setText(
                        R.id.tv_order_item_user,
                        keepAuthAmount(i.total, viewModel.auth)
                    )
                }
            }
        }

    }

    /**
     * Both observers are tied to the fragment's lifecycle. dataChange refreshes every row, and
     * haveNext passes its Boolean to loadMoreEnabled.
     */
    private fun observe() {
        viewModel.dataChange.observe(this) {
            adapter.notifyDataSetChanged()
        }
        viewModel.haveNext.observe(this) {
            loadMoreEnabled(it)
        }
    }

    private fun initEvent() {
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            activity?.finish()
        }
        // fetchMoreData receives the list and the adapter, and viewModel.fetchMore is the callback
        // it runs to request the next page.
        fetchMoreData(requireView().findViewById<RecyclerView>(R.id.rv), adapter) {
            viewModel.fetchMore()
        }
        adapter.itemClick = object : RVBaseAdapter.ItemClick {
            override fun onItemClick(v: View, position: Int) {
                // The clicked position is mapped back to its row through the adapter, and that
                // row's vchType and vchCode choose the order detail to open.
                val item = adapter.getItemByPos(position)
                startOrderDetailFragment(item.vchType, item.vchCode)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with request code 1000 reloads the list through onRefresh, whatever the result
        // code is; other request codes only go to the super implementation.
        if (requestCode == 1000) {
            viewModel.onRefresh()
        }
    }

}
