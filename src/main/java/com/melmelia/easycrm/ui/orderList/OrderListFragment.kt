/*
 * Shows a paged, searchable list of business documents from OrderListVM and lets the user sort it,
 * pick a date range and filter it. The view model owns the query fields and the list the adapter
 * reads directly: after fetchData, fetchMore or onRefresh, its dataChange signal redraws the whole
 * list and haveNext switches load-more on or off. Date and filter changes write new criteria into
 * view model fields and then call onRefresh, while search and sort use their own view model calls.
 * Filter groups are built once; picker screens report back through onActivityResult into
 * FilterView, and closing the filter copies the chosen ids to the view model.
 */
package com.melmelia.easycrm.ui.orderList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.BTypeEntity
import com.melmelia.easycrm.data.model.GetMTypeEntity
import com.melmelia.easycrm.data.model.KTypeEntity
import com.melmelia.easycrm.data.model.OrderListEntity
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.databinding.FragmentOrderListBinding
import com.melmelia.easycrm.ui.base.BaseViewHolder
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.commodity.CommodityListFragment
import com.melmelia.easycrm.ui.create.select.SelectFragment
import com.melmelia.easycrm.ui.explain.SelectRemarkFragment
import com.melmelia.easycrm.ui.organization.OrganizationListFragment
import com.melmelia.easycrm.ui.warehouse.WarehouseListFragment
import com.melmelia.easycrm.util.SPUtils
import com.melmelia.easycrm.util.assemblyFilter
import com.melmelia.easycrm.util.keepAmountDecimal
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.makeDropDownMeasureSpec
import com.melmelia.easycrm.util.setThrottleOnClickListener
import com.melmelia.easycrm.util.showRedText
import com.melmelia.easycrm.view.SearchEditText
import com.melmelia.easycrm.view.TimeSelectView
import com.melmelia.easycrm.view.OrderPopupWindow
import com.melmelia.easycrm.view.filter.Child
import com.melmelia.easycrm.view.filter.FilterView
import com.melmelia.easycrm.view.filter.Header
import com.melmelia.easycrm.view.filter.Parent

class OrderListFragment : VBBaseFragment<FragmentOrderListBinding>() {

    private val viewModel by viewModels<OrderListVM>()

    /**
     * Assigned in initAdapter, which initData runs before observe and initEvent, because both of
     * those use the adapter and would throw on an unassigned lateinit.
     */
    private lateinit var adapter: RVBaseAdapter<OrderListEntity>

    /**
     * Holds the "Type" argument after initData. It is null only when the fragment has no
     * arguments, because Bundle.getInt returns 0 for a missing key.
     */
    private var type: Int? = 0


    /**
     * Filter groups are built on the first showFilter call and kept here, so later opens reuse the
     * same groups and whatever FilterView stored in them.
     */
    private val parents: ArrayList<Parent> = ArrayList()

    /**
     * Lazy because activity is still null while the fragment is being constructed; it is only read
     * once showFilter runs.
     */
    private val spUtils by lazy {
        SPUtils(activity as Context, "filter")
    }

    /**
     * Group ids shared by showFilter, which tags each filter group with them, and the dismiss
     * handler, which maps each selected header back to a view model field by its parentID.
     */
    private val BTYPEID = "1"                       //往来单位
    private val STOCKID = "2"                       //仓库
    private val ETYPEID = "3"                       //经手人
    private val PTYPEID = "4"                       //商品
    private val VCHTYPE = "5"                       //单据类型
    private val ADDITIONAL_NOTE = "6"               //附加说明
    private val BILL_FROM = "7"                     //单据来源


