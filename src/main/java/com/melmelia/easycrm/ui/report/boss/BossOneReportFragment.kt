/*
 * Shows a report screen with two lists, cash and bank, where each row is an item name and a yuan
 * amount. init hands the view model to the binding and builds both adapters over the view model's
 * cashData and bankData lists. It then starts observing dataChange and triggers the first fetch.
 * Each dataChange emission redraws both adapters from those same lists. Picking a time range in
 * TimeSelectView copies the begin and end into the view model and refreshes.
 */
package com.melmelia.easycrm.ui.report.boss

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.BossTableInfo
import com.melmelia.easycrm.databinding.FragmentBossOneReportBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.util.getColor
import com.melmelia.easycrm.util.keepAmountDecimal
import com.melmelia.easycrm.view.TimeSelectView
import com.melmelia.easycrm.view.recyclerview.CommonAdapter
import com.melmelia.easycrm.view.recyclerview.ViewHolder

class BossOneReportFragment : VBBaseFragment<FragmentBossOneReportBinding>() {

    private val viewModel by viewModels<BossOneReportVM>()

    private lateinit var adapterCash: CommonAdapter<BossTableInfo>
    private lateinit var adapterBank: CommonAdapter<BossTableInfo>

    override fun getLayoutId(): Int {
        return R.layout.fragment_boss_one_report
    }

    /**
     * initData runs before initEvent, and both call requireView, so init must run only once the
     * fragment's view exists.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        setBarLight(false, this.getColor(R.color.swipe_color))
        mBinding.viewModel = viewModel
        initData()
        initEvent()
    }

    private fun initData() {
        adapterCash = object : CommonAdapter<BossTableInfo>(
            requireContext(),
            R.layout.item_boss_one_report,
            viewModel.cashData
        ) {
            override fun convert(holder: ViewHolder, t: BossTableInfo, position: Int) {
                holder.setText(R.id.tv_item, t.item)
                // Prefixes the yuan sign to the amount formatted by keepAmountDecimal; the bank
                // adapter formats its rows the same way.
                holder.setText(R.id.tv_money, "￥" + t.total.keepAmountDecimal())
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_cash).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = adapterCash
        }

        adapterBank = object : CommonAdapter<BossTableInfo>(
            requireContext(),
            R.layout.item_boss_one_report,
            viewModel.bankData
        ) {
            override fun convert(holder: ViewHolder, t: BossTableInfo, position: Int) {
                holder.setText(R.id.tv_item, t.item)
                holder.setText(R.id.tv_money, "￥" + t.total.keepAmountDecimal())
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_bank).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = adapterBank
        }
        // The observer is registered before fetchData so that a dataChange from the first fetch
        // reaches both adapters, which must already be assigned because the observer calls
        // notifyDataSetChanged on each.
        observe()
        mBinding.resId = R.color.swipe_color
        viewModel.fetchData()
    }

    private fun observe() {
        viewModel.dataChange.observe(this) {
            adapterCash.notifyDataSetChanged()
            adapterBank.notifyDataSetChanged()
        }
    }

    private fun initEvent() {
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            activity?.finish()
        }
        requireView().findViewById<TimeSelectView>(R.id.tsv).setListener {
            // The range is read back from the view itself, with first stored as begin and second
            // as end.
            requireView().findViewById<TimeSelectView>(R.id.tsv).getSelectTime().also {
                viewModel.begin = it.first
                viewModel.end = it.second
            }
            // Reloads the report for the newly stored begin and end.
            viewModel.onRefresh()
        }
    }

}
