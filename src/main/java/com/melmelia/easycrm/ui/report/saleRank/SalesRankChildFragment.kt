/*
 * Shows one sales ranking list, by product, customer or employee depending on the type argument,
 * under a header with an amount/quantity switch, a time range selector, summary totals and a
 * top-10 bar chart in a web view. newInstance packs the type, dates and employee id into
 * arguments. init reads them in initData, builds the row adapter over viewModel.data, wraps it
 * with the header, registers observers and then calls fetchData. The view model's dataChange,
 * fillWebView and haveNext LiveData drive the list and totals, the chart, and paging. The switch,
 * the time picker and filterData change view model fields and then call onRefresh.
 */
package com.melmelia.easycrm.ui.report.saleRank

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.Gson
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.ReportGraphicsData
import com.melmelia.easycrm.data.model.SalesRankingInfoEntity
import com.melmelia.easycrm.databinding.FragmentSalesRankChildBinding
import com.melmelia.easycrm.ui.base.BaseViewHolder
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.report.saleRank.detail.SalesRankDetailFragment
import com.melmelia.easycrm.util.getColor
import com.melmelia.easycrm.util.keepAmountDecimalToString
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.mul
import com.melmelia.easycrm.view.SwitchMultiButton
import com.melmelia.easycrm.view.TimeSelectView
import com.melmelia.easycrm.view.recyclerview.HeaderAndFooterWrapper

/**
 * 销售排名
 */
class SalesRankChildFragment : VBBaseFragment<FragmentSalesRankChildBinding>() {

    /**
     * Argument keys read back in initData; the detail bundle in onItemClick writes its own literal
     * keys, some with the same text.
     */
    companion object {
        private const val TYPE = "Type"
        private const val BEGIN_DATE = "BeginDate"
        private const val END_DATE = "EndDate"
        private const val ETYPE_ID = "ETypeID"
        @JvmStatic
        fun newInstance(type: String, beginDate: String, endDate: String, eTypeID: String): SalesRankChildFragment {
            return SalesRankChildFragment().apply {
                arguments = Bundle().apply {
                    putString(TYPE, type)
                    putString(BEGIN_DATE, beginDate)
                    putString(END_DATE, endDate)
                    putString(ETYPE_ID, eTypeID)
                }
            }
        }
    }