    /**
     * Request codes for the picker screens, each matched in onActivityResult and passed to
     * FilterView; 1000 is kept apart for the order detail screen.
     */
    private val requestBType = 1110
    private val requestCommodity = 1111
    private val requestEType = 1112
    private val requestStock = 1113
    private val requestAdditionalNote = 1114

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_list
    }

    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        initData()
        initEvent()
    }

    private fun initData() {
        type = arguments?.getInt("Type")
        // Only a type of exactly 1 gets the draft title; 0, 2 or null all get the other title.
        if (type == null || type != 1) {
            requireView().findViewById<TextView>(R.id.tv_title).text = "经营历程"
        } else {
            requireView().findViewById<TextView>(R.id.tv_title).text = "业务草稿"
        }
        requireView().findViewById<SearchEditText>(R.id.et_search).hint = "单据编号"
        initAdapter()

        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(activity as Context)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv).addItemDecoration(DividerItemDecoration(activity as Context, DividerItemDecoration.VERTICAL))

        observe()
        mBinding.setResId(R.color.swipe_color)
        // setDraft runs before fetchData so that the first request already carries the draft flag.
        // When arguments is null, type is null and the draft flag falls back to 0.
        viewModel.Draft = this.type ?: 0
        viewModel.fetchData()
    }

    private fun initAdapter() {
        // The adapter is given the view model's data list itself, so rows change in place and
        // observe only has to call notifyDataSetChanged.
        adapter = object : RVBaseAdapter<OrderListEntity>(R.layout.item_order_list_layout, viewModel.data) {

            override fun convert(holder: BaseViewHolder, item: OrderListEntity, position: Int) {
                holder.getView<TextView>(R.id.tvPrintNum).text = "打印次数：" + item.printNum

                // Rows are recycled, so every visibility here is set in both states; otherwise a
                // hidden view from an earlier row would stay hidden.
                holder.getView<View>(R.id.llShopOrder).visibility = if (item.billFrom == 1) View.VISIBLE else View.GONE
                // These four types use the two-warehouse layout rl_type2 instead of ll_type1; for
                // example a TJDB row hides ll_type1 and shows rl_type2.
                if (item.vchType == OrderType.TJDB.id || item.vchType == OrderType.XSHHD.id || item.vchType == OrderType.JHHHD.id || item.vchType == OrderType.CZD.id) {
                    holder.getView<View>(R.id.ll_type1).visibility = View.GONE
                    holder.getView<View>(R.id.rl_type2).visibility = View.VISIBLE
                } else {
                    holder.getView<View>(R.id.ll_type1).visibility = View.VISIBLE
                    holder.getView<View>(R.id.rl_type2).visibility = View.GONE
                }
                // CZD rows show no quantity, and every other type shows it.
                if (item.vchType == OrderType.CZD.id) {
                    holder.getView<View>(R.id.ll_num).visibility = View.GONE
                } else {
                    holder.getView<View>(R.id.ll_num).visibility = View.VISIBLE
                }
                // Money documents and the four two-warehouse types hide the single warehouse line;
                // all other types show it here, though BSD and BYD hide it again below.
                if (item.vchType == OrderType.SKD.id || item.vchType == OrderType.FKD.id || item.vchType == OrderType.TJDB.id || item.vchType == OrderType.XSHHD.id || item.vchType == OrderType.JHHHD.id || item.vchType == OrderType.YBFY.id
                    || item.vchType == OrderType.XJFY.id || item.vchType == OrderType.QTSR.id || item.vchType == OrderType.CZD.id
                ) {
                    holder.getView<View>(R.id.tv_warehouse).visibility = View.GONE
                } else {
                    holder.getView<View>(R.id.tv_warehouse).visibility = View.VISIBLE
                }
                // The stock title and name texts are set only for the four two-warehouse types,
                // which are the only rows where rl_type2 is visible, so stale text from a recycled
                // row is never shown.
                if (item.vchType == OrderType.TJDB.id) {
                    holder.getView<TextView>(R.id.tv_stock1_title).text = "发货仓库"
                    holder.getView<TextView>(R.id.tv_stock2_title).text = "收货仓库"
                    // TJDB and CZD put kFullName2 in the first slot and kFullName in the second.
                    holder.getView<TextView>(R.id.tv_stock1_name).text = item.kFullName2
                    holder.getView<TextView>(R.id.tv_stock2_name).text = item.kFullName
                }
                // XSHHD and JHHHD show kFullName in both slots and differ only in which title
                // comes first.
                if (item.vchType == OrderType.XSHHD.id) {
                    holder.getView<TextView>(R.id.tv_stock1_title).text = "换入仓库"
                    holder.getView<TextView>(R.id.tv_stock2_title).text = "换出仓库"
                    holder.getView<TextView>(R.id.tv_stock1_name).text = item.kFullName
                    holder.getView<TextView>(R.id.tv_stock2_name).text = item.kFullName
                }
                if (item.vchType == OrderType.JHHHD.id) {
                    holder.getView<TextView>(R.id.tv_stock1_title).text = "换出仓库"
                    holder.getView<TextView>(R.id.tv_stock2_title).text = "换入仓库"
                    holder.getView<TextView>(R.id.tv_stock1_name).text = item.kFullName
                    holder.getView<TextView>(R.id.tv_stock2_name).text = item.kFullName
                }
                if (item.vchType == OrderType.CZD.id) {
                    holder.getView<TextView>(R.id.tv_stock1_title).text = "发货仓库"
                    holder.getView<TextView>(R.id.tv_stock2_title).text = "收货仓库"
                    holder.getView<TextView>(R.id.tv_stock1_name).text = item.kFullName2
                    holder.getView<TextView>(R.id.tv_stock2_name).text = item.kFullName
                }
                // For BSD and BYD the name line shows the warehouse instead of the business unit,
                // and the separate warehouse line is hidden.
                if (item.vchType == OrderType.BSD.id || item.vchType == OrderType.BYD.id) {
                    holder.getView<TextView>(R.id.tv_name).text = "仓库:" + item.kFullName
                    holder.getView<TextView>(R.id.tv_warehouse).visibility = View.GONE
                } else {
                    holder.getView<TextView>(R.id.tv_name).text = item.bFullName
                    // Only the text is set here; the visibility chosen above stays in force.
                    holder.getView<TextView>(R.id.tv_warehouse).text = "仓库:" + item.kFullName
                }
                holder.getView<TextView>(R.id.tv_num).text = item.qty.keepQtyDecimal()
                holder.getView<TextView>(R.id.tv_order_type).text = item.vchTypeName
                holder.getView<TextView>(R.id.tv_order_num).text = item.number

                // Number and amount share one color, worked out by showRedText from the row's
                // rowFontColor.
                holder.getView<TextView>(R.id.tv_order_num).setTextColor(showRedText(item.rowFontColor))
                holder.getView<TextView>(R.id.tv_money).setTextColor(showRedText(item.rowFontColor))
                // The amount is shown only when priceCheckAuth is exactly 1; any other value shows
                // a masked "***".
                if (item.priceCheckAuth == 1) {
                    holder.getView<TextView>(R.id.tv_money).text = "¥" + item.total.keepAmountDecimal()
                } else {
                    holder.getView<TextView>(R.id.tv_money).text = "***"
                }
                // A null or empty summary or comment hides its line instead of showing an empty
                // line.
                if (item.summary.isNullOrEmpty()) {
                    holder.getView<TextView>(R.id.tv_remark).visibility = View.GONE
                } else {
                    holder.getView<TextView>(R.id.tv_remark).visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.tv_remark).text = item.summary
                }
                if (item.comment.isNullOrEmpty()) {
                    holder.getView<TextView>(R.id.tv_additional_note).visibility = View.GONE
                } else {
                    holder.getView<TextView>(R.id.tv_additional_note).visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.tv_additional_note).text = item.comment
                }
                holder.getView<TextView>(R.id.tv_operator).text = item.eFullName
            }
        }
    }

    private fun observe() {
        viewModel.dataChange.observe(this, Observer { adapter.notifyDataSetChanged() })

        // haveNext decides whether scrolling to the end may load another page.
        viewModel.haveNext.observe(this, Observer { loadMoreEnabled(it) })
    }

    private fun initEvent() {
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            activity?.finish()
        }

        // The view model's fetchMore runs when the list asks for more data.
        fetchMoreData(requireView().findViewById<RecyclerView>(R.id.rv), adapter) {
            viewModel.fetchMore()
        }
        requireView().findViewById<SearchEditText>(R.id.et_search).addOnEditorActionListener {
            // Search takes the text at the time the editor action fires.
            viewModel.search(requireView().findViewById<SearchEditText>(R.id.et_search).text)
        }
        requireView().findViewById<TimeSelectView>(R.id.tsv).setListener {
            // The time view returns a pair of dates that become the begin and end of the query
            // before the reload.
            val (first, second) = requireView().findViewById<TimeSelectView>(R.id.tsv).getSelectTime()
            viewModel.beginDate = first
            viewModel.endDate = second
            viewModel.onRefresh()
        }

        requireView().findViewById<AppCompatImageView>(R.id.ivSort).let { view ->
            view.setThrottleOnClickListener {
                // sortList gets the callback value plus one, so if the callback gives a zero-based
                // position, the three options send 1, 2 and 3.
                val popupWindow = OrderPopupWindow(requireContext(), listOf("按保存时间", "按照单据编号","按照金额")) {
                    viewModel.sortList(it + 1)
                }
                // The content is measured first because showAsDropDown needs its measured width
                // for the offset.
                popupWindow.contentView.measure(makeDropDownMeasureSpec(popupWindow.width),
                    makeDropDownMeasureSpec(popupWindow.height))
                // Align the popup's right edge with the sort icon's right edge
                PopupWindowCompat.showAsDropDown(popupWindow,view,view.measuredWidth-popupWindow.contentView.measuredWidth,0,Gravity.START)
            }
        }

        adapter.itemClick = object : RVBaseAdapter.ItemClick {
            override fun onItemClick(v: View, position: Int) {
                val data = adapter.getItemByPos(position)
                // Request code 1000 is the one onActivityResult watches to refresh after the
                // detail screen closes.
                startOrderDetailFragmentResult(data.vchType, data.vchCode, 1000)
            }
        }

        requireView().findViewById<TextView>(R.id.tv_filter).setOnClickListener {
            showFilter()
        }

        requireView().findViewById<FilterView>(R.id.filterView).setOnWindowDismiss(object : FilterView.onWindowDismiss {

            override fun dismiss(data: List<Header>) {
                // A group missing from the headers keeps its empty string or 0 default; if two
                // headers share a group, the later one wins.
                var bTypeID = ""
                var stockID = ""
                var eTypeID = ""
                var pTypeID = ""
                var vchType = 0
                var additionalNote = ""
                var billFrom = 0
                data.forEach {
                    it.run {
                        when (parentID) {
                            BTYPEID -> bTypeID = childID
                            STOCKID -> stockID = childID
                            ETYPEID -> eTypeID = childID
                            PTYPEID -> pTypeID = childID
                            // The document type and source groups need numeric child ids, as
                            // showFilter builds them from OrderType ids and "1" or "2".
                            VCHTYPE -> vchType = childID.toInt()
                            // The additional note group passes the child's text rather than its
                            // id.
                            ADDITIONAL_NOTE -> additionalNote = child
                            BILL_FROM -> billFrom = childID.toInt()
                        }
                    }
                }
                viewModel.run {
                    this.BTypeID = bTypeID
                    this.KTypeID = stockID
                    this.ETypeID = eTypeID
                    this.PTypeID = pTypeID
                    this.VchType = vchType
                    this.AdditionalNote = additionalNote
                    this.billFrom = billFrom
                }
                // All seven filter fields are written before one refresh, so the request carries
                // the whole filter at once.
                viewModel.onRefresh()
            }
        })
    }

    private fun showFilter() {
        if (parents.isEmpty()) {
            // Groups that open a picker screen start with an empty child list and are filled in
            // through onActivityResult under their request code.
            assemblyFilter(spUtils, parents, BTYPEID, "往来单位", "所有往来单位",
                assemblyIntent(OrganizationListFragment::class, bundleOf(
                    "Select" to true,
                    "SelectParent" to true,
                    "Add" to false
                )),
                requestBType,
                ArrayList()
            )
            assemblyFilter(spUtils, parents, PTYPEID, "商品", "所有商品",
                CommodityListFragment.newIntent(requireActivity(), 0, "", 0, false, true, false, true, 0),
                requestCommodity,
                ArrayList()
            )
            assemblyFilter(spUtils, parents, ETYPEID, "经手人", "所有经手人",
                assemblyIntent(SelectFragment::class,
                    bundleOf("Type" to SelectFragment.Select_EType)),
                requestEType,
                ArrayList()
            )
            assemblyFilter(spUtils, parents, STOCKID, "仓库", "所有仓库",
                assemblyIntent(WarehouseListFragment::class, bundleOf("Select" to true)),
                requestStock,
                ArrayList()
            )
            // Fixed groups such as document type list their choices up front and pass a null
            // intent and request code 0, because they open no picker.
            val vchType = ArrayList<Child>()
            vchType.add(Child(VCHTYPE, OrderType.XSD.id.toString(), "销售单", false))
            vchType.add(Child(VCHTYPE, OrderType.JHD.id.toString(), "进货单", false))
            vchType.add(Child(VCHTYPE, OrderType.XSTH.id.toString(), "销售退货单", false))
            vchType.add(Child(VCHTYPE, OrderType.JHTD.id.toString(), "进货退货单", false))
            vchType.add(Child(VCHTYPE, OrderType.SKD.id.toString(), "收款单", false))
            vchType.add(Child(VCHTYPE, OrderType.FKD.id.toString(), "付款单", false))
            vchType.add(Child(VCHTYPE, OrderType.YBFY.id.toString(), "一般费用单", false))
            vchType.add(Child(VCHTYPE, OrderType.TJDB.id.toString(), "同价调拨单", false))
            vchType.add(Child(VCHTYPE, OrderType.XJFY.id.toString(), "现金费用单", false))
            vchType.add(Child(VCHTYPE, OrderType.QTRKD.id.toString(), "其它入库单", false))
            vchType.add(Child(VCHTYPE, OrderType.QTCKD.id.toString(), "其它出库单", false))
            vchType.add(Child(VCHTYPE, OrderType.QTSR.id.toString(), "其它收入单", false))
            vchType.add(Child(VCHTYPE, OrderType.BSD.id.toString(), "报损单", false))
            vchType.add(Child(VCHTYPE, OrderType.BYD.id.toString(), "报溢单", false))
            vchType.add(Child(VCHTYPE, OrderType.CZD.id.toString(), "拆装单", false))
            assemblyFilter(spUtils, parents, VCHTYPE, "单据类型", "所有单据", null, 0, vchType)
            //附加说明
            val intent = Bundle()
            with(intent) {
                putParcelable(
                    "AdditionalNoteIntentKey",
                    GetMTypeEntity("", "")
                )
            }
            assemblyFilter(
                spUtils, parents,
                ADDITIONAL_NOTE, "附加说明", "所有附加说明",
                assemblyIntent(SelectRemarkFragment::class, intent),
                requestAdditionalNote,
                ArrayList()
            )
            //单据来源：
            val billFromList = ArrayList<Child>()
            // The document source choices use ids 1 and 2, which the dismiss handler turns into
            // billFrom.
            billFromList.add(Child(BILL_FROM, "1", "商城单据", false))
            billFromList.add(Child(BILL_FROM, "2", "普通单据", false))
            assemblyFilter(spUtils, parents, BILL_FROM, "单据来源", "全部", null, 0, billFromList)
        }
        // This runs on every click, including after the groups were first built, so the filter
        // always opens on the cached groups.
        requireView().findViewById<FilterView>(R.id.filterView).setDataAndShow(parents)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data are ignored for every request code, including the detail screen's
        // refresh.
        if (data == null) {
            return
        }
        // The list reloads only when the detail screen returns result code 1000 to request 1000.
        if (requestCode == 1000) {
            if (resultCode == 1000) {
                viewModel.onRefresh()
            }
        } else if (requestCode == requestBType) {
            // Each picker branch reads its own extra key and passes the chosen id and display name
            // to FilterView under the same request code; if the extra is missing, nothing happens.
            val result = data.getParcelableExtra<BTypeEntity>("BType") ?: return
            requireView().findViewById<FilterView>(R.id.filterView)
                .onActivityResult(requestBType, resultCode, result.bTypeID, result.bFullName)
        } else if (requestCode == requestStock) {
            val result = data.getParcelableExtra<KTypeEntity>("KType") ?: return
            requireView().findViewById<FilterView>(R.id.filterView)
                .onActivityResult(requestStock, resultCode, result.kTypeID, result.kFullName)
        } else if (requestCode == requestEType) {
            val result = data.getParcelableExtra<SelectData>("Data") ?: return
            requireView().findViewById<FilterView>(R.id.filterView)
                .onActivityResult(requestEType, resultCode, result.id, result.name)
        } else if (requestCode == requestCommodity) {
            // The commodity and remark branches use a safe-call run, so a missing extra is skipped
            // the same way as the early returns above.
            data.getParcelableExtra<PType>("PType")?.run {
                requireView().findViewById<FilterView>(R.id.filterView)
                    .onActivityResult(requestCommodity, resultCode, this.pTypeID, this.pFullName)
            }
        } else if (requestCode == requestAdditionalNote) {
            data.getParcelableExtra<GetMTypeEntity>("AdditionalNoteIntentKey")?.run {
                requireView().findViewById<FilterView>(R.id.filterView)
                    .onActivityResult(requestAdditionalNote, resultCode, this.mUserCode, this.mFullName)
            }
        }
    }

}
