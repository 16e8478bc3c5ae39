/*
 * Shows a paged list of receivable or payable documents for the business unit named by the
 * "BTypeID" argument. The list sits in a RecyclerView whose adapter is wrapped so that one header
 * view sits above the rows. The header holds a two-way switch and a date-range picker; each writes
 * a filter into ReceivableAndPayableDetailVM and calls onRefresh. The view model's dataChange
 * signal redraws the rows and the header's store name and total, while haveNext turns load-more on
 * or off, and load-more calls fetchMore. init must run initData before initEvent, because
 * initEvent uses the lateinit header, adapter and wrapper that initData creates.
 */
package com.melmelia.easycrm.ui.report.receive

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CPPCompanyDetailedEntity
import com.melmelia.easycrm.databinding.FragmentReceivableAndPayableDetailBinding
import com.melmelia.easycrm.ui.base.BaseViewHolder
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.util.getColor
import com.melmelia.easycrm.util.keepPriceDecimalToString
import com.melmelia.easycrm.view.SwitchMultiButton
import com.melmelia.easycrm.view.TimeSelectView
import com.melmelia.easycrm.view.recyclerview.HeaderAndFooterWrapper
import com.melmelia.modulebase.utils.SizeUtils

class ReceivableAndPayableDetailFragment :
    VBBaseFragment<FragmentReceivableAndPayableDetailBinding>() {
    private val viewModel by viewModels<ReceivableAndPayableDetailVM>()

    /**
     * Built over viewModel.data itself, so the view model owns the row list and the fragment only
     * sends change notifications.
     */
    private lateinit var adapter: RVBaseAdapter<CPPCompanyDetailedEntity>

    private lateinit var header: View
    private lateinit var headerAndFooterWrapper: HeaderAndFooterWrapper

    /**
     * Order matters: initData creates every view and field that initEvent then attaches listeners
     * to.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        setBarLight(false, resources.getColor(R.color.swipe_color))
        mBinding.viewModel = viewModel
        initData()
        initEvent()
    }


    private fun initData() {
        // The double-bang throws if the fragment was opened without a "BTypeID" string argument.
        val bTypeID = arguments?.getString("BTypeID")!!

        header = LayoutInflater.from(requireContext())
            .inflate(R.layout.header_receivable_payable_detail_layout, null, false)

        // Gives the switch two tabs, receivable first and payable second, which matches
        // viewModel.type values 0 and 1.
        header.findViewById<SwitchMultiButton>(R.id.smb).setText(arrayListOf("应收", "应付"))

        initAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager =
            LinearLayoutManager(activity)

        // Must follow initAdapter, because the wrapper takes the finished adapter and becomes the
        // adapter the RecyclerView actually shows.
        headerAndFooterWrapper = HeaderAndFooterWrapper(adapter)
        headerAndFooterWrapper.addHeaderView(header)

        requireView().findViewById<RecyclerView>(R.id.rv).adapter = headerAndFooterWrapper

        observe()

        mBinding.resId = R.color.swipe_color

        // The ID is stored before the first fetch so that request can use it.
        viewModel.bTypeID = bTypeID
        viewModel.fetchData()
    }

    private fun initAdapter() {
        adapter = object : RVBaseAdapter<CPPCompanyDetailedEntity>(
            R.layout.item_receivable_and_payable_detail, viewModel.data
        ) {
            override fun convert(holder: BaseViewHolder, t: CPPCompanyDetailedEntity, position: Int) {
                val divide = holder.getView<View>(R.id.v)
                val view2 = holder.getView<LinearLayout>(R.id.ll_bg)
                // Only the first data row gets a top margin of minus 80dp, which pulls it 80dp up
                // into the header area. It also shows the divider and the rounded-top background.
                if (position == 0) {
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    divide.visibility = View.VISIBLE
                    layoutParams.setMargins(
                        SizeUtils.dp2px(15f), -SizeUtils.dp2px(80f), SizeUtils.dp2px(15f), 0
                    )
                    view2.layoutParams = layoutParams
                    view2.setBackgroundResource(R.drawable.bg_top_left_right_radius)
                } else {
                    // Rows are recycled, so the margin, divider and background set for position 0
                    // must be reset here for every other row.
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    divide.visibility = View.GONE
                    layoutParams.setMargins(SizeUtils.dp2px(15f), 0, SizeUtils.dp2px(15f), 0)
                    view2.layoutParams = layoutParams
                    view2.background = null
                }

                // A rowFontColor of exactly "T" paints the document number red; any other value,
                // null included, leaves it black1.
                if ("T" == t.rowFontColor) {
                    holder.setTextColor(
                        R.id.tv_id,
                        getColor(this@ReceivableAndPayableDetailFragment, R.color.red)
                    )
                } else {
                    holder.setTextColor(
                        R.id.tv_id,
                        getColor(this@ReceivableAndPayableDetailFragment, R.color.black1)
                    )
                }
                holder.setText(R.id.tv_id, t.number)
                holder.setText(R.id.tv_time, t.date)
                holder.setText(R.id.tv_type_name, t.vchtypeName)
                holder.setText(R.id.tv_e_type_name, t.name)
                holder.setText(R.id.tv_increase, keepPriceDecimalToString(t.increase))
                holder.setText(R.id.tv_reduce, keepPriceDecimalToString(t.reduce))
                // The balance column shows the entity's income field.
                holder.setText(R.id.tv_balance, keepPriceDecimalToString(t.income))
                // The amount label follows the current switch position: 0 gives the receivable
                // label and any other value gives the payable one.
                if (viewModel.type == 0) {
                    holder.setText(R.id.tv_type, "应收金额(元)")
                } else {
                    holder.setText(R.id.tv_type, "应付金额(元)")
                }

            }
        }
    }

    private fun observe() {
        // Each change notifies both the wrapper and the inner adapter, then copies the current
        // store name and total from the view model into the header.
        viewModel.dataChange.observe(this,object :Observer<Int> {
            override fun onChanged(t: Int?) {
                headerAndFooterWrapper.notifyDataSetChanged()
                adapter.notifyDataSetChanged()
                header.findViewById<TextView>(R.id.tv_store_name).text =
                    viewModel.storeName.value
                header.findViewById<TextView>(R.id.tv_sum).text = viewModel.money.value
            }
        })

        viewModel.haveNext.observe(this,object :Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                // The double-bang throws if haveNext ever emits null.
                loadMoreEnabled(t!!)
            }
        })
    }

    private fun initEvent() {
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener(object :View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.finish()
            }
        })

        // When the list asks for more rows, only fetchMore is called; appending and notifying come
        // back through dataChange.
        fetchMoreData(requireView().findViewById(R.id.rv), headerAndFooterWrapper) {
            viewModel.fetchMore()
        }

        header.findViewById<SwitchMultiButton>(R.id.smb).setOnSwitchListener(object :
            SwitchMultiButton.OnSwitchListener {
            override fun onSwitch(position: Int, tabText: String?) {
                if (position == 0) {
                    header.findViewById<TextView>(R.id.tv_type).text = "此前应收余额"
                } else {
                    header.findViewById<TextView>(R.id.tv_type).text = "此前应付余额"
                }
                // The type is saved before onRefresh, so the reload and the row labels both use
                // the newly picked side.
                viewModel.type = position
                viewModel.onRefresh()
            }
        }
        )

        header.findViewById<TimeSelectView>(R.id.tsv).setListener {
            // Reads the chosen range as a pair, begin first and end second, then reloads with the
            // new dates.
            val timeDate = requireView().findViewById<TimeSelectView>(R.id.tsv).getSelectTime()
            viewModel.beginDate = timeDate.first
            viewModel.endDate = timeDate.second
            viewModel.onRefresh()
        }

        adapter.itemClick = object :RVBaseAdapter.ItemClick {
            override fun onItemClick(v: View, position: Int) {
                // The clicked position is passed to getItemByPos unchanged. The item's vchtype and
                // vchCode pick which order detail screen to open.
                val orderEntity = adapter.getItemByPos(position)
                startOrderDetailFragment(orderEntity.vchtype, orderEntity.vchCode)
            }

        }
    }

    override fun getLayoutId() = R.layout.fragment_receivable_and_payable_detail

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1000 triggers a reload; every other request code, and every result
        // code, is ignored here.
        if (requestCode == 1000) {
            viewModel.onRefresh()
        }
    }
}
