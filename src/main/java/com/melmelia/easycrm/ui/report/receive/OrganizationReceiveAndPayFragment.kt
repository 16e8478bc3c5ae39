/*
 * Shows a paged list of trading units (BTypeEntity) with their receivable, payable and net
 * amounts, and a header with the totals, all backed by OrganizationReceiveAndPayVM. init runs
 * initData before initEvent, and that order is required: initEvent uses the lateinit header and
 * headerAndFooterWrapper that initData creates. Each change to the view model's data refreshes the
 * list and the header totals. Tapping a row either opens its detail screen or moves down one
 * level. A filter panel is built once into parents; closing it writes bTypeID1 and filterType into
 * the view model and refreshes the list, and picking a unit goes through onActivityResult with
 * requestBType.
 */
package com.melmelia.easycrm.ui.report.receive

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.BTypeEntity
import com.melmelia.easycrm.databinding.FragmentOrganizationReceiveAndPayBinding
import com.melmelia.easycrm.ui.base.BaseViewHolder
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.organization.OrganizationListFragment
import com.melmelia.easycrm.util.SPUtils
import com.melmelia.easycrm.util.assemblyFilter
import com.melmelia.easycrm.util.getColor
import com.melmelia.easycrm.util.keepAmountDecimalToString
import com.melmelia.easycrm.view.SwitchMultiButton
import com.melmelia.easycrm.view.filter.Child
import com.melmelia.easycrm.view.filter.Parent
import com.melmelia.easycrm.view.recyclerview.HeaderAndFooterWrapper
import com.melmelia.modulebase.utils.ColorUtils
import kotlinx.android.synthetic.main.fragment_organization_receive_and_pay.*

/**
 *  往来应收应付
 */
