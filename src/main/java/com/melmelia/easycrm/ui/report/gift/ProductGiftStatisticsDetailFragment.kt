/*
 * Shows the gift document rows for one product as a paged list, where tapping a row opens that
 * document's detail. The fragment copies its arguments into the view model, then binds the list
 * and its swipe-refresh control, and only then starts the first load. Every data emission is
 * appended to the adapter, so a pull-to-refresh has to empty the adapter before it asks for page
 * one again. A load-more wrapper asks for later pages, and the view model's hasNext value turns
 * that wrapper on or off. The price-viewing permission arrives with each page and is stored here,
 * and row binding reads it from there.
 */
package com.melmelia.easycrm.ui.report.gift

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.FreebieDetaiEntity
import com.melmelia.easycrm.databinding.FragmentProductGiftStatisticsDetailBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.view.recyclerview.CommonAdapter
import com.melmelia.easycrm.view.recyclerview.ViewHolder
import com.melmelia.modulebase.utils.ColorUtils

/**
 * 商品赠送统计 → 赠送明细：一个商品在所选日期和筛选条件下的赠送单据行，点击进入单据详情
 */
class ProductGiftStatisticsDetailFragment :
    VBBaseFragment<FragmentProductGiftStatisticsDetailBinding>() {

    private val viewModel by viewModels<ProductGiftStatisticsDetailVM>()

    /**
     * Used until the first response arrives. Each emission replaces it before
     * notifyDataSetChanged, so every row that is rebound formats its price and amount with the
     * latest permission.
     */
    private var priceCheckAuth = 1

    private val adapter by lazy {
        object : CommonAdapter<FreebieDetaiEntity>(
            requireContext(),
            R.layout.item_product_gift_statistics_detail,
            arrayListOf()
        ) {
            override fun convert(holder: ViewHolder, t: FreebieDetaiEntity, position: Int) {
                showData(holder, t)
            }
        }
    }

    /**
     * The filters must be on the view model before getFirstData runs, and the observers must exist
     * before any result is posted.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        getArgs()
        initView()
        observe()
        // Turns on the refresh spinner for the first load, because that load does not come from a
        // swipe.
        viewModel.refreshing.value = true
        viewModel.getFirstData()
    }

    private fun getArgs() {
        // A missing argument becomes an empty string, so every filter field on the view model
        // holds a non-null value. An empty product name falls back to the generic title.
        val args = arguments ?: Bundle()
        viewModel.pTypeID = args.getString("PTypeID") ?: ""
        viewModel.beginDate = args.getString("BeginDate") ?: ""
        viewModel.endDate = args.getString("EndDate") ?: ""
        viewModel.kTypeID = args.getString("KTypeID") ?: ""
        viewModel.bTypeID = args.getString("BTypeID") ?: ""
        viewModel.eTypeID = args.getString("ETypeID") ?: ""
        val name = args.getString("PFullName") ?: ""
        mBinding.tvTitle.text = if (name.isEmpty()) "赠送明细" else name
        mBinding.tvPlaceHolder.text = "日期：${viewModel.beginDate} 至 ${viewModel.endDate}"
    }

    private fun initView() {
        setBarLight(false, ColorUtils.getColor(R.color.swipe_color))
        mBinding.tvBack.setOnClickListener { requireActivity().finish() }
        mBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rv.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )
        mBinding.swl.setColorSchemeColors(ColorUtils.getColor(R.color.swipe_color))
        mBinding.swl.setOnRefreshListener {
            // The data observer only appends, so without this clear the refreshed first page would
            // be added below the old rows.
            adapter.datas.clear()
            adapter.notifyDataSetChanged()
            viewModel.getFirstData()
        }
        // The wrapper becomes the RecyclerView's adapter and asks for the next page at the end.
        fetchMoreData(mBinding.rv, adapter) { viewModel.getMoreData() }
    }

    private fun observe() {
        viewModel.data.observe(viewLifecycleOwner) { data ->
            priceCheckAuth = data.priceCheckAuth
            val list = data.listData ?: arrayListOf()
            // This check runs before the append. A later page that comes back empty therefore
            // leaves the placeholder hidden while rows are still shown, and the placeholder
            // appears only when there are no rows at all.
            if (adapter.datas.isEmpty() && list.isEmpty()) {
                mBinding.ivNoData.visibility = View.VISIBLE
            } else {
                mBinding.ivNoData.visibility = View.GONE
            }
            adapter.datas.addAll(list)
            adapter.notifyDataSetChanged()
        }
        viewModel.hasNext.observe(viewLifecycleOwner) {
            loadMoreEnabled(it)
        }
        viewModel.refreshing.observe(viewLifecycleOwner) {
            mBinding.swl.isRefreshing = it
        }
    }

    /**
     * The item click uses this row's document type and code, so the detail screen opens the
     * document the user tapped.
     */
    private fun showData(holder: ViewHolder, t: FreebieDetaiEntity) {
        holder.setText(R.id.tv_order_number, t.number)
        // Red-word (reversed) documents show their number in red.
        holder.setTextColor(
            R.id.tv_order_number,
            if (t.rowFontColor == "T") ColorUtils.getColor(R.color.red_total)
            else ColorUtils.getColor(R.color.black3)
        )
        holder.setText(R.id.tv_btype, "往来单位：${t.bFullName}")
        holder.setText(R.id.tv_etype, "经手人：${t.eFullName}")
        holder.setText(R.id.tv_qty, "数量：${t.qty}")
        holder.setText(R.id.tv_price, "单价：${t.price.keepAuthPrice(priceCheckAuth)}")
        holder.setText(R.id.tv_total, "金额：${t.total.keepAuthAmount(priceCheckAuth)}")
        holder.itemView.setOnClickListener {
            startOrderDetailFragment(t.vchType, t.vchCode)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_product_gift_statistics_detail
}
