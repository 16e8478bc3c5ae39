/*
 * Shows cash and bank accounts with a formatted total, backed by BankVM. The adapter binds
 * straight to the view model's data list, so it only redraws when BankVM signals dataChange, and
 * haveNext switches load-more paging on or off. Tapping a row with children drills down one level
 * through BankVM, a leaf row opens BankDetailFragment, and the upper control walks back up.
 */
package com.melmelia.easycrm.ui.report.bank

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CashBankEntity
import com.melmelia.easycrm.databinding.FragmentBankBinding
import com.melmelia.easycrm.ui.base.BaseViewHolder
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.util.getColor
import com.melmelia.easycrm.util.keepPriceDecimalToString
import kotlinx.android.synthetic.main.fragment_bank.*

/**
 * 资金账户报表
 */
class BankFragment : VBBaseFragment<FragmentBankBinding>() {

    private val viewModel: BankVM by viewModels()

    // Built in initData around viewModel.data itself, so BankVM fills the rows and this adapter
    // only redraws them.
    private lateinit var adapter: RVBaseAdapter<CashBankEntity>

    override fun getLayoutId(): Int {
        return R.layout.fragment_bank
    }

    // initData must run before initEvent, since initEvent reads this lateinit adapter and attaches
    // listeners to it.
    override fun init(view: View, savedInstanceState: Bundle?) {
        setBarLight(false, resources.getColor(R.color.swipe_color))
        mBinding.viewModel = viewModel
        initData()
        initEvent()
    }

    private fun initData() {
        adapter = object : RVBaseAdapter<CashBankEntity>(
            R.layout.item_bank_list_layout,
            viewModel.data
        ) {
            override fun convert(holder: BaseViewHolder, t: CashBankEntity, position: Int) {
                holder.setText(R.id.tv_name, t.name)
                holder.setText(R.id.tv_amount, t.allTotal.keepPriceDecimalToString())
                // positive totals in green, negative in red
                if (mData[position].allTotal >= 0) {
                    holder.setTextColor(R.id.tv_amount, getColor(R.color.green_total))
                } else {
                    holder.setTextColor(R.id.tv_amount, getColor(R.color.red))
                }
            }
        }
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        rv.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))

        // Observers are attached before the first request is sent.
        observe()
        mBinding.resId = R.color.swipe_color
        viewModel.fetchData()
    }

    private fun observe() {
        // Each emission redraws the whole list and copies the formatted total into tv_sum, after a
        // failed request as well as a successful one.
        viewModel.dataChange.observe(this, Observer<Int?> {
            adapter.notifyDataSetChanged()
            tv_sum.text = viewModel.sum
        })
        // hasNext from the last response decides whether scrolling to the end may load another
        // page.
        viewModel.haveNext.observe(this, Observer {
            loadMoreEnabled(it)
        })
    }


    private fun initEvent() {
        tv_back.setOnClickListener {
            activity?.finish()
        }
        tv_upper.setOnClickListener {
            viewModel.upLevel()
        }
        // Reaching the end of the list asks BankVM for the next page.
        fetchMoreData(rv, adapter) {
            viewModel.fetchMore()
        }
        // leaf accounts open the detail page, others drill down one level
        adapter.itemClick = object : RVBaseAdapter.ItemClick {
            override fun onItemClick(v: View, position: Int) {
                val item = adapter.getItemByPos(position)
                // For example, a row with aSonNum 2 calls nextLevel with its aTypeID instead of
                // opening the detail page.
                if (item.aSonNum == 0) {
                    startFragment(
                        BankDetailFragment::class,
                        bundleOf("ATypeID" to item.aTypeID)
                    )
                } else {
                    viewModel.nextLevel(item.aTypeID)
                }
            }

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request code 1000 reloads the current level from page 0.
        if (requestCode == 1000) {
            viewModel.onRefresh()
        }
    }


}