class OrganizationReceiveAndPayFragment :
    VBBaseFragment<FragmentOrganizationReceiveAndPayBinding>() {

    private val viewModel by viewModels<OrganizationReceiveAndPayVM>()
    private lateinit var adapter: RVBaseAdapter<BTypeEntity>
    private lateinit var headerAndFooterWrapper: HeaderAndFooterWrapper
    private val parents = ArrayList<Parent>()
    private val spUtils by lazy {
        SPUtils(activity as Context, "filter")
    }
    // Parent IDs that tag the two filter groups built in showFilter; setOnWindowDismiss matches
    // results against them.
    private val BTYPEID = "0"
    private val MONEYID = "1"
    // Request code passed to assemblyFilter for the unit picker and checked again in
    // onActivityResult.
    private val requestBType = 1110

    private lateinit var header: View
    override fun getLayoutId(): Int {
        return R.layout.fragment_organization_receive_and_pay
    }

    override fun init(view: View, savedInstanceState: Bundle?) {
        setBarLight(false, ColorUtils.getColor(R.color.swipe_color))
        mBinding.viewModel = viewModel
        initData()
        initEvent()
    }

    private fun initData() {
        header = LayoutInflater.from(requireContext())
            .inflate(R.layout.header_receivable_payable_layout, null, false)
        // Index 0 is the tree mode and index 1 the linear mode; the switch listener in initEvent
        // maps them to typeID 0 and -1.
        header.findViewById<SwitchMultiButton>(R.id.smb).setText(arrayListOf("树形", "线性"))

        adapter = object : RVBaseAdapter<BTypeEntity>(
            R.layout.item_receivable_payable,
            viewModel.data
        ) {
            override fun convert(holder: BaseViewHolder, t: BTypeEntity, position: Int) {
                val llBg = holder.getView<LinearLayout>(R.id.ll_bg)
                // The row's original background is cached in a tag once per view, because position
                // 0 replaces it with the rounded-top drawable. When that view is recycled for a
                // later position, the cached state restores the plain background. A null
                // background is cached as false, so the cast below yields null and the background
                // is cleared.
                if (llBg.getTag(R.id.ll_bg) == null)
                    llBg.setTag(R.id.ll_bg, llBg.background?.constantState ?: false)
                if (position == 0) llBg
                    .setBackgroundResource(R.drawable.bg_top_left_right_radius)
                else llBg.background =
                    (llBg.getTag(R.id.ll_bg) as? Drawable.ConstantState)?.newDrawable()
                holder.setText(R.id.tv_name, t.bFullName)
                holder.setText(R.id.tv_user_code, t.bUserCode)
                holder.setText(
                    R.id.tv_surplus,
                    keepAmountDecimalToString(t.arTotal - t.apTotal)
                )
                // Net = arTotal - apTotal. For example, ar 100 and ap 150 give -50, shown in red,
                // while zero or a positive value is shown in green.
                if (t.arTotal - t.apTotal < 0)
                    holder.getView<TextView>(
                        R.id.tv_surplus
                    ).setTextColor(getColor(R.color.red_total))
                else holder.getView<TextView>(
                    R.id.tv_surplus
                ).setTextColor(getColor(R.color.green_total))
                holder.setText(
                    R.id.tv_receivable,
                    keepAmountDecimalToString(t.arTotal)
                )
                holder.setText(
                    R.id.tv_payable,
                    keepAmountDecimalToString(t.apTotal)
                )
            }
        }
        rv.layoutManager = LinearLayoutManager(activity)
        headerAndFooterWrapper = HeaderAndFooterWrapper(adapter)
        headerAndFooterWrapper.addHeaderView(header)
        rv.adapter = headerAndFooterWrapper
        observe()
        mBinding.resId = R.color.swipe_color
        viewModel.fetchData()
    }

    private fun observe() {
        viewModel.dataChange.observe(this) {
            // Both the wrapper and the inner adapter are notified, and the header text is read
            // from the receive, pay and total values current at that moment.
            headerAndFooterWrapper.notifyDataSetChanged()
            adapter.notifyDataSetChanged()
            header.findViewById<TextView>(R.id.tv_sum_receivable)
                .text = viewModel.receive.value
            header.findViewById<TextView>(R.id.tv_sum_payable)
                .text = viewModel.pay.value
            header.findViewById<TextView>(R.id.tv_sum)
                .text = viewModel.total.value
        }

        viewModel.haveNext.observe(this) {
            // Paging follows haveNext, so load-more stops once the view model reports that no
            // further page exists.
            loadMoreEnabled(it)
        }
    }


    private fun initEvent() {
        //返回
        tv_back.setOnClickListener {
            activity?.finish()
        }

        fetchMoreData(rv, headerAndFooterWrapper) {
            viewModel.fetchMore()
        }

        header.findViewById<SwitchMultiButton>(R.id.smb).setOnSwitchListener { position, _ ->
            if (position == 0) viewModel.typeID = 0 else viewModel.typeID = -1
            viewModel.clearLevel()
            viewModel.onRefresh()
        }

        tv_upper.setOnClickListener {
            viewModel.upLevel()
        }

        /**
         * 过滤
         */
        tv_filter.setOnClickListener {
            showFilter()
        }
        filterView.setReport(true)
        filterView.setOnWindowDismiss { results ->
            viewModel.bTypeID1 = "00000"
            viewModel.filterType = 0
            results.forEach { result ->
                when {
                    result.parentID == BTYPEID -> viewModel.bTypeID1 = result.childID
                    // The amount children carry IDs "1" to "3", which become filterType values 1
                    // to 3.
                    result.parentID == MONEYID -> viewModel.filterType = result.childID.toInt()
                }
            }
            viewModel.clearLevel()
            viewModel.onRefresh()
        }

        adapter.itemClick = object : RVBaseAdapter.ItemClick {
            override fun onItemClick(v: View, position: Int) {
                val m = adapter.getItemByPos(position)
                // bSonNum 0 marks a unit with no children, which opens its detail screen keyed by
                // BTypeID; otherwise the list moves down into that unit's children.
                if (m.bSonNum == 0) {
                    startFragment(
                        ReceivableAndPayableDetailFragment::class,
                        bundleOf(Pair("BTypeID", m.bTypeID))
                    )
                } else viewModel.nextLevel(m.bTypeID)
            }

        }

    }


    private fun showFilter() {
        // The groups are assembled only when parents is empty, so later openings reuse the same
        // list.
        if (parents.isEmpty()) {

            // Opens OrganizationListFragment in select mode with adding disabled, so the chosen
            // unit comes back as a result.
            val intentUnit = assemblyIntent(
                OrganizationListFragment::class, bundleOf(
                    Pair("Select", true),
                    Pair("Add", false)
                )
            )

            assemblyFilter(
                spUtils,
                parents,
                BTYPEID,
                "往来单位",
                "所有往来单位",
                intentUnit,
                requestBType,
                ArrayList()
            )
            val childs = ArrayList<Child>()
            childs.add(Child(MONEYID, "1", "应收或应付不为0", false))
            childs.add(Child(MONEYID, "2", "只显示应收不为0", false))
            childs.add(Child(MONEYID, "3", "只显示应付不为0", false))

            // Passing a null intent and request code 0 makes this a plain choice group, with
            // "显示全部" as the all option.
            assemblyFilter(
                spUtils,
                parents,
                MONEYID,
                "金额筛选",
                "显示全部",
                null,
                0,
                childs
            )

        }
        filterView.setDataAndShow(parents)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null data intent returns early, so even request 1000 refreshes only when data is
        // present.
        if (data == null) return
        if (requestCode == 1000) {
            viewModel.onRefresh()
        }
        if (requestCode == requestBType) {
            // The picked unit's ID and full name are handed to filterView as the selection for the
            // unit group.
            val bType = data.getParcelableExtra<BTypeEntity>("BType")
            if (bType != null) {
                filterView.onActivityResult(
                    requestBType,
                    resultCode,
                    bType.bTypeID,
                    bType.bFullName
                )
            }
        }
    }
}
