/*
 * Lets the user pick one GetMTypeEntity from a searchable, pull-to-refresh list and returns it as
 * the result. SelectRemarkViewModel loads or filters the list and exposes tips, the list, refresh
 * state and global loading as LiveData. This fragment turns those into toasts, adapter updates,
 * the refresh animation and a loading dialog. Submitting a query searches, while an empty query, a
 * pull or the first load fetches the full list.
 */
package com.melmelia.easycrm.ui.explain

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.FragmentSelectRemarkBinding
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.util.setThrottleOnClickListener
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.LoadingDialog

class SelectRemarkFragment : BaseViewDataBindingFragment<FragmentSelectRemarkBinding>() {

    private lateinit var adapter: SelectRemarkAdapter

    private val viewModel: SelectRemarkViewModel by viewModels()

    /**
     * Created on the first globalLoading value, since both the show and dismiss branches touch it.
     */
    private val loadingDialog by lazy {
        LoadingDialog(mActivity)
    }

    override fun getLayoutID(): Int = R.layout.fragment_select_remark

    override fun initView() {
        observer()
        onClick()
        initRecyclerview()
        initRefreshLayout()
    }

    override fun initData() {
        viewModel.fetchMTypeList()
    }

    private fun observer(){
        viewModel.tips.observe(viewLifecycleOwner){
            toast(it)
        }
        viewModel.mTypeList.observe(viewLifecycleOwner){
            adapter.submitList(it)
        }
        viewModel.refreshing.observe(viewLifecycleOwner){
            if (it) {
                baseBind.refreshLayout.autoRefreshAnimationOnly()
            } else {
                baseBind.refreshLayout.finishRefresh()
            }
        }
        viewModel.globalLoading.observe(viewLifecycleOwner){
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }
    }

    private fun onClick(){
        baseBind.tvBack.setThrottleOnClickListener {
            mActivity.finish()
        }
        baseBind.tvSearch.setThrottleOnClickListener {
            // Blank search text reloads the full list; any other text goes to searchRemark.
            if (baseBind.etSearch.text.isEmpty()) {
                viewModel.fetchMTypeList()
            } else {
                viewModel.searchRemark(baseBind.etSearch.text)
            }
        }
        // The keyboard action makes the same choice as the search button.
        baseBind.etSearch.addOnEditorActionListener {
            if (baseBind.etSearch.text.isEmpty()) {
                viewModel.fetchMTypeList()
            } else {
                viewModel.searchRemark(baseBind.etSearch.text)
            }
        }
    }

    private fun initRecyclerview() {
        adapter = SelectRemarkAdapter()
        baseBind.rv.layoutManager = LinearLayoutManager(mContext)
        baseBind.rv.adapter = adapter
        // A tap stores the chosen entity under AdditionalNoteIntentKey and hands the bundle to
        // setResultAndFinish. The check callback is ignored, so the row icon never switches to
        // checked.
        adapter.onItemClick = { mType, _ ->
            val bundle = Bundle()
            bundle.putParcelable("AdditionalNoteIntentKey", mType)
            setResultAndFinish(bundle)
        }
    }

    private fun initRefreshLayout() {
        // Only pull-to-refresh is enabled, and it always fetches the full list, even when search
        // text is present.
        baseBind.refreshLayout.setEnableLoadMore(false)
        baseBind.refreshLayout.setOnRefreshListener {
            viewModel.fetchMTypeList()
        }
    }
}
