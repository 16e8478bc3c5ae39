/*
 * Shows a paged list of cash and bank bills for the account id passed in the arguments, with each
 * row's amount, type, running balance and optional comment. init binds BankDetailVM to the layout,
 * builds the adapter over the view model's own list, and subscribes to its LiveData before
 * starting the first fetch. A date range change, a return with request code 1000, and scrolling to
 * the end each call back into the view model, which refills the shared list and bumps dataChange
 * so the adapter redraws. Tapping a row opens that bill's order detail using its vchType and
 * vchCode.
 */
package com.melmelia.easycrm.ui.report.bank

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CPPCashBankBillEntity
import com.melmelia.easycrm.databinding.FragmentBankDetailBinding
import com.melmelia.easycrm.ui.base.BaseViewHolder
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.util.getColor
import com.melmelia.easycrm.util.keepPriceDecimal
import com.melmelia.easycrm.util.keepQtyDecimal
import kotlinx.android.synthetic.main.fragment_bank_detail.*

class BankDetailFragment : VBBaseFragment<FragmentBankDetailBinding>() {
override fun getLayoutId(): Int {
    return R.layout.fragment_bank_detail
}

    private val  viewModel: BankDetailVM by viewModels()
    private lateinit var adapter : RVBaseAdapter<CPPCashBankBillEntity>
    // initData must run before initEvent, because initEvent reads the lateinit adapter and would
    // throw UninitializedPropertyAccessException if it were not yet assigned.
    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        initData()
        initEvent()
    }

    private fun initData() {
        // The "ATypeID" argument is required: if it is missing, the !! throws a
        // NullPointerException before anything is shown.
        val aTypeID = arguments?.getString("ATypeID")!!

         // The adapter is given viewModel.data itself, so it sees the view model's edits to that
         // list, but they only appear on screen once notifyDataSetChanged runs.
         adapter = object : RVBaseAdapter<CPPCashBankBillEntity>(R.layout.item_bank_detail_layout,
            viewModel.data){
            override fun convert(holder: BaseViewHolder, t: CPPCashBankBillEntity, position: Int) {
                holder.setText(R.id.tv_id,t.number)
                holder.setText(R.id.tv_qty,keepQtyDecimal(t.total))
                holder.setText(R.id.tv_type_name,t.vName)
                holder.setText(R.id.tvBalance,"余额："+keepPriceDecimal(t.balance))
                holder.setText(R.id.tv_comment_name,t.comment)
                // Rows with an empty comment hide the comment label instead of showing a blank
                // one.
                holder.setVisible(R.id.tv_comment,t.comment.isNotEmpty())
                // Zero counts with the negatives: a total of 0 is drawn red, while 12.5 is drawn
                // green.
                if (t.total > 0){
                    holder.setTextColor(R.id.tv_qty,getColor(R.color.green_total))
                } else {
                    holder.setTextColor(R.id.tv_qty,getColor(R.color.red_total))
                }
            }
        }
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter  = adapter
        rv.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // Observers are registered and aTypeID is set before fetchData, so the first response is
        // observed and is requested for the right account.
        observe()
        mBinding.resId = R.color.swipe_color
        viewModel.aTypeID = aTypeID
        viewModel.fetchData()
    }

    private fun observe() {
        viewModel.dataChange.observe(this, Observer {
            adapter.notifyDataSetChanged()
        })
        viewModel.haveNext.observe(this, Observer {
            loadMoreEnabled(it)
        })
    }

    private fun initEvent() {
        tv_back.setOnClickListener { activity?.finish() }
        // A new date range restarts paging from page zero and replaces the list rather than
        // appending to it.
        tsv.setListener {
            val selectTime = tsv.getSelectTime()
            viewModel.beginDate = selectTime.first
            viewModel.endDate = selectTime.second
            viewModel.onRefresh()
        }
        fetchMoreData(rv,adapter){
            viewModel.fetchMore()
        }
        adapter.itemClick = object :RVBaseAdapter.ItemClick{
            override fun onItemClick(v: View, position: Int) {
                val item = adapter.getItemByPos(position)
                startOrderDetailFragment(item.vchType,item.vchCode)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code triggers a reload; results for any other code are ignored.
        if (requestCode == 1000){
            viewModel.onRefresh()
        }
    }
}