    private val viewModel: SalesRankChildVM by viewModels()
    private lateinit var adapter: RVBaseAdapter<SalesRankingInfoEntity>
    private lateinit var headerAndFooterWrapper: HeaderAndFooterWrapper
    private lateinit var header: View
    /**
     * Whether ChartBar.html has been loaded into the web view; it is set once, so later chart
     * updates only send JSON.
     */
    private var load = false
    /**
     * Expected values are "p", "b" and "e"; any other value gets an empty chart title prefix and
     * no type-specific entries in the detail bundle.
     */
    private var type = "p"

    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        initData()
        initEvent()
    }

    private fun initData() {
        val eTypeID = arguments?.getString(ETYPE_ID) ?: ""
        val beginDate = arguments?.getString(BEGIN_DATE) ?: ""
        val endDate = arguments?.getString(END_DATE) ?: ""
        type = arguments?.getString(TYPE) ?: "p"
        // Inflated with no parent because the wrapper adds it as a header row.
        header = LayoutInflater.from(requireContext()).inflate(R.layout.header_sales_rank, null, false)
        header.findViewById<SwitchMultiButton>(R.id.smb).setText(arrayListOf("金额", "销量"))
        // Both dates are needed; otherwise the selector and the view model keep their own default
        // dates and the time labels keep their layout text.
        if (beginDate.isNotEmpty() && endDate.isNotEmpty()) {
            header.findViewById<TimeSelectView>(R.id.tsv).setDate(beginDate, endDate)
            viewModel.beginDate = beginDate
            viewModel.endDate = endDate
            header.findViewById<TextView>(R.id.tv_time_sum).text = "${header.findViewById<TimeSelectView>(R.id.tsv).getSelectTimeText()}订单金额(元)"
            header.findViewById<TextView>(R.id.tv_time_qty).text = "${header.findViewById<TimeSelectView>(R.id.tsv).getSelectTimeText()}销量"
        }
        // The adapter shares viewModel.data, so rows change only when the view model mutates that
        // list and dataChange triggers notifyDataSetChanged.
        adapter = object : RVBaseAdapter<SalesRankingInfoEntity>(R.layout.item_sales_rank, viewModel.data, false) {
            override fun convert(holder: BaseViewHolder, item: SalesRankingInfoEntity, itemPosition: Int) {
                // Holders are recycled, so the background is cleared for every row other than the
                // first, which gets the rounded top.
                if (itemPosition == 0)  {
                    holder.getView<LinearLayout>(R.id.ll_bg).setBackgroundResource(R.drawable.bg_top_left_right_radius)
                } else holder.getView<LinearLayout>(R.id.ll_bg).background = null
                // Model and specification apply only to product rankings; since type is fixed per
                // fragment, these views stay hidden for customer and employee lists.
                if (type != "p") {
                    holder.setVisible(R.id.tvType, false)
                    holder.setVisible(R.id.tvStandard, false)
                }
                // The code is appended in parentheses only when present, e.g. name "Tea" with code
                // "A01" shows "Tea(A01)".
                holder.setText(R.id.tvName, "${item.name}${if (!item.pUserCode.isNullOrEmpty()) "(${item.pUserCode})" else ""}")
                // tvSum shows the quantity, while tvQty below shows the discounted amount.
                holder.setText(R.id.tvSum, item.qty.keepQtyDecimal())
                holder.setText(R.id.tvStandard, "规格：${item.standard}")
                holder.setText(R.id.tvType, "型号：${item.type}")

                holder.setText(R.id.tvQty, item.discountTotal.keepAmountDecimalToString())

                // The rate is scaled to a percentage before formatting, e.g. 0.253 becomes 25.3
                // and then gets "%"; costAuth is passed to the formatter for both profit fields.
                holder.setText(R.id.tvGrossProfitRate, item.grossProfitRate.mul(100.0).keepAuthAmount(viewModel.costAuth) + "%")
                holder.setText(R.id.tvGrossMargin, item.grossMargin.toDouble().keepAuthAmount(viewModel.costAuth))

                // The rank is 1-based; the top three get larger text and their own colors, and
                // every other row gets 20sp and posElse.
                val tvPos = holder.getView<TextView>(R.id.tv_position)
                tvPos.text = "${itemPosition + 1}"
                if (itemPosition == 0 || itemPosition == 1 || itemPosition == 2 ) {
                    tvPos.textSize = 25f
                } else {
                    tvPos.textSize = 20f
                }
                when(itemPosition) {
                    0 -> {
                        tvPos.setTextColor(getColor(R.color.pos1))
                    }
                    1 -> {
                        tvPos.setTextColor(getColor(R.color.pos2))
                    }
                    2 -> {
                        tvPos.setTextColor(getColor(R.color.pos3))
                    }
                    else -> {
                        tvPos.setTextColor(getColor(R.color.posElse))
                    }
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(activity)
        headerAndFooterWrapper = HeaderAndFooterWrapper(adapter)
        headerAndFooterWrapper.addHeaderView(header)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = headerAndFooterWrapper
        // Observers are registered before fetchData starts the first load.
        observe()
        mBinding.resId = R.color.swipe_color
        viewModel.eTypeID = eTypeID
        viewModel.type = type
        viewModel.fetchData()
    }

    private fun observe() {
        // Each data change refreshes the wrapper and the inner adapter and copies the view model's
        // formatted totals into the header.
        viewModel.dataChange.observe(this, Observer {
            headerAndFooterWrapper.notifyDataSetChanged()
            adapter.notifyDataSetChanged()
            header.findViewById<TextView>(R.id.tv_sum).text = viewModel.total
            header.findViewById<TextView>(R.id.tv_qty).text = viewModel.qty
            header.findViewById<TextView>(R.id.tv_gross_profit).text = viewModel.gross_profit
            header.findViewById<TextView>(R.id.tv_gross_margin).text = viewModel.gross_margin
        })
        viewModel.fillWebView.observe(this, Observer {
            fillWebData()
        })
        viewModel.haveNext.observe(this, Observer {
            // haveNext decides whether scrolling to the end may request another page.
            loadMoreEnabled(it)
        })
    }

    private fun initEvent() {
        // Scrolling the list toward its end triggers viewModel.fetchMore through the wrapper.
        fetchMoreData(requireView().findViewById<RecyclerView>(R.id.rv), headerAndFooterWrapper) {
            viewModel.fetchMore()
        }
        // Position 0 ranks by amount and any other position ranks by quantity; onRefresh reloads
        // with the new ordering.
        header.findViewById<SwitchMultiButton>(R.id.smb).setOnSwitchListener { position, _ ->
            if (position == 0) {
                viewModel.rankingType = 0
            } else {
                viewModel.rankingType = 1
            }
            viewModel.onRefresh()
        }
        // The chosen range is copied into the view model before the refresh, and the labels are
        // rebuilt from the selector's text.
        header.findViewById<TimeSelectView>(R.id.tsv).setListener {
            val selectTime = requireView().findViewById<TimeSelectView>(R.id.tsv).getSelectTime()
            viewModel.beginDate = selectTime.first
            viewModel.endDate = selectTime.second
            viewModel.onRefresh()
            header.findViewById<TextView>(R.id.tv_time_sum).text = "${requireView().findViewById<TimeSelectView>(R.id.tsv).getSelectTimeText()}订单金额(元)"
            header.findViewById<TextView>(R.id.tv_time_qty).text = "${requireView().findViewById<TimeSelectView>(R.id.tsv).getSelectTimeText()}销量"
        }
        adapter.itemClick = object : RVBaseAdapter.ItemClick {
            override fun onItemClick(v: View, position: Int) {
                val model = adapter.getItemByPos(position)
                val bundle = Bundle()
                bundle.putString("BeginDate", viewModel.beginDate)
                bundle.putString("EndDate", viewModel.endDate)
                // Type is 0, 1 or 2 for product, customer or employee. The clicked row's own id
                // replaces that dimension's filter, and the other filters come from the view
                // model. Only "p" passes BillFrom and only "b" passes BTypeName.
                when (type) {
                    "p" -> {
                        bundle.putInt("Type", 0)
                        bundle.putString("PTypeID", model.pTypeID)
                        bundle.putString("BTypeID", viewModel.bTypeID)
                        bundle.putString("ETypeID", viewModel.eTypeID)
                        bundle.putString("KTypeID", viewModel.kTypeID)
                        bundle.putInt("BillFrom", viewModel.billFrom)
                    }
                    "b" -> {
                        bundle.putInt("Type", 1)
                        bundle.putString("BTypeID", model.bTypeID)
                        bundle.putString("BTypeName", model.name)
                        bundle.putString("PTypeID", viewModel.pTypeID)
                        bundle.putString("ETypeID", viewModel.eTypeID)
                        bundle.putString("KTypeID", viewModel.kTypeID)
                    }
                    "e" -> {
                        bundle.putInt("Type", 2)
                        bundle.putString("ETypeID", model.eTypeID)
                        bundle.putString("PTypeID", viewModel.pTypeID)
                        bundle.putString("BTypeID", viewModel.bTypeID)
                        bundle.putString("KTypeID", viewModel.kTypeID)
                    }
                }
                startFragment(SalesRankDetailFragment::class, bundle)
            }
        }
    }

    /**
     * Builds the chart from top10 using amount or quantity per rankingType. For example, amounts
     * 100, 200 and 300 give a total of 600 and an average mark line at 200.
     */
    private fun fillWebData() {
        val data = viewModel.top10
        val webData = ReportGraphicsData()
        val legend = Array(data.size) { "" }
        val series = DoubleArray(data.size) { 0.0 }
        var total = 0.0
        for (i in data.indices) {
            legend[i] = data[i].name
            if (viewModel.rankingType == 0) {
                series[i] = data[i].discountTotal
                total += data[i].discountTotal
            } else {
                series[i] = data[i].qty
                total += data[i].qty
            }
        }
        var average = 0.0
        // Guards against dividing by zero when top10 is empty, leaving the average at 0.
        if (data.isNotEmpty()) {
            average = total / data.size
        }
        webData.setxAxisData(legend)
        webData.setSeriesData(series)
        webData.setMarkLineyAxis(average)
        // The title is the dimension word plus the top-10 suffix, or just the suffix for an
        // unknown type.
        webData.setText(when (type) {
            "p" -> "商品"
            "b" -> "客户"
            "e" -> "职员"
            else -> ""
        } + "销售前10排行")
        if (viewModel.rankingType == 0) {
            webData.setSeriesName("金额")
        } else {
            webData.setSeriesName("数量")
        }
        // Chart animation is enabled only on API 21 and above.
        webData.setShowAnimation(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        val json = Gson().toJson(webData)
        // An empty top10 shows the no-data panel instead of the web view, and no JSON is sent.
        if (data.isEmpty()) {
            header.findViewById<RelativeLayout>(R.id.rl_no_data).visibility = View.VISIBLE
            header.findViewById<BridgeWebView>(R.id.webView).visibility = View.GONE
        } else {
            header.findViewById<RelativeLayout>(R.id.rl_no_data).visibility = View.GONE
            header.findViewById<BridgeWebView>(R.id.webView).visibility = View.VISIBLE
            // The page is loaded only the first time; send then pushes the JSON through the bridge
            // on every update.
            if (!load) {
                header.findViewById<BridgeWebView>(R.id.webView).loadUrl("file:///android_asset/ChartBar.html")
                load = !load
            }
            header.findViewById<BridgeWebView>(R.id.webView).send(json)
        }
    }

    /**
     * Public entry for the host to apply filters; all five values are overwritten together before
     * a single refresh.
     */
    fun filterData(bTypeID: String, kTypeID: String, eTypeID: String, pTypeID: String, billFrom: Int) {
        viewModel.bTypeID = bTypeID
        viewModel.kTypeID = kTypeID
        viewModel.eTypeID = eTypeID
        viewModel.pTypeID = pTypeID
        viewModel.billFrom = billFrom
        viewModel.onRefresh()
    }

    /**
     * Only request code 1000 triggers a reload; other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1000 -> {
                viewModel.onRefresh()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sales_rank_child
    }
}
