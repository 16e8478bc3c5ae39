/*
 * Shows a paged list of account ledger entries for one unit and its total balance, loaded through
 * BusinessConditionsDetailVM. init reads the arguments into the view model, wires the views,
 * registers observers and then starts the first load. Swipe refresh and a time range change both
 * clear the adapter before reloading, because the list observer appends each page it receives. The
 * load-more footer asks the view model for the next page. The refreshing, hasNext and balance
 * LiveData drive the loading dialog, the footer and the total text.
 */
package com.melmelia.easycrm.ui.report.situation

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.nukc.LoadMoreWrapper.LoadMoreAdapter
import com.github.nukc.LoadMoreWrapper.LoadMoreWrapper
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CPPCompanyDetailedEntity
import com.melmelia.easycrm.databinding.FragmentBusinessConditionDetailBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.util.formatDouble
import com.melmelia.easycrm.util.getToday
import com.melmelia.easycrm.util.keepDecimalWithRound
import com.melmelia.easycrm.view.TimeSelectView
import com.melmelia.easycrm.view.recyclerview.CommonAdapter
import com.melmelia.easycrm.view.recyclerview.ViewHolder
import com.melmelia.modulebase.utils.ColorUtils

//客户往来流水(经营情况单位台账明细)
class BusinessConditionsDetailFragment :
    VBBaseFragment<FragmentBusinessConditionDetailBinding>() {
    private val viewModel: BusinessConditionsDetailVM by viewModels()
    /**
     * Lazy, because requireContext only works once the fragment is attached. Row binding is
     * delegated to handleEntity.
     */
    private val adapter by lazy {
        object : CommonAdapter<CPPCompanyDetailedEntity>(
            requireContext(),
            R.layout.item_business_condition_detail,
            arrayListOf()
        ) {
            override fun convert(
                holder: ViewHolder,
                t: CPPCompanyDetailedEntity,
                position: Int
            ) {
                handleEntity(holder, t)
            }
        }
    }

    /**
     * Wraps the same adapter to add a load-more footer. Rows are still added through the inner
     * adapter's datas.
     */
    private val wrapper: LoadMoreWrapper by lazy {
        LoadMoreWrapper.with(adapter)
    }


    /**
     * getArgs, called inside initView, must run before getFirstData so that aTypeID and the date
     * range are set for the first request.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        initView()
        observe()
        // Set before loading so the observer shows the loading dialog. The observer dismisses it
        // once the view model posts false.
        viewModel.refreshing.value = true
        viewModel.getFirstData()
    }

    private fun initView() {
        // Runs first so that aTypeName is filled in before it is used as the title on the next
        // line.
        getArgs()
        setBarLight(false, ColorUtils.getColor(R.color.swipe_color))
        requireView().findViewById<TextView>(R.id.tv_name).text = viewModel.aTypeName
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            requireActivity().finish()
        }

        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv).addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl)
            .setColorSchemeColors(ColorUtils.getColor(R.color.main_text_color))
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl).setOnRefreshListener {
            // Clearing is required because the list observer appends. Without it, refreshed rows
            // would be added after the old ones.
            adapter.datas.clear()
            adapter.notifyDataSetChanged()
            viewModel.getFirstData()
        }
        wrapper
            .setFooterView(R.layout.base_footer)
            .setListener(object : LoadMoreAdapter.OnLoadMoreListener {
                override fun onLoadMore(enabled: LoadMoreAdapter.Enabled?) {
                    viewModel.getMoreData()
                }
            })
            .into(requireView().findViewById<RecyclerView>(R.id.rv))

        // Picking a new range replaces the date filter and reloads from the first page. first
        // becomes beginDate and second becomes endDate.
        requireView().findViewById<TimeSelectView>(R.id.tsv).setListener {
            viewModel.refreshing.value = true
            val selectTime = requireView().findViewById<TimeSelectView>(R.id.tsv).getSelectTime()
            viewModel.beginDate = selectTime.first
            viewModel.endDate = selectTime.second
            adapter.datas.clear()
            adapter.notifyDataSetChanged()
            viewModel.getFirstData()
        }

    }

    private fun observe() {
        viewModel.refreshing.observe(this) {
            // A false value also stops the swipe indicator, so it ends after both swipe-triggered
            // and other loads.
            if (it) loadingDialog.showLoading() else {
                loadingDialog.dismiss()
                requireView().findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
            }
        }
        viewModel.list.observe(this) {
            // The empty-state image appears only when nothing is shown yet and the received page
            // is empty. An empty later page keeps the existing rows visible.
            if (adapter.datas.isEmpty() && it.isEmpty()) {
                requireView().findViewById<View>(R.id.bg).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.iv_no_data).visibility = View.VISIBLE

            } else {
                requireView().findViewById<View>(R.id.bg).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.iv_no_data).visibility = View.GONE
                adapter.datas.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }

        viewModel.balance.observe(this) {
            requireView().findViewById<TextView>(R.id.tv_total).text = it
        }
        viewModel.hasNext.observe(this) {
            // When there is no next page, the footer is disabled so onLoadMore stops calling
            // getMoreData.
            wrapper.setLoadMoreEnabled(it)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Colours the document number red when rowFontColor is "T" and near-black otherwise. Increase,
     * reduce and balance are each passed through keepDecimalWithRound with 2, then formatDouble,
     * and are shown in green, red and blue. Tapping the row opens the order detail for vchtype and
     * vchCode.
     */
    fun handleEntity(holder: ViewHolder, t: CPPCompanyDetailedEntity) {
        holder.getView<TextView>(R.id.tv_order_id).text = Html.fromHtml(
            if (t.rowFontColor == "T") "<font color='#e6666a'>${t.number}</font>"
            else "<font color='#181818'>${t.number}</font>"
        )
        holder.setText(R.id.tv_order_type, t.vchtypeName)
        holder.setText(R.id.tv_create_person, t.name)
        holder.setText(R.id.tv_date, t.date)
        holder.getView<TextView>(R.id.tv_add_total).text = Html.fromHtml(
            "<font color='#4b9d50'>${formatDouble(keepDecimalWithRound(t.increase, 2))}</font>"
        )
        holder.getView<TextView>(R.id.tv_reduce_total).text = Html.fromHtml(
            "<font color='#e6666a'>${formatDouble(keepDecimalWithRound(t.reduce, 2))}</font>"
        )
        holder.getView<TextView>(R.id.tv_balance).text = Html.fromHtml(
            "<font color='#4d99e6'>${formatDouble(keepDecimalWithRound(t.balance, 2))}</font>"
        )


        holder.itemView.setOnClickListener {
            startOrderDetailFragment(t.vchtype, t.vchCode)
        }
    }

    private fun getArgs() {
        viewModel.apply {
            // If an argument is missing, finish closes the activity and returns an empty string,
            // so that the non-null assignment still compiles.
            aTypeID = arguments?.getString(ATYPE_ID) ?: finish()
            aTypeName = arguments?.getString(ATYPE_NAME) ?: finish()
            beginDate = getToday()
            endDate = getToday()
        }
    }

    /**
     * Returns String only so that it can stand on the right side of the elvis operators in
     * getArgs.
     */
    private fun finish(): String {
        requireActivity().finish()
        return ""
    }

    /**
     * Argument keys a caller must put in this fragment's arguments. Both are read in getArgs.
     */
    companion object {
        const val ATYPE_NAME = "ATypeName"
        const val ATYPE_ID = "ATypeID"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_business_condition_detail
    }
}
